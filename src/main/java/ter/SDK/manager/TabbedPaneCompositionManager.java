/*
 * Lays out a panel with a bordered label strip above a closable tabbed pane, and gives each
 * analysed classifier its own composition tab. Each addCompositionView call looks up the plugin
 * view and controler classes, builds the view and then a controler bound to this manager and that
 * view, records the pair and appends a tab with a tooltip. The constructor lays out the panel
 * first, then opens a tab for the inspector's main classifier.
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
import ter.SDK.controler.CompositionControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.CompositionView;

/**
 * This class is a manager that handles a JTabbedPane and synchronizes it with a
 * controler / view
 * @see AbstractView
 * @see AbstractControler
 */

public class TabbedPaneCompositionManager
    extends AbstractManager {

  /**
   * Returns name of this manager agent
   * @return String
   */

  public String getName() {
    return this.getClass().getName();
  }

  /**
   * Returns the container that this manager is stowed in
   * @return Container
   */

  public Container getViewContainer() {
    return this.globalPanel;
  }

  /**
   * Create the manager and, the first class to observe is the main classifier
   * @param manager Manager
   */

  public TabbedPaneCompositionManager(Manager manager) {
    super(manager);
    try {
      // If layout fails, the stack trace is printed and construction still goes on to open the
      // first tab.
      this.jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
    this.addCompositionView(this.getInspector().getMainClassifier());
  }

  /**
   * Add an Composition view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public void addCompositionView(ClassifierAnalyser analyser) {
    // plugin types of the composition view and of its controler
    Class aCompositionView = this.getPlugin(PluginTypes.COMPOSITION_VIEW);
    // Both lookups sit outside the try, so a missing plugin type escapes this method instead of
    // raising the dialog; with an AbstractTopManager at the top, getPlugin throws
    // NullPointerException for an unset type.
    Class aCompositionControler = this.getPlugin(PluginTypes.COMPOSITION_CONTROLER);
    CompositionControler compositionControler = null;
    CompositionView compositionView = null;
    // The view is built first because the controler is created with it and with this manager.
    try {
      compositionView = (CompositionView) AbstractView.create
          (aCompositionView, analyser);
      compositionControler = (CompositionControler)
          AbstractControler.create(aCompositionControler,
                                   this,
                                   compositionView);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(
          this.getViewContainer(),
          "Can't create view",
          "Composition view creation error message",
          JOptionPane.ERROR_MESSAGE);
      // On failure nothing is put in the map and no tab is added.
      return;
    }
    // Each controler is stored as the key for the view it drives.
    controlersViews.put(compositionControler, compositionView);
    String className = analyser.getClassAnalysed().getName();
    String classShortName = ClassifierAnalyser.shortName(className);
    String modifiers = analyser.modifierToString();
    // Both branches add the tab the same way and differ only in the tooltip: for modifiers
    // "public" and class name "a.B", an interface gets "public a.B" and anything else gets "public
    // Class a.B".
    if (analyser.getClassAnalysed().isInterface()) {
      jTabbedPaneCompositionView.addTab(classShortName,
                                        compositionView.getViewContainer());
      // New tabs are always appended, so the last position is the tab just added.
      index = jTabbedPaneCompositionView.getTabCount() - 1;
      jTabbedPaneCompositionView.setToolTipTextAt(index,
          modifiers + " " + className);
    }
    else {
      jTabbedPaneCompositionView.addTab(classShortName,
                                        compositionView.getViewContainer());
      index = jTabbedPaneCompositionView.getTabCount() - 1;
      jTabbedPaneCompositionView.setToolTipTextAt(index,
          modifiers + " Class " + className);
    }
  }

  private void jbInit() throws Exception {
    this.globalPanel.setLayout(borderLayout1);
    this.jPanelNbViews.setLayout(flowLayout1);
    this.jLabelNbViews.setToolTipText("The number of classifier opened");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    jTabbedPaneCompositionView.setBorder(null);
    jTabbedPaneCompositionView.setMaximumSize(new Dimension(32767, 32767));
    globalPanel.setBackground(SystemColor.control);
    jPanelNbViews.setBorder(BorderFactory.createEtchedBorder());
    globalPanel.add(jPanelNbViews, BorderLayout.NORTH);
    jPanelNbViews.add(jLabelNbViews, null);
    globalPanel.add(jTabbedPaneCompositionView, BorderLayout.CENTER);
  }

  /**
   * Keys are the controlers and values the composition views built with them.
   */
  private Hashtable controlersViews = new Hashtable();
  private int index = 0;
  private JPanel globalPanel = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel jPanelNbViews = new JPanel();
  private JLabel jLabelNbViews = new JLabel();
  private FlowLayout flowLayout1 = new FlowLayout();
  private JTabbedPaneWithCloseIcons jTabbedPaneCompositionView = new
      JTabbedPaneWithCloseIcons();
}
