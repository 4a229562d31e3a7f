/*
 * Forwards the Exit menu item's click to the frame's exit handler, which ends the whole process
 * with status 0 through System.exit.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * Exits JavInspector.
 */
class JavInspectorGUI_jMenuFileExit_actionAdapter implements ActionListener {
    JavInspectorGUI adaptee;

    JavInspectorGUI_jMenuFileExit_actionAdapter(JavInspectorGUI adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuFileExit_actionPerformed(e);
    }
}
