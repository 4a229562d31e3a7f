/*
 * Shows an undecorated splash window, centred on screen, with the logo image above an
 * "Initializing ..." label as soon as it is constructed. It closes itself when clicked, or after
 * the given delay, when a background thread wakes and hands the close back to the Swing event
 * thread.
 */
package ter.GUI.mainGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class LogoFrame extends JWindow{
private ImageIcon logo = new ImageIcon(ter.GUI.mainGUI.LogoFrame.class.getResource("/imgs/logoji.gif"));
private JPanel panel = new JPanel();
private JPanel panelDown = new JPanel();

public LogoFrame(Frame f, final int time) throws HeadlessException {
  super(f);
  // Keeps the splash from taking keyboard focus away from the owner frame.
  this.setFocusableWindowState(false);

  BorderLayout b = new BorderLayout();
  b.setVgap(0);
  this.panel.setLayout(b);

  JLabel l = new JLabel(logo);

  panel.add(l, BorderLayout.CENTER);

  FlowLayout f2 = new FlowLayout();
  f2.setAlignment(FlowLayout.LEFT);


  this.panelDown.setLayout(f2);
  this.panelDown.setBackground(Color.WHITE);
  this.panelDown.add(new JLabel("Initializing ..."));
  this.panel.add(this.panelDown, BorderLayout.SOUTH);
  this.getContentPane().add(this.panel ,BorderLayout.CENTER);
  // Packing first gives the window its real size, which the centring below needs.
  this.pack();

  // Centre la fenetre a l'ecran
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  Dimension sizePlat = this.getSize();
  this.setLocation((screenSize.width - sizePlat.width)/2, (screenSize.height - sizePlat.height)/2);


  this.addMouseListener(new MouseAdapter() {
    public void mousePressed(MouseEvent mouseEvent) {
      setVisible(false);
      dispose();
    }
  });

  final Runnable closerRunner = new Runnable() {
    public void run() {
      setVisible(false);
      dispose();
    }
  };

  Runnable waitRunner = new Runnable() {
    public void run() {
      try {
        // The delay is in milliseconds; an interruption lands in the catch below and leaves the
        // window open until it is clicked.
        Thread.sleep(time);
        // Closing runs on the event dispatch thread, since Swing components must be changed there.
        SwingUtilities.invokeAndWait(closerRunner);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  setVisible(true);

  Thread splashThread = new Thread(waitRunner, "SplashThread");
  splashThread.start();
}
}
