package ter.API.Search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.SearchEngineException;
import ter.API.Inspector;
import ter.GUI.mainGUI.JavInspectorGUI;
import ter.GUI.search.ResultSearch;
import ter.GUI.search.SimpleSearch;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.GUI.util.VerticalFlowLayout;

/**
 * 
 * Primary panel that manage the searching of the application. It uses the
 * services of the Inspector object representing the loaded project. It uses an
 * ArrayList of result to build a new tab in the result panel giving the result.
 * 
 */
public class SearchWindow extends JDialog {
	/**
	 * the main gui
	 */
	private JavInspectorGUI mainGUI;

	private JButton buttonSubmitSimple;

	/**
	 * Reference on the main GUI frame
	 */
	private Frame parentFrame;
	SimpleSearch ss;
	/**
	 * Useful to show result of a search
	 */
	private JTabbedPaneWithCloseIcons jtabbedPaneRef;

	/**
	 * To name search panel in the result panel
	 */
	private int searchCount = 0;

	private JPanel panel1 = new JPanel();

	private BorderLayout borderLayout1 = new BorderLayout();

	private TitledBorder titledBorder1;
	Inspector currentInspector;

	/**
	 * Constructor
	 */
	public SearchWindow(Frame frame, String title, boolean modal) {
		// The frame is cast to JavInspectorGUI here and in setInspector. Any other Frame fails
		// with a ClassCastException before jbInit runs.
		super(frame, title, modal);
		parentFrame = frame;
		((JavInspectorGUI) parentFrame).getPanelSearch().setBackground(Color.white);
		jtabbedPaneRef = ((JavInspectorGUI) parentFrame).getJTabbedPaneSearch();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Constructor
	 */
	public SearchWindow(Frame frame) {

		// mainGUI is assigned only by this constructor. A window built with the three-argument
		// constructor leaves it null, and getMainGUI then returns null.
		this(frame, "", true);
		mainGUI = (JavInspectorGUI) frame;
	}

	/**
	 * this method is called to properly set the SearchWindow whith the good
	 * Inspector
	 * 
	 * It creates a SimpleSearch and draw it to the panel
	 * 
	 */
	public void setInspector(Inspector inspector) {
		// Clears the previous SimpleSearch so that repeated calls replace the panel content
		// instead of stacking it.
		panel1.removeAll();
		JPanel resultPanel = ((JavInspectorGUI) parentFrame).getPanelSearch();
		currentInspector = inspector;
		ss = new SimpleSearch(inspector, resultPanel, this);

		panel1.setLayout(new VerticalFlowLayout());
		panel1.add(ss);
		// Must run after ss is created, because the listener is attached to ss's button and reads
		// ss when clicked.
		buildSubmitSimpleSearchButton();

	}

	/**
	 * 
	 * shows a JDialog
	 * 
	 */
	public void show(Component parent) {
		// This packs and centres the dialog over the parent. The fixed size and screen-centred
		// location set below then override both.
		SearchWindow.showDialogCenteredOverComponent(this, parent);
		setSize(new Dimension(330, 230));
		setResizable(false);
		// centering in the screen
		Dimension mainScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenWidth = mainScreenSize.width;
		int screenHeight = mainScreenSize.height;
		int windowWitdh = getSize().width;
		int windowHeight = getSize().height;
		// The window is centred on the screen and raised 150 pixels. For example, a 1920x1080
		// screen and a 330x230 window give (795, 275).
		this.setLocation((screenWidth - windowWitdh) / 2, (screenHeight - windowHeight) / 2 - 150);

		try {
			show();
		} catch (Throwable throwable) {
			throw throwable;
		}

	}

	public static void showDialogCenteredOverComponent(Dialog dialog, Component component) {
		dialog.pack();
		// getLocationOnScreen requires the component to be showing on screen. Otherwise AWT throws
		// IllegalComponentStateException.
		Point compLocation = component.getLocationOnScreen();
		Dimension compSize = component.getSize();
		Dimension dialogSize = dialog.getSize();
		// For example, a component at (100, 50) sized 800x600 with a 330x230 dialog places the
		// dialog at (335, 235).
		dialog.setLocation(compLocation.x + (compSize.width - dialogSize.width) / 2, compLocation.y + (compSize.height - dialogSize.height) / 2);

	}

	public JavInspectorGUI getMainGUI() {
		return mainGUI;
	}

	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Search");
		panel1.setLayout(borderLayout1);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setTitle("Search window");
		panel1.setBorder(titledBorder1);
		panel1.setMinimumSize(new Dimension(200, 130));
		panel1.setPreferredSize(new Dimension(200, 130));
		this.getContentPane().add(panel1);
	}

	/**
	 * 
	 * actionPerformed on the submit button
	 */
	final void ValidateQuery_actionPerformed(ActionEvent e) {
		// Create and show the Result Panel
		// and hide the search panel
		ArrayList al = null;
		try {

			// When a search fails, the error is shown and the dialog stays open. No tab is added
			// and searchCount is unchanged.
			al = ss.getEs().search();
		} catch (SearchEngineException ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, ex.getMessage(), "Error during the search", JOptionPane.ERROR_MESSAGE);
			return;
		}
		ResultSearch rs = new ResultSearch(al);
		// Tabs are titled "search 0", "search 1" and so on. The counter advances only after a
		// successful search, and numbers are never reused when tabs are closed.
		jtabbedPaneRef.addTab("search " + searchCount, rs);
		// addTab appends at the end, so this selects the tab just added.
		jtabbedPaneRef.setSelectedIndex(jtabbedPaneRef.getTabCount() - 1);
		searchCount++;
		this.setVisible(false);
		mainGUI.showResultPanel(true);
	}

	public JTabbedPaneWithCloseIcons getJtabbedPaneRef() {
		return jtabbedPaneRef;
	}

	public JButton getButtonSubmitSimple() {
		return buttonSubmitSimple;
	}

	private void buildSubmitSimpleSearchButton() {
		buttonSubmitSimple = ss.getJButtonSubmitSimpleSearch();
		buttonSubmitSimple.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String chosen = (String) ss.getChoiceCombo().getSelectedItem();
				// The selected item must be a String. "All Classifier" must match the combo entry
				// exactly; any other entry is taken as a classifier name.
				if (chosen.compareTo("All Classifier") == 0) {
					ss.setInspector(currentInspector);
				} else {
					ClassifierAnalyser ca = currentInspector.getClassifierAnalyser(chosen);
					ss.setClassifier(ca);
				}

				// The search scope is set above, before the query runs.
				ValidateQuery_actionPerformed(e);
			}
		});

	}

	public SimpleSearch getSs() {
		return ss;
	}

	public Inspector getCurrentInspector() {
		return currentInspector;
	}
}
