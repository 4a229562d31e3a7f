/*
 * Relays every action event it receives to jMenuFileOpen_actionPerformed on the JavInspectorGUI
 * instance given at construction.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JavInspectorGUI_jMenuFileOpen_ActionAdapter implements ActionListener{
  JavInspectorGUI adaptee;

  JavInspectorGUI_jMenuFileOpen_ActionAdapter(JavInspectorGUI adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFileOpen_actionPerformed(e);
  }
}
