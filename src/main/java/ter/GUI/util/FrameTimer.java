package ter.GUI.util;

import java.util.Timer;
import java.util.TimerTask;

class FrameTimer extends java.util.TimerTask {
    private Timer timer;
    private JTextPaneAutoStyled textPane;


    public FrameTimer(JTextPaneAutoStyled textPane, int delay) {
        this.textPane = textPane;
        timer = new Timer();
        timer.schedule(this, delay, delay);
    }

    public void run() {
        textPane.reStyleWords();
    }


}
