/*
 * Forwards the view search button click to the frame, which toggles between the plain inspector
 * layout and the split layout with search results.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JavInspectorGUI_jButtonViewSearch_actionAdapter implements ActionListener {
    JavInspectorGUI adaptee;

    JavInspectorGUI_jButtonViewSearch_actionAdapter(JavInspectorGUI adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonViewSearch_actionPerformed(e);
    }
}
