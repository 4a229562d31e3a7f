/*
 * Builds the main window and runs it. The toolbar and the File menu open classes for inspection.
 * Each opened class gets an Inspector and a SplitPaneTopManager, and the manager's view becomes a
 * card in the CardLayout centre panel. One classifier name keys the inspector table, the manager
 * table, the combo box item and the card, so opening, switching and closing all work through that
 * string. A search layout moves the centre panel into a vertical split pane above a tabbed pane of
 * search results, and SEARCH_VIEW records which layout is showing. Small adapter classes forward
 * button and menu events to the package-private handlers here.
 */
package ter.GUI.mainGUI;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ter.API.Inspector;
import ter.API.Search.SearchWindow;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.SDK.manager.AbstractManager;
import ter.SDK.manager.Manager;
import ter.SDK.manager.SplitPaneTopManager;
import ter.SDK.view.View;
import ter.XML.TransformFile;
import ter.XML.XMLFilter;

/**
 * JavInspector is the Jinspector GUI.
 * This is the Java Inspector main window in which all panels are showed.
 */
public class JavInspectorGUI extends JFrame
                             implements ActionListener,
                                        ChangeListener
{
    /**
     * Small Flag to indicate which view is printed.
     * If TRUE the split view with the search results is shown,
     * else only the inspectors view.
     */
    private boolean SEARCH_VIEW = false;
    /**
     * Save the last divider location in order to push the SplitPane
     * to the same position.
     */
    private int lastDividerLocation;

    /**
     * All managers and all inspectors. We have to store them in
     * differnets places when JavInspector has to choose what
     * to show and where. Every inspectors has a manager but 
     * the contrary is not true. These two Hastables are only
     * use with the classe's name in string.
     */
    private Hashtable managers, inspector;

    /**
     * File chooser.
     * ClassFileChooser : allows to choose a classifier to inspect (open menu).
     */
    private ClassFileChooser classFileChooser;

    /**
     * Before opening any inspector.
     */
    private ExplicationPanel explicationPanel = new ExplicationPanel();

    /**
     * The search window in all the new search dialog.
     */
    private SearchWindow searchWindow;

    /**
     * The split pane to show result and inspectors in 
     * the same window. The top component is the inspector
     * and the bottom is the tabbed pane with the search
     * results.
     */
    private JSplitPane jSplitPane;
    /**
     * Kept only to be returned by getPanelSearch; it is never placed in the window here.
     */
    private JPanel panelSearch = new JPanel();
    /**
     * Bottom half of the split pane. The constructor places its tabs at the bottom, and jbInit
     * registers this frame as its change listener so that stateChanged sees tabs being closed.
     */
    protected JTabbedPaneWithCloseIcons  jTabbedPaneSearch = new JTabbedPaneWithCloseIcons();
    /**
     * Holds jSplitPane in its centre. showResultPanel swaps it in and out of the content pane's
     * centre in place of jPanelCenter.
     */
    private JPanel globalPanel = new JPanel();
    /**
     * Added to the menu bar after File. Its plugin settings are handed to every new manager that
     * jButtonOpen_actionPerformed creates.
     */
    private PluginMenu pluginMenu = new PluginMenu();

    // Graphical objects set up in jbInit.
    JPanel contentPane;
    JMenuBar jMenuBarGlobal = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileOpen = new JMenuItem();
    JToolBar jToolBar = new JToolBar();
    JButton jButtonOpen = new JButton();
    JButton jButtonGlobalSearch = new JButton();
    /**
     * Each icon is loaded from the classpath root, so the images must be packaged under /imgs next
     * to the classes.
     */
    ImageIcon openImage = new ImageIcon(ter.GUI.mainGUI.JavInspectorGUI.class.getResource("/imgs/open.gif"));
    ImageIcon globalSearchImage = new ImageIcon(ter.GUI.mainGUI.JavInspectorGUI.class.getResource("/imgs/globalsearch.gif"));
    ImageIcon searchImage = new ImageIcon(ter.GUI.mainGUI.JavInspectorGUI.class.getResource("/imgs/search.gif"));
    ImageIcon closeImage = new ImageIcon(ter.GUI.mainGUI.JavInspectorGUI.class.getResource("/imgs/close.gif"));
    ImageIcon viewSearch = new ImageIcon(ter.GUI.mainGUI.JavInspectorGUI.class.getResource("/imgs/viewsearch.gif"));
    BorderLayout borderLayout1 = new BorderLayout();
    JMenuItem jMenuFileClose = new JMenuItem();
    JMenuItem jMenuFileExit = new JMenuItem();
    Border border1;
    TitledBorder titledBorder1;
    /**
     * Card panel whose card names are the classifier names, plus "explicationPanel" and
     * "jPanelSatut". Depending on SEARCH_VIEW, it sits either in the content pane centre or as the
     * split pane's top component.
     */
    JPanel jPanelCenter = new JPanel();
    JPanel jPanelSatut = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayoutCenter = new FlowLayout(FlowLayout.CENTER);
    /**
     * Its items are the classifier names of the open inspectors. The selected item decides which
     * card is shown and which inspector counts as current.
     */
    JComboBox jComboBoxInspectors = new JComboBox();
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    Border border2;
    JButton jButtonClose = new JButton();
    CardLayout cardLayout = new CardLayout();
    Border border3;
    JLabel jLabel1 = new JLabel();
    Border border4;
    JButton jButtonViewSearch = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    JMenuItem jMenuITransformXML = new JMenuItem();

    /**
     * The basical constructor, no parameter needed.
     */
    public JavInspectorGUI()
    {
        // Without this mask, processWindowEvent would not receive window events unless a
        // WindowListener were registered, so closing the window would not reach the exit handler.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            // If jbInit fails, the trace is printed and construction continues, which leaves a
            // partly built window.
            jbInit();
            jToolBar.setRollover(true);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // The tables are created after jbInit, which is why updateMenu guards against a null
        // inspector table.
        managers = new Hashtable();
        inspector = new Hashtable();
        classFileChooser = new ClassFileChooser(this);
        searchWindow = new SearchWindow(this);
        jComboBoxInspectors.addActionListener(this);
        jComboBoxInspectors.setActionCommand("SWAP_INSPECTOR");
        // The help panel is wrapped in a scroll pane and added as a card. It is shown until the
        // first inspector opens, and removeManager shows it again when the last one closes.
        JScrollPane scp = new JScrollPane(explicationPanel);
        jPanelCenter.add("explicationPanel",scp);
        cardLayout.show(jPanelCenter,"explicationPanel");
        // add plugin menu ..
        jMenuBarGlobal.add(pluginMenu);
        // No inspector exists yet, so this disables close, global search and view search.
        updateMenu();
        // search results
        jTabbedPaneSearch.setTabPlacement(JTabbedPaneWithCloseIcons.BOTTOM);
    }

    /**
     * Returns the inspector currently selected in the combo box.
     */
    public Inspector getCurrentInspector()
    {
        // The combo item doubles as the table key. With no selection, or nothing open, the lookup
        // returns null.
        String currentInspectorName = (String)jComboBoxInspectors.getSelectedItem();
        return (Inspector)inspector.get(currentInspectorName);
    }
  
    /**
     * Updating the right menu depends on the state of
     * the program : exit is enable all the time
     * but close is only if there is one inspector.
     */
    public void updateMenu()
    {
        // Both close controls and both search buttons share one rule: enabled only while at least
        // one inspector is registered. The Open and Exit controls are never touched.
        if(inspector == null || inspector.size() < 1) {
            jButtonClose.setEnabled(false);
            jButtonGlobalSearch.setEnabled(false);
            jButtonViewSearch.setEnabled(false);
            jMenuFileClose.setEnabled(false);
        }
        else {
            jButtonClose.setEnabled(true);
            jButtonGlobalSearch.setEnabled(true);
            jButtonViewSearch.setEnabled(true);
            jMenuFileClose.setEnabled(true);
        }
    }

    /**
     * removing the manager associated 
     * with the inspector given in parameter.
     */
    public void removeManager(Inspector i)
    {
        // Looks up the manager under the inspector's classifier name, so both tables must have
        // been filled under that same key.
        View v = (Manager)managers.get(i.getClassifierName());
        managers.remove(i.getClassifierName());
        // Removing the manager's view from the card panel drops its card.
        jPanelCenter.remove(v.getViewContainer());
        inspector.remove(i.getClassifierName());
        // Removes the combo's selected entry rather than looking up i's name, so callers pass the
        // inspector that is currently selected.
        jComboBoxInspectors.removeItem(jComboBoxInspectors.getSelectedItem());
        if(inspector.size() == 0) { // removing then closing the last tab. 
            // With the last inspector gone, the help card comes back. SEARCH_VIEW is cleared first
            // so that showResultPanel(false) takes its second branch, which puts jPanelCenter back
            // in the content pane, and then all search tabs are discarded.
            cardLayout.show(jPanelCenter,"explicationPanel");
            SEARCH_VIEW = false;
            showResultPanel(false);
            jTabbedPaneSearch.removeAll();
        }
        updateMenu(); // update menu    
    }

    /**
     * Called when the search tabs change; toggles the view
     * once there is no tab left.
     */
    public void stateChanged(ChangeEvent e)
    {
        // Only tab changes on the search pane that leave zero tabs matter. In that case the layout
        // is toggled through the no-argument showResultPanel.
        if(e.getSource() == jTabbedPaneSearch && jTabbedPaneSearch.getTabCount() == 0) {
            showResultPanel();
        }
    }

    /**
     * Put the screen in the search result view
     * or in the normal view.
     */
    public void showResultPanel(boolean argDisp)
    {
        if(argDisp && !SEARCH_VIEW) {
            // A component has one parent, so jPanelCenter is moved into the split pane and
            // globalPanel takes its place in the content pane. The divider is restored to where it
            // was when the search layout was last left.
            jSplitPane.setTopComponent(jPanelCenter);
            jSplitPane.setBottomComponent(jTabbedPaneSearch);
            jSplitPane.setDividerLocation(lastDividerLocation);
            getContentPane().remove(jPanelCenter);
            getContentPane().add(globalPanel,BorderLayout.CENTER);
            // Hiding and then showing the content pane makes it lay out and repaint its swapped
            // children.
            getContentPane().setVisible(false);
            getContentPane().setVisible(true);
            SEARCH_VIEW = true;
        } else if(!argDisp && !SEARCH_VIEW) {
            lastDividerLocation = jSplitPane.getDividerLocation();
            getContentPane().remove(globalPanel);
            getContentPane().add(jPanelCenter,BorderLayout.CENTER);
            getContentPane().setVisible(false);
            getContentPane().setVisible(true);
            SEARCH_VIEW = false;
        }
    }

    /**
     * Put the screen in the search result view or in the normal view.
     */
    public void showResultPanel()
    {
        // Plain toggle driven only by SEARCH_VIEW. Entering the search layout reparents
        // jPanelCenter into the split pane and restores the saved divider. Leaving it saves the
        // divider position before globalPanel is removed, so the next entry reopens at the same
        // height.
        if(!SEARCH_VIEW) {
            jSplitPane.setTopComponent(jPanelCenter);
            jSplitPane.setBottomComponent(jTabbedPaneSearch);
            jSplitPane.setDividerLocation(lastDividerLocation);
            getContentPane().remove(jPanelCenter);
            getContentPane().add(globalPanel,BorderLayout.CENTER);
            getContentPane().setVisible(false);
            getContentPane().setVisible(true);
            SEARCH_VIEW = true;
        } else {
            lastDividerLocation = jSplitPane.getDividerLocation();
            getContentPane().remove(globalPanel);
            getContentPane().add(jPanelCenter,BorderLayout.CENTER);
            getContentPane().setVisible(false);
            getContentPane().setVisible(true);
            SEARCH_VIEW = false;
        }
    }

    /**
     * To Swap between inspectors displaied or opened.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only the combo's "SWAP_INSPECTOR" command is handled. Because card names equal the combo
        // items, the selected name flips straight to that inspector's card.
        if (e.getActionCommand().compareTo("SWAP_INSPECTOR") == 0) {
            String inspectorName = (String) jComboBoxInspectors.getSelectedItem();
            cardLayout.show(jPanelCenter,inspectorName);
        } 
    }

    public void jMenuFileOpen_actionPerformed(ActionEvent e)
    {
        jButtonOpen_actionPerformed(e);
    }

    /**
     * Overrided to be a part of quiting the proccess properly 
     */
    protected void processWindowEvent(WindowEvent e)
    {
        // The default handling runs first. A closing event then ends the process through the exit
        // handler, which ignores its event argument, so null is passed.
        super.processWindowEvent(e);
        if(e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
    }

    /**
     * Test if they exists an inspector on the class c.
     */
    public boolean lookForInspector(Class c)
    {
        // Linear scan comparing Class objects by identity. A class with the same name but loaded
        // by a different class loader counts as not yet open.
        Enumeration e = inspector.elements();
        while(e.hasMoreElements()) {
            if(((Inspector)e.nextElement()).getClassInspected() == c) {
                return true;
            }
        }
        return false;
    }
   
    /**
     * Asks for a classifier and creates a new inspector
     * and its manager, shown in the center panel.
     */
    void jButtonOpen_actionPerformed(ActionEvent e)
    {
        // A null selected class means nothing was chosen, and the method then changes nothing, not
        // even the menu state.
        classFileChooser.show(this);
        Class c = classFileChooser.getSelectedClass();
        if(c != null) {
            // Only one inspector per class is allowed. A second attempt shows an information
            // message instead.
            if(!lookForInspector(c)) {
                try {
                    Inspector tmp = new Inspector(c);
                    AbstractManager m = new SplitPaneTopManager(tmp,pluginMenu.getPluginSettings());
                    String classifierName = tmp.getClassifierName();           
                    // The inspector, manager, combo item and card are all keyed by the same
                    // classifier name. removeManager, getCurrentInspector and actionPerformed
                    // depend on these four staying in step.
                    inspector.put(classifierName,tmp);
                    managers.put(classifierName,m);         
                    jComboBoxInspectors.addItem(classifierName);
                    // Changing the combo selection also fires its SWAP_INSPECTOR action. The card
                    // is shown explicitly as well, just after it is added.
                    jComboBoxInspectors.setSelectedItem(classifierName);
                    jPanelCenter.add(classifierName,m.getViewContainer());
                    cardLayout.show(jPanelCenter,classifierName);
                }
                catch (NoClassDefFoundError ncdf) {
                    JOptionPane.showMessageDialog(
                        this,
                        "Unable to create an inspector panel for the classifier " + c.getName(),
                        "Inspector error message",
                        JOptionPane.ERROR_MESSAGE
                    );
                    return;
                }
            } else {
                JOptionPane.showMessageDialog(
                    this,
                    "Sorry but the class " + c + " is still opened.",
                    "Inspector information message",
                    JOptionPane.INFORMATION_MESSAGE
                );
            }
            // update menu
            updateMenu();
        }
    }

    /**
     * Closing the current inspector and his manager
     */
    void jButtonClose_actionPerformed(ActionEvent e)
    {
        // Same steps as the menu's Close item: the selected name finds the current inspector,
        // which removeManager then takes out of every table, the combo and the card panel.
        String currentInspector = (String)jComboBoxInspectors.getSelectedItem();
        Inspector i = (Inspector)inspector.get(currentInspector);    
        removeManager(i);
        updateMenu();
    }

    /**
     * Closing the current Inspector and the current
     * manager displayed.
     */
    void jMenuFileClose_actionPerformed(ActionEvent e)
    {
        String currentInspector = (String)jComboBoxInspectors.getSelectedItem();
        Inspector i = (Inspector)inspector.get(currentInspector);    
        removeManager(i);
        updateMenu();
    }

    /**
     * Quitting JavInspector.
     */
    void jMenuFileExit_actionPerformed(ActionEvent e)
    {
        // Ends the whole JVM with status 0. It is also reached from processWindowEvent when the
        // window is closing.
        System.exit(0);
    }

    /**
     * Toggles the search results view.
     */
    void jButtonViewSearch_actionPerformed(ActionEvent e)
    {
        // Shares the toggle with stateChanged, so this button switches between the plain and split
        // layouts.
        showResultPanel();
    } 

    public JPanel getPanelSearch()
    {
        return panelSearch;
    }
 
    /**
     * Launching the new Search Window when we push the 
     * binocular button in the tool bar.
     */
    void jButtonGlobalSearch_actionPerformed(ActionEvent e)
    {
        // The search window is pointed at the currently selected inspector before it is shown. The
        // button is enabled only while an inspector is open.
        Inspector currentInspector = getCurrentInspector();
        searchWindow.setInspector(currentInspector);
        searchWindow.show(this);
    }

    /**
     * Exposes the result tab pane. Its tab count drives stateChanged, and removeManager empties it
     * when the last inspector closes.
     */
    public JTabbedPaneWithCloseIcons getJTabbedPaneSearch()
    {
        return jTabbedPaneSearch;
    }

    /**
     * Uses xml/essai.xsl to transform a chosen XML file
     * into a .txt file beside it.
     */
    void jMenuITransformXML_actionPerformed(ActionEvent e)
    {
        JFileChooser xmlOpener = new JFileChooser();
        xmlOpener.setFileFilter(new XMLFilter());
        xmlOpener.setDialogType(JFileChooser.OPEN_DIALOG);
        // Cancelling or closing the dialog ends the method without any message.
        int result = xmlOpener.showOpenDialog(this);
        if(result == JFileChooser.APPROVE_OPTION) {
            File f  = xmlOpener.getSelectedFile();
            if(f == null) {
                JOptionPane.showMessageDialog(this,"this file do not exist");
            } else if(!f.exists()) {
                JOptionPane.showMessageDialog(this,"this file do not exist");
            } else {
                try {

                    // The stylesheet path is relative to the process's working directory, so it is
                    // found only when the program starts from the folder that contains xml.
                    File xsl = new File("xml/essai.xsl");
                    if(xsl == null || !xsl.exists()) {
                        JOptionPane.showMessageDialog(this,"make sure that the xsl file exists");
                        return;
                    }
                    // The output is written beside the input with ".txt" appended to the full
                    // path, so /data/a.xml gives /data/a.xml.txt.
                    File txt = new File(f.getAbsolutePath().concat(".txt"));
                    // A success message appears only when the transform reports true. Any
                    // exception is reported as one generic error dialog.
                    if(TransformFile.transform(f,txt,xsl)) {
                        JOptionPane.showMessageDialog(this,"your file was transform in " + txt.getName());
                    }
                }
                catch (Exception ex) {
                    JOptionPane.showMessageDialog(this,"error while saving");
                }
            }   
        } else { // cancel
            return;       
        }

    }

    /**
     * The initialization of all swing components 
     * made in this function.
     */
    private void jbInit() throws Exception
    {
        // Layout: the toolbar in the north and the card panel in the centre. The split pane and
        // globalPanel are built at the end but only enter the window through showResultPanel.
        contentPane = (JPanel) getContentPane();
        border1 = BorderFactory.createEmptyBorder(0,2,0,2);
        border2 = BorderFactory.createEmptyBorder(0,2,0,2);
        border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,Color.darkGray,Color.gray);
        border4 = BorderFactory.createEmptyBorder(0,2,0,2);
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(514, 300));
        this.setTitle("JavInspector");
        jMenuFile.setText("File");
        jMenuFileOpen.setActionCommand("OpenClassifier");
        jMenuFileOpen.setText("Open classifier ...");
        jMenuFileOpen.addActionListener(new JavInspectorGUI_jMenuFileOpen_ActionAdapter(this));
        //toolbar buttons
        jButtonOpen.setIcon(openImage);
        jButtonOpen.setSelected(true);
        jButtonOpen.setText("");
        jButtonOpen.addActionListener(new JavInspectorGUI_jButtonOpen_actionAdapter(this));
        // Setting the minimum, maximum and preferred sizes to 30 by 24 pins the toolbar button
        // size, and the same is done for the other buttons.
        jButtonOpen.setMaximumSize(new Dimension(30, 24));
        jButtonOpen.setMinimumSize(new Dimension(30, 24));
        jButtonOpen.setPreferredSize(new Dimension(30, 24));
        jButtonOpen.setToolTipText("Click here to open a new classifier and start a new inspection ");
        jButtonOpen.setActionCommand("Button1");
        jButtonGlobalSearch.setIcon(globalSearchImage);
        jButtonGlobalSearch.setText("");
        jButtonGlobalSearch.addActionListener(new JavInspectorGUI_jButtonGlobalSearch_actionAdapter(this));
        jButtonGlobalSearch.setMaximumSize(new Dimension(30, 24));
        jButtonGlobalSearch.setMinimumSize(new Dimension(30, 24));
        jButtonGlobalSearch.setPreferredSize(new Dimension(30, 24));
        jButtonGlobalSearch.setToolTipText("Launch a search on the current inspector");
        jMenuFileClose.setActionCommand("CloseInspector");
        jMenuFileClose.setText("Close inspector ...");
        jMenuFileClose.addActionListener(new JavInspectorGUI_jMenuFileClose_actionAdapter(this));
        jMenuFileExit.setActionCommand("ExitJavInspector");
        jMenuFileExit.setText("Exit JavInspector");
        jMenuFileExit.addActionListener(new JavInspectorGUI_jMenuFileExit_actionAdapter(this));
        jToolBar.setFont(new Font("Dialog", Font.BOLD, 10));
        jToolBar.setBorder(null);
        jToolBar.setFloatable(false);
        // The card panel must use the cardLayout field, because every show call passes
        // jPanelCenter to that same object.
        jPanelCenter.setLayout(cardLayout);
        jPanelSatut.setBorder(BorderFactory.createEtchedBorder());
        jPanelSatut.setMinimumSize(new Dimension(0, 0));
        jPanelSatut.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setVgap(2);
        jComboBoxInspectors.setBackground(Color.white);
        jComboBoxInspectors.setBorder(border3);
        jComboBoxInspectors.setDebugGraphicsOptions(0);
        jComboBoxInspectors.setMaximumSize(new Dimension(200, 20));
        jComboBoxInspectors.setMinimumSize(new Dimension(26, 20));
        jComboBoxInspectors.setPreferredSize(new Dimension(85, 20));
        jComboBoxInspectors.setToolTipText("Change the current inspector");
        jButtonClose.setIcon(closeImage);
        jButtonClose.setMaximumSize(new Dimension(30, 24));
        jButtonClose.setMinimumSize(new Dimension(30, 24));
        jButtonClose.setPreferredSize(new Dimension(30, 24));
        jButtonClose.setToolTipText("Close the current inspector");
        jButtonClose.addActionListener(new JavInspectorGUI_jButtonClose_actionAdapter(this));
        jLabel1.setBorder(border4);
        jLabel1.setText("Inspectors ");
        jButtonViewSearch.setBorder(null);
        jButtonViewSearch.setMaximumSize(new Dimension(30, 24));
        jButtonViewSearch.setMinimumSize(new Dimension(30, 24));
        jButtonViewSearch.setPreferredSize(new Dimension(30, 24));
        jButtonViewSearch.setToolTipText("View searches results");
        jButtonViewSearch.setIcon(viewSearch);
        jButtonViewSearch.addActionListener(new JavInspectorGUI_jButtonViewSearch_actionAdapter(this));
        contentPane.setBorder(null);
        contentPane.setMinimumSize(new Dimension(0, 0));
        panelSearch.setBorder(null);
        panelSearch.setMaximumSize(new Dimension(900, 900));
        globalPanel.setBorder(null);
        jMenuITransformXML.setText("Transform XML file");
        jMenuITransformXML.addActionListener(new JavInspectorGUI_jMenuITransformXML_actionAdapter(this));
        jPanelCenter.setMinimumSize(new Dimension(0, 0));
        jTabbedPaneSearch.setToolTipText("Search results");   
        
        // Toolbar order: Open, separator, global search, view search, separator, label, and then
        // the combo and Close button, which are appended further down.
        jToolBar.add(jButtonOpen);
        jToolBar.addSeparator();
        jToolBar.add(jButtonGlobalSearch);
        jToolBar.add(jButtonViewSearch, null);
        jToolBar.addSeparator();
        jToolBar.add(jLabel1, null);
        jMenuFile.add(jMenuFileOpen);
        jMenuFile.add(jMenuFileClose);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuITransformXML);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuFileExit);
        jMenuBarGlobal.add(jMenuFile);
        this.setJMenuBar(jMenuBarGlobal);
        contentPane.add(jToolBar, BorderLayout.NORTH);
        contentPane.add(jPanelCenter, BorderLayout.CENTER);
        // This is the first card added, so CardLayout shows it until the constructor switches to
        // the help card.
        jPanelCenter.add(jPanelSatut, "jPanelSatut");
        jToolBar.add(jComboBoxInspectors, null);
        jToolBar.add(jButtonClose, null);
        jToolBar.addSeparator();

        // finally initialize ...  
        jSplitPane = new JSplitPane();
        jSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // Initial divider height of 300 pixels. The same field later remembers the user's divider
        // position between toggles.
        lastDividerLocation = 300;
        jSplitPane.setDividerLocation(lastDividerLocation);
        jSplitPane.setLastDividerLocation(500);
        globalPanel.setLayout(new BorderLayout());
        globalPanel.add(jSplitPane,BorderLayout.CENTER);
        jSplitPane.setDividerLocation(lastDividerLocation);
        panelSearch.add(new JLabel("ICI CONNARD"));
        // Registered last, so the result tabs report changes to stateChanged on this frame.
        jTabbedPaneSearch.addChangeListener(this);
    }
}
