package ter.GUI.util;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

class FrameTimer extends java.util.TimerTask {
    private Timer timer;
    private JTextPaneAutoStyled textPane;


    public FrameTimer(JTextPaneAutoStyled textPane, int delay) {
        this.textPane = textPane;
        // This is a daemon timer, so it never keeps the JVM alive on its own.
        timer = new Timer(true);
        // The first run comes after delay ms, then one every delay ms; 1000 gives one restyle per
        // second.
        timer.schedule(this, delay, delay);
    }

    public void run() {
        // the text pane is a Swing component : restyled on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                textPane.reStyleWords();
            }
        });
    }


}
