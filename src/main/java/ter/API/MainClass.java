package ter.API;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import ter.GUI.mainGUI.JavInspectorGUI;
import ter.GUI.mainGUI.LogoFrame;
import ter.GUI.util.IconBank;

/**
 * <B>Only the class with the main function</b><p> Call to the principal Frame
 */
public class MainClass
{
    boolean packFrame = false;
    /**Constructor the class. Calls the JavInspectorGUI(and all that it implies..)
     */
    public MainClass()
    {

        JavInspectorGUI frame = new JavInspectorGUI();
        
        LogoFrame logo=new LogoFrame(frame,2000); //<---- To show the logo
        
        frame.setSize(800, 600);
        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        frame.setIconImage(new ImageIcon(MainClass.class.getResource("/imgs/littlelogoji.gif")).getImage());
        if (packFrame) {
            frame.pack();
        }
        else {
            frame.validate();
        }
        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Clamping to the screen keeps the centring offsets from going negative.
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // A 1024x768 screen and an 800x600 frame give a location of (112, 84).
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
    }

    /**Principal function.
     */
    public static void main(String[] args)
    {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());


        }
        catch(Exception e) {
            e.printStackTrace();
        }
        LogoFrame logo2=new LogoFrame(null,3000); //<---- To show the logo
        IconBank.load();
        MainClass mainClass = new MainClass();
    }
    

}
