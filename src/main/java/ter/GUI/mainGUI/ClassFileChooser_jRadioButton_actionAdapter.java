/*
 * Routes each action from the chooser's radio buttons to a single handler on the chooser, keeping
 * no state of its own.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClassFileChooser_jRadioButton_actionAdapter implements ActionListener {
  ClassFileChooser adaptee;

  ClassFileChooser_jRadioButton_actionAdapter(ClassFileChooser adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Shares one handler across buttons; the event identifies the source.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton_actionPerformed(e);
  }
}
