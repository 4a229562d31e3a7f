/*
 * Builds a heritage view and its controller for each classifier passed to addHeritageView, and
 * shows the view as a selected tab titled with the classifier's short name. The constructor lays
 * out the panel and then opens the inspector's main classifier, so one tab exists once that
 * creation succeeds. A top strip holds a fixed description label above the tab pane.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.IconBank;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.controler.AbstractControler;
import ter.SDK.controler.HeritageControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.HeritageView;

public class TabbedPaneHeritageManager extends AbstractManager {

    /********************** ATTRIBUTES *****************************/

    private int index = 0;
    /**
     * Each tab shows one of these icons, depending on whether its classifier is a class or an
     * interface.
     */
    private Icon classTreeIcon = IconBank.getClassIcon();
    private Icon interfaceTreeIcon = IconBank.getInterfaceIcon();
    private Icon internalClassIcon =
        new ImageIcon(TabbedPaneHeritageManager.class.getResource("/imgs/internalclass.gif"));
    private Icon internalInterfaceIcon =
        new ImageIcon(TabbedPaneHeritageManager.class.getResource("/imgs/internalinterface.gif"));
    private JPanel globalPanel = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanelNbViews = new JPanel();
    private FlowLayout flowLayout1 = new FlowLayout();
    private JTabbedPaneWithCloseIcons jTabbedPaneHeritageView =
            new JTabbedPaneWithCloseIcons(false);
    private JLabel jLabelDescription = new JLabel();

    public String getName() {
        return this.getClass().getName();
    }

    public Container getViewContainer() {
        return globalPanel;
    }

    /********************** CONSTRUCTORS ***************************/

    /**
     * Construct a TabbedPaneHeritageManager
     */
    public TabbedPaneHeritageManager(Manager parent) {
        super(parent);
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Runs after jbInit, so the tabs are in place when the first view is added; if creation
        // fails there, the pane stays empty after the error dialog.
        addHeritageView(this.getInspector().getMainClassifier());
    }


    /********************** PUBLIC METHODS *************************/

    /**
     * Construct and add a new heritage view to JTabbedPane
     * @param analyser The analyser of the classifier analyzed
     */
    public void addHeritageView(ClassifierAnalyser analyser) {
        // Follows the same build order as the other managers: the view from the analyser, then the
        // controller from this manager and that view.
        Class treeViewClass = getPlugin(PluginTypes.HERITAGE_VIEW);
        Class treeControlerClass = getPlugin(PluginTypes.HERITAGE_CONTROLER);
        HeritageView treeView = null;
        HeritageControler treeControler = null;

        try {
            treeView = (HeritageView) AbstractView.create(treeViewClass, analyser);
            treeControler =
                    (HeritageControler) AbstractControler.create(treeControlerClass, this,
                    treeView);
        } catch (Exception exception) {
            // On failure, the stack trace is printed, a modal error is shown over globalPanel, and
            // the method returns before any tab is added.
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this.getViewContainer(), "Can't create view",
                                          "Heritage view creation error message",
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }


        String realClassName = analyser.getClassAnalysed().getName();
        String shortClassName = ClassifierAnalyser.shortName(realClassName);
        String modifier = analyser.modifierToString();
        // An interface gets the interface icon and a tooltip of modifier plus full name; a class
        // gets the class icon, with the word Class placed between the two.
        if (analyser.getClassAnalysed().isInterface()) {
            jTabbedPaneHeritageView.addTab(shortClassName, treeView.getViewContainer(),
                                           interfaceTreeIcon, modifier + " " + realClassName);
            // indexOfTab picks the first tab with this title, so when two classifiers share a
            // short name, the earlier tab is left selected.
            jTabbedPaneHeritageView.setSelectedIndex(jTabbedPaneHeritageView.indexOfTab(
                    shortClassName));
        } else {
            jTabbedPaneHeritageView.addTab(shortClassName, treeView.getViewContainer(),
                                           classTreeIcon, modifier + " Class " + realClassName);
            jTabbedPaneHeritageView.setSelectedIndex(jTabbedPaneHeritageView.indexOfTab(
                    shortClassName));
        }
    }


    /********************** PRIVATE METHODS ************************/

    /**
     * Component initialization
     */
    private void jbInit() throws Exception {
        globalPanel.setLayout(borderLayout1);
        jPanelNbViews.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.CENTER);
        flowLayout1.setVgap(0);
        // The 900 by 900 maximum and zero minimum below only matter to layouts that honour them,
        // since the BorderLayout center region stretches the pane.
        jTabbedPaneHeritageView.setBackground(new Color(196, 230, 154));
        jTabbedPaneHeritageView.setMaximumSize(new Dimension(900, 900));
        jTabbedPaneHeritageView.setMinimumSize(new Dimension(0, 0));
        globalPanel.setBackground(SystemColor.control);
        jPanelNbViews.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanelNbViews.setMinimumSize(new Dimension(0, 0));
        jPanelNbViews.setToolTipText("");
        jLabelDescription.setBorder(null);
        jLabelDescription.setMinimumSize(new Dimension(0, 0));
        jLabelDescription.setIconTextGap(0);
        // Fixed label text; unlike the description in the detail-and-composition manager, it is
        // not rotated by a timer.
        jLabelDescription.setText("Heritage views manager");
        globalPanel.add(jPanelNbViews, BorderLayout.NORTH);
        jPanelNbViews.add(jLabelDescription, null);
        globalPanel.add(jTabbedPaneHeritageView, BorderLayout.CENTER);
    }
}
