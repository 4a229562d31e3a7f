/*
 * Builds a static, white information panel with an icon and read-only title text across the top
 * and a feature and quick-start guide below. The constructor first runs jbInit to set the layouts
 * and colours, then fills and adds the child components. If jbInit throws, the stack trace is
 * printed and the content is still added.
 */
package ter.GUI.mainGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ExplicationPanel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelCenter = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Resolved from the classpath root; getResource returns null when the image is absent.
   */
  Icon starIcon =  new ImageIcon(ExplicationPanel.class.getResource("/imgs/jistar.gif"));
  JLabel jLabel1 =  new JLabel(starIcon);
  JTextArea jTextArea1 = new JTextArea();
  JPanel JPanelDown = new JPanel();
  JTextArea jTextArea2 = new JTextArea();
  /**
   * Platform line separator used to break lines in both text areas.
   */
  String eol = System.getProperty("line.separator");

  public ExplicationPanel() {
    try {
      // Must precede the adds below, because the NORTH and CENTER constraints only take effect
      // once the panel uses borderLayout1.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    jTextArea1.setBackground(Color.WHITE);
     jTextArea1.setEditable(false);
      jTextArea1.setBorder(null);
      jTextArea1.setText(
        "JavInspector : a  non intrusive java classifier inspector" + this.eol +
        "Anna Berg - Paul Moreau - Claire Dupin - Marc Lenoir" + this.eol +
        "Ter UNSA 2002/2003" );
      // Added before the title text, so the left-aligned flow row shows the icon first.
      jPanelCenter.add(jLabel1);
      // Tabs indent each item under its heading.
      jTextArea2.setText(
        "FEATURES : " + this.eol +

        "\t-View the heritage, composition/utilisation graph of a java classifier" + this.eol +
        "\t-Browse the details of a classifier (constructors, methods, internal classes etc ...)" + this.eol +
        "\t-Perform simple (text matching) and advaced (regexp matching) search on one or a list of classifier" + this.eol +
        "\t-Open multiple classifier at the same time" + this.eol +
        "FOR THE IMPATIENTS : " + this.eol +
        "\t-Open a classifier : click the Open button in the toolbar or go to File->Open new classifier" + this.eol +
        "\t-Change current inspector : use the box on the toolbar to select the current inspector" + this.eol +
        "\t-Close the current inspector : use the garbage icon in the toolbar or go to File->Close current inspector" + this.eol +
        "\t-Lauch a search : click the Search button in the toolbar" + this.eol +
        "\t-View the results of the searches : click the view results buton in the toolbar" + this.eol +
        "\t-Quit JavInspector : go to File->Exit JavInspector" + this.eol);
      JPanelDown.add(jTextArea2);
      jPanelCenter.add(jTextArea1);
      // NORTH gets its preferred height; CENTER takes whatever space remains.
      this.add(jPanelCenter,BorderLayout.NORTH);
      this.add(JPanelDown, BorderLayout.CENTER);
  }

  private void jbInit() throws Exception {
    this.setBackground(Color.white);
    this.setBorder(BorderFactory.createEtchedBorder());
    this.setLayout(borderLayout1);

    jPanelCenter.setBackground(Color.white);
    JPanelDown.setBackground(Color.WHITE);
    jPanelCenter.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    // No vertical gap keeps the header row tight against the top border.
    flowLayout1.setVgap(0);
  }
}
