/*
 * Shows, inside one panel, a tab for each analysed classifier, and each of those tabs holds a
 * nested pair of tabs: a detail view and a composition view, both built from the plugins
 * registered for those types. addView builds the two views through newDetailView and
 * newCompositionView, wraps each in a scroll pane, and adds the pair as a new outer tab that
 * becomes selected. jbInit lays out a top strip with a scrolling description label above the outer
 * tabbed pane. The constructor then binds Ctrl-UP and Ctrl-DOWN on globalPanel to cycle through
 * the outer tabs. Views and controllers are created with this manager as their owner.
 */
package ter.SDK.manager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.IconBank;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.PluginTypes;
import ter.SDK.controler.AbstractControler;
import ter.SDK.controler.CompositionControler;
import ter.SDK.controler.DetailControler;
import ter.SDK.view.AbstractView;
import ter.SDK.view.CompositionView;
import ter.SDK.view.DetailView;

public class TabbedPaneDACManager extends AbstractManager {

    /********************** ATTRIBUTES *****************************/

    private int index = 0;
    /**
     * Root panel returned by getViewContainer and used as the parent of the error dialogs; jbInit
     * puts the top strip in its north and centerPanel in its center.
     */
    JPanel globalPanel = new JPanel();
    JPanel centerPanel = new JPanel();
    /**
     * Icons for the two inner tabs, loaded as resources relative to this class.
     */
    private ImageIcon detailIcon =
        new ImageIcon(TabbedPaneDACManager.class.getResource("/imgs/detailicon.gif"));
    private ImageIcon compositionIcon =
        new ImageIcon(TabbedPaneDACManager.class.getResource("/imgs/compositionicon.gif"));
    /**
     * Each outer tab shows one of these two icons, depending on whether its classifier is a class
     * or an interface.
     */
    private Icon classIcon = IconBank.getClassIcon();
    private Icon interfaceIcon = IconBank.getInterfaceIcon();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelTop = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Text rotated by the Timer in jbInit; it must keep at least one character, because
     * substring(1) on an empty string throws.
     */
    JLabel jLabelDescription = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Outer tabs, one for each classifier added through addView; both key bindings step through
     * these.
     */
    JTabbedPaneWithCloseIcons jTabbedPaneDACView = new JTabbedPaneWithCloseIcons();
    BorderLayout borderLayout3 = new BorderLayout();


    public String getName() {
        return this.getClass().getName();
    }

    public Container getViewContainer() {
        return globalPanel;
    }


    /********************** CONSTRUCTORS ***************************/

    /**
     * Construct a TabbedPaneDACManager
     */
    public TabbedPaneDACManager(Manager parent) {
        super(parent);
        try {
            // A failure while building the components is only printed, so construction continues
            // with whatever layout was completed.
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Ctrl-UP selects the next tab, Ctrl-DOWN the previous one, wrapping around
        globalPanel.registerKeyboardAction(new ActionListener() {

                                           public void actionPerformed(ActionEvent e) {
                                               // getSelectedIndex returns -1 when there are no
                                               // tabs, so the binding then does nothing; with 3
                                               // tabs, index 2 wraps to 0 and any other index moves
                                               // to selected + 1.
                                               int selected = jTabbedPaneDACView.getSelectedIndex();

                                               if (selected > -1) {
                                                   jTabbedPaneDACView.setSelectedIndex((selected == jTabbedPaneDACView.getTabCount()
                                                                                            - 1)
                                                                                       ? 0 : selected
                                                                                             + 1);
                                               }
                                           }
                                       }, KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_MASK,
                                                                 true), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The stroke matches on key release (the true argument) and fires whenever the window
        // holding globalPanel is focused, not only when the panel itself has focus.
        globalPanel.registerKeyboardAction(new ActionListener() {


                                           public void actionPerformed(ActionEvent e) {
                                               int selected = jTabbedPaneDACView.getSelectedIndex();

                                               if (selected > -1) {
                                                   // With 3 tabs, index 0 wraps to 2; any other index
                                                   // moves to selected - 1.
                                                   jTabbedPaneDACView.setSelectedIndex((selected == 0)
                                                                                       ? jTabbedPaneDACView.getTabCount()
                                                                                        - 1 : selected
                                                                                              - 1);
                                               }
                                           }
                                       }, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK,
                                                                 true), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }


    /********************** PUBLIC METHODS *************************/

    /**
     * Construct and add detail and composition views to JTabbedPane
     * @param analyser The analyser of the classifier
     */
    public void addDetailView(ClassifierAnalyser analyser) {
        // Delegates to addView, so a detail view and a composition view are both added, exactly as
        // in addCompositionView.
        addView(analyser);
    }


    /**
     * Construct and add composition and detail views to JTabbedPane
     * @param analyser The analyser of the classifier
     */
    public void addCompositionView(ClassifierAnalyser analyser) {
        // Takes the same path as addDetailView; the two views are always added together.
        addView(analyser);
    }

    /**
     * Composition and detail view
     */
    public void addView(ClassifierAnalyser analyser) {
        // create detail view container
        Container detailContainer = newDetailView(analyser);


        // create composition view container
        Container compositionContainer = newCompositionView(analyser);
        // Both views are built before this check, so a failure in the first still lets the second
        // be attempted and can show two error dialogs; if either result is null, no tab is added.
        if (detailContainer == null || compositionContainer == null) {
            return;
        }

        // Inner tabs keep their labels at the bottom, apart from the outer classifier tabs.
        JTabbedPane jTabbedPane = new JTabbedPane();
        jTabbedPane.setTabPlacement(JTabbedPane.BOTTOM);
        JScrollPane detailScrollPane = new JScrollPane(detailContainer);
        // Each scroll step moves the view 40 pixels; the composition pane below uses the same
        // value.
        detailScrollPane.getVerticalScrollBar().setUnitIncrement(40);
        jTabbedPane.addTab("Detail view", detailIcon, detailScrollPane);
        JScrollPane compositionScrollPane = new JScrollPane(compositionContainer);
        compositionScrollPane.getVerticalScrollBar().setUnitIncrement(40);
        jTabbedPane.addTab("Composition view", compositionIcon, compositionScrollPane);
        // The short name becomes the outer tab title, and the modifier plus the full name become
        // its tooltip.
        String realClassName = analyser.getClassAnalysed().getName();
        String shortClassName = ClassifierAnalyser.shortName(realClassName);
        String modifier = analyser.modifierToString();

        // Both branches set the same help text; they differ only in the icon and in the word
        // interface or Class in the tooltip.
        if (analyser.getClassAnalysed().isInterface()) {
            jLabelDescription.setText(
                    "Type Ctrl-UP or Ctrl-DOWN to change tabbed pane    ");
            jTabbedPaneDACView.addTab(shortClassName, jTabbedPane, interfaceIcon,
                                      modifier + " interface " + realClassName);
            // indexOfTab returns the first tab with this title, so when two classifiers share a
            // short name, the earlier tab is the one selected.
            jTabbedPaneDACView.setSelectedIndex(jTabbedPaneDACView.indexOfTab(shortClassName));
        } else {
            jLabelDescription.setText(
                    "Type Ctrl-UP or Ctrl-DOWN to change tabbed pane    ");
            jTabbedPaneDACView.addTab(shortClassName, jTabbedPane, classIcon,
                                      modifier + " Class " + realClassName);
            jTabbedPaneDACView.setSelectedIndex(jTabbedPaneDACView.indexOfTab(shortClassName));
        }
    }


    /**
     * Construct and return a composition view.
     * @param analyser The analyser of the classifier.
     * @return a composition view in a container.
     */
    public Container newCompositionView(ClassifierAnalyser analyser) {
        // getPlugin yields the class registered for each plugin type; the view is built from the
        // analyser and the controller from this manager and that view, so the view must exist
        // first.
        Class compositionViewClass = getPlugin(PluginTypes.COMPOSITION_VIEW);
        Class compositionControlerClass =
            getPlugin(PluginTypes.COMPOSITION_CONTROLER);
        CompositionView compositionView = null;
        CompositionControler compositionControler = null;

        try {
            compositionView =
                (CompositionView) AbstractView.create(compositionViewClass, analyser);
            compositionControler =
                    (CompositionControler) AbstractControler.create(compositionControlerClass, this,
                    compositionView);
        } catch (Exception exception) {
            // Any failure in either creation is printed, reported in a modal dialog over
            // globalPanel, and turned into a null return that addView treats as a reason to add
            // nothing.
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this.getViewContainer(), "Can't create view",
                                          "Composition view creation error message",
                                          JOptionPane.ERROR_MESSAGE);
            return null;
        }

        // Only the view's container goes back to addView.
        return compositionView.getViewContainer();
    }


    /**
     * Construct and return a detail view.
     * @param analyser The analyser of the classifier.
     * @return a detail view in a container.
     */
    public Container newDetailView(ClassifierAnalyser analyser) {
        // Works like newCompositionView with the detail plugin types, and returns null after
        // reporting the error if either object cannot be created.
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
            exception.printStackTrace();
            JOptionPane.showMessageDialog(this.getViewContainer(), "Can't create view",
                                          "Detail view creation error message",
                                          JOptionPane.ERROR_MESSAGE);
            return null;
        }

        return detailView.getViewContainer();
    }


    /********************** PRIVATE METHODS ************************/

    /**
     * Component initialization
     */
    private void jbInit() throws Exception {
        globalPanel.setLayout(borderLayout2);
        jPanelTop.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanelTop.setMinimumSize(new Dimension(0, 0));
        jPanelTop.setLayout(flowLayout1);
        jLabelDescription.setMinimumSize(new Dimension(0, 0));
        jLabelDescription.setIconTextGap(0);
        // Starting with three spaces gives the timer text to rotate before any view has been
        // added.
        jLabelDescription.setText("   ");
        flowLayout1.setAlignment(FlowLayout.CENTER);
        flowLayout1.setVgap(0);
        centerPanel.setLayout(borderLayout3);
        // Zero minimum sizes let a parent layout shrink these panels down to nothing.
        globalPanel.setMinimumSize(new Dimension(0, 0));
        centerPanel.setMinimumSize(new Dimension(0, 0));
        jTabbedPaneDACView.setMaximumSize(new Dimension(900, 900));
        jTabbedPaneDACView.setMinimumSize(new Dimension(0, 0));
        // A 5 by 5 preferred size stops the tabbed pane from asking for room based on its content;
        // the center region of centerPanel stretches it to fill the space.
        jTabbedPaneDACView.setPreferredSize(new Dimension(5, 5));
        globalPanel.add(jPanelTop, BorderLayout.NORTH);
        // scroll the description text one character at a time
        new Timer(200, new ActionListener() {

                  // Runs every 200 ms and moves the first character to the end, so "abc" becomes
                  // "bca".
                  public void actionPerformed(ActionEvent e) {
                      String content = jLabelDescription.getText();

                      jLabelDescription.setText(content.substring(1)
                                                + content.substring(0, 1));
                  }
              }).start();
        jPanelTop.add(jLabelDescription, null);
        centerPanel.add(jTabbedPaneDACView, BorderLayout.CENTER);
        globalPanel.add(centerPanel, BorderLayout.CENTER);
    }
}
