/*
 * Forwards Cancel button action events to jButtonClose_actionPerformed on the chooser given at
 * construction, which then hides the dialog.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClassFileChooser_jButtonClose_actionAdapter implements ActionListener {
	ClassFileChooser adaptee;

	ClassFileChooser_jButtonClose_actionAdapter(ClassFileChooser adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonClose_actionPerformed(e);
	}
}
