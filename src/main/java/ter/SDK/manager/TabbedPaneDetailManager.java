/*
 * Builds a detail view and its controller for each classifier passed to addDetailView, and adds
 * the view as a tab titled with the classifier's short name, with the modifier and full name as
 * its tooltip. The constructor lays out the panel in jbInit and then opens the inspector's main
 * classifier, so a newly built manager already shows one tab unless that creation fails. Each
 * controller is kept in controlersViews, mapped to its view.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.controler.AbstractControler;
import ter.SDK.controler.DetailControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.DetailView;

public class TabbedPaneDetailManager extends AbstractManager {

    /********************** ATTRIBUTES *****************************/

    private Hashtable controlersViews = new Hashtable();
    private int index = 0;
    private JPanel globalPanel = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanelNbViews = new JPanel();
    /**
     * Label in the top strip; its tooltip describes it as the number of classifiers opened.
     */
    private JLabel jLabelNbViews = new JLabel();
    private FlowLayout flowLayout1 = new FlowLayout();
    private JTabbedPaneWithCloseIcons jTabbedPaneDetailView =
            new JTabbedPaneWithCloseIcons();

    public String getName() {
        return this.getClass().getName();
    }

    public Container getViewContainer() {
        return globalPanel;
    }


    /********************** CONSTRUCTORS ***************************/

    /**
     * Construct a TabbedPaneDetailManager.
     */
    public TabbedPaneDetailManager(Manager parent) {
        super(parent);
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Runs after jbInit, so the tab pane already sits in globalPanel when the first view is
        // added.
        addDetailView(this.getInspector().getMainClassifier());
    }


    /********************** PUBLIC METHODS *************************/

    /**
     * Construct and add a detail view to JTabbedPane
     * @param analyser The uml class analyser
     */
    public void addDetailView(ClassifierAnalyser analyser) {
        // The plugin classes come from the registered detail view and controller types; the
        // controller is created from this manager and the view, so the view is built first.
        Class detailViewClass = getPlugin(PluginTypes.DETAIL_VIEW);
        Class detailControlerClass = getPlugin(PluginTypes.DETAIL_CONTROLER);
        DetailView detailView = null;
        DetailControler detailControler = null;

        try {
            detailView = (DetailView) AbstractView.create(detailViewClass, analyser);
            detailControler =
                    (DetailControler) AbstractControler.create(detailControlerClass, this,
                    detailView);
        } catch (Exception exception) {
            // On failure, the stack trace is printed, a modal dialog is shown over globalPanel,
            // and nothing is stored or added.
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this.getViewContainer(), "Can't create view",
                                          "Detail view creation error message",
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }

        controlersViews.put(detailControler, detailView);


        String realClassName = analyser.getClassAnalysed().getName();
        String shortClassName = ClassifierAnalyser.shortName(realClassName);
        String modifier = analyser.modifierToString();
        if (analyser.getClassAnalysed().isInterface()) {
            // addTab appends, so getTabCount() - 1 is the index of the tab just added, which
            // receives the tooltip; unlike the other managers, this one does not select the new
            // tab.
            jTabbedPaneDetailView.addTab(shortClassName, detailView.getViewContainer());
            jTabbedPaneDetailView.setToolTipTextAt(jTabbedPaneDetailView.getTabCount() - 1,
                                                   modifier + " " + realClassName);
        } else {
            jTabbedPaneDetailView.addTab(shortClassName, detailView.getViewContainer());
            jTabbedPaneDetailView.setToolTipTextAt(jTabbedPaneDetailView.getTabCount() - 1,
                                                   modifier + " Class " + realClassName);
        }
    }


    /********************** PRIVATE METHODS ************************/


    /**
     * Component initialization.
     */
    private void jbInit() throws Exception {
        globalPanel.setLayout(borderLayout1);
        jPanelNbViews.setLayout(flowLayout1);

        jLabelNbViews.setToolTipText("The number of classifier opened");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jTabbedPaneDetailView.setBorder(null);
        jTabbedPaneDetailView.setMaximumSize(new Dimension(32767, 32767));
        globalPanel.setBackground(SystemColor.control);
        jPanelNbViews.setBorder(BorderFactory.createEtchedBorder());
        // The top strip, with its etched border, sits above the tab pane, which fills the center.
        globalPanel.add(jPanelNbViews, BorderLayout.NORTH);
        jPanelNbViews.add(jLabelNbViews, null);
        globalPanel.add(jTabbedPaneDetailView, BorderLayout.CENTER);
    }
}
