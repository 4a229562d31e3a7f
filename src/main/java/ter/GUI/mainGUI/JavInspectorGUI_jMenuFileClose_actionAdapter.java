package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * closing the current manager and the
 * current inspector. Update global menu.
 */
class JavInspectorGUI_jMenuFileClose_actionAdapter implements ActionListener {
    JavInspectorGUI adaptee;

    JavInspectorGUI_jMenuFileClose_actionAdapter(JavInspectorGUI adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * This forwards to the menu handler, which closes the inspector currently selected in the
     * combo box.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuFileClose_actionPerformed(e);
    }
}
