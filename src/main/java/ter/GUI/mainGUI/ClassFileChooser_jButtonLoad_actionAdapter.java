/*
 * Routes each click of the chooser's load button to the chooser's own handler, keeping no state
 * besides that reference.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClassFileChooser_jButtonLoad_actionAdapter implements ActionListener {
  /**
   * Chooser whose load handler receives every event.
   */
  ClassFileChooser adaptee;

  ClassFileChooser_jButtonLoad_actionAdapter(ClassFileChooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLoad_actionPerformed(e);
  }
}
