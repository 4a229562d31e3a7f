/*
 * Sends key presses in the chooser's file-name field to the chooser, which owns all handling.
 */
package ter.GUI.mainGUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClassFileChooser_jTextFileName_keyAdapter extends KeyAdapter {
  ClassFileChooser adaptee;

  ClassFileChooser_jTextFileName_keyAdapter(ClassFileChooser adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Runs on key press, so keys producing no character also arrive.
   */
  public void keyPressed(KeyEvent e) {
    adaptee.jTextFileName_keyTyped(e);
  }
}
