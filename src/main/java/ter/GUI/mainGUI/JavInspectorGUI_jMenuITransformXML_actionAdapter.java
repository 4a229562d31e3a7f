/*
 * Relays every action event it receives to jMenuITransformXML_actionPerformed on the
 * JavInspectorGUI instance given at construction, passing the event unchanged.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JavInspectorGUI_jMenuITransformXML_actionAdapter implements ActionListener {
  JavInspectorGUI adaptee;

  JavInspectorGUI_jMenuITransformXML_actionAdapter(JavInspectorGUI adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuITransformXML_actionPerformed(e);
  }
}
