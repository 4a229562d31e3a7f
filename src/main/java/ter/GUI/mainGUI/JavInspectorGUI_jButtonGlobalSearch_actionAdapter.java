/*
 * Forwards the toolbar's global search button click to the frame, which opens the search window on
 * the current inspector.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JavInspectorGUI_jButtonGlobalSearch_actionAdapter implements ActionListener {
    JavInspectorGUI adaptee;

    JavInspectorGUI_jButtonGlobalSearch_actionAdapter(JavInspectorGUI adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonGlobalSearch_actionPerformed(e);
    }
}
