package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.PluginSettings;
import ter.SDK.view.View;

/**
 * This class is a top manager that organizes DAC views with two JTabbedPane:
 * a tabbed pane with heritage views and another one with detail,... views
 */

public class SplitPaneTopManager
    extends AbstractTopManager {

  public SplitPaneTopManager(Inspector inspector, PluginSettings settings) {
    super(inspector, settings);
    // A layout failure is only printed. Construction goes on with whatever layout was applied.
    try {
      this.jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
    // The sub-managers are created after super(), so the inspector and plugin settings already
    // exist. TabbedPaneCompositionManager, for one, calls getInspector and getPlugin on its parent
    // while it is being built.
    this.heritageManager = new TabbedPaneHeritageManager(this);
    this.dacManager = new TabbedPaneDACManager(this);
    // Heritage views go in the left pane and detail and composition views in the right.
    this.jSplitPane1.setLeftComponent(this.heritageManager.getViewContainer());
    this.jSplitPane1.setRightComponent(this.dacManager.getViewContainer());
  }

  /**
   * The type of Manager agent (not implemented)
   * @return int
   */

  public int getType() {
    // This always throws, so getType must not be called on this manager.
    throw new UnsupportedOperationException("Method getName() not yet implemented.");
  }

  /**
   * Returns name of this manager agent
   * @return String
   */

  public String getName() {
    return this.getClass().getName();
  }

  /**
   * Indicate if a view is controlable by this manager (not implemented)
   * @param view View
   * @return boolean
   */

  public boolean isControlable(View view) {
    // This always throws, so views must not be offered to this manager for control.
    throw new UnsupportedOperationException("Method isControlable() not yet implemented.");
  }

  /**
   * Returns the container that is stowed in the DAC frame
   * @return Container
   */

  public Container getViewContainer() {
    return this.globalPanel;
  }

  private void jbInit() throws Exception {
    this.globalPanel.setLayout(borderLayout1);
    this.jPanelCenter.setLayout(borderLayout2);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setHgap(5);
    flowLayout2.setVgap(2);
    jSplitPane1.setBorder(null);
    jSplitPane1.setDoubleBuffered(true);
    jSplitPane1.setDividerSize(5);
    // A weight of 0.0 gives all extra space to the right component when the pane is resized.
    jSplitPane1.setResizeWeight(0.0);
    globalPanel.setEnabled(true);
    globalPanel.setBorder(null);
    globalPanel.add(jPanelCenter, BorderLayout.CENTER);
    jPanelCenter.add(jSplitPane1, BorderLayout.CENTER);
  }

  /**
   * Add an Heritage view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public void addHeritageView(ClassifierAnalyser analyser) {
    this.heritageManager.addHeritageView(analyser);
  }

  /**
   * Add a Detail view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public void addDetailView(ClassifierAnalyser analyser) {
    this.dacManager.addDetailView(analyser);
  }

  /**
   * Add a Composition view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public void addCompositionView(ClassifierAnalyser analyser) {
    this.dacManager.addCompositionView(analyser);
  }

  /**
   * Add an Search view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public void addSearchView(ClassifierAnalyser analyser) {
    // This always throws, so no search view can be added through this manager.
    throw new UnsupportedOperationException("Method addSearchView() not yet implemented.");
  }

  /**
   * This method returns the split pane holding the heritage and DAC containers
   * @see TabbedPaneHeritageManager
   * @return JSplitPane
   */

  public JSplitPane getJSplitPane1() {
    return jSplitPane1;
  }

  private Manager heritageManager,
      dacManager;
  /**
   * This is not private because the anonymous panel below reads it.
   */
  JSplitPane jSplitPane1 = new JSplitPane();
  private JPanel globalPanel = new JPanel() {
    // the divider is put at 30% on the first paint only : then the user moves it
    private boolean dividerPlaced = false;
    public void paint(Graphics g) {
      // The proportional divider location is computed from the pane's current size, which is zero
      // before layout. Setting it at first paint means the size is known, and later paints keep
      // the user's position.
      if (!dividerPlaced && SplitPaneTopManager.this.jSplitPane1 != null) {
        SplitPaneTopManager.this.jSplitPane1.setDividerLocation(.3);
        dividerPlaced = true;
      }
      super.paint(g);
    }
  };
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelCenter = new JPanel();
  JPanel jPanelNorth = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
}
