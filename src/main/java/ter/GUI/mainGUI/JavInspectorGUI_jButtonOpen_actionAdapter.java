package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Open an open classifier dialog 
 * and open a inspector panel if the
 * file opened is not wrong.
 */
class JavInspectorGUI_jButtonOpen_actionAdapter implements ActionListener {
    JavInspectorGUI adaptee;

    JavInspectorGUI_jButtonOpen_actionAdapter(JavInspectorGUI adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Both this toolbar button and the File menu entry end in the same handler.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOpen_actionPerformed(e);
    }
}
