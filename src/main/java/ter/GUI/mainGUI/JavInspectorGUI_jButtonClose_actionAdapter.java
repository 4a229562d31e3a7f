package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Call the close method to close the
 * current inspector and its manager. 
 */
class JavInspectorGUI_jButtonClose_actionAdapter implements ActionListener {
    JavInspectorGUI adaptee;

    JavInspectorGUI_jButtonClose_actionAdapter(JavInspectorGUI adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * This forwards to a package-private handler, so the adapter must stay in the frame's package.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonClose_actionPerformed(e);
    }
}
