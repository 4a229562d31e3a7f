/*
 * Forwards action events from the Find button, where jbInit registers it, to
 * jButton1_actionPerformed on the chooser given at construction.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClassFileChooser_jButton1_actionAdapter implements ActionListener {
	ClassFileChooser adaptee;

	ClassFileChooser_jButton1_actionAdapter(ClassFileChooser adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
