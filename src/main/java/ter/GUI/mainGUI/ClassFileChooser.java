/*
 * Provides a modal dialog that loads one class into memory and keeps it for the caller to read
 * after the dialog closes. Four mutually exclusive radio buttons choose the source: Name and File
 * go through a shared FileClassLoader, JAR builds a new JARClassLoader from the path field, and
 * URL uses a shared URLClassLoader. Choosing a source enables only the text fields and Find button
 * that source reads, and Find fills the path field from a file chooser. The caller opens it with
 * show(parent), which blocks until the dialog is hidden, then reads getSelectedClass(), which is
 * null unless a load succeeded during that showing.
 */
package ter.GUI.mainGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import ter.API.ClassLoader.FileClassLoader;
import ter.API.ClassLoader.GeneralClassLoader;
import ter.API.ClassLoader.JARClassLoader;
import ter.API.ClassLoader.URLClassLoader;

/**
 * This class is a file browser. It allows to load a class file into memory
 */

public class ClassFileChooser extends JDialog {

	JPanel jPanelTop = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelFilePath = new JPanel();
	JLabel jLabel1 = new JLabel();
	JTextField jTextFileName = new JTextField();
	JButton jButton1 = new JButton();

	Border border1;
	TitledBorder titledBorder1;
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Class loaded by the last successful Load; show() clears it to null, so it stays null after a
	 * cancelled or failed showing.
	 */
	Class resultClass = null;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanelBottom = new JPanel();
	JButton jButtonClose = new JButton();
	JButton jButtonLoad = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel jPanelButtons = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanelMiddle = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	TitledBorder titledBorder2;
	JPanel jPanelRadio = new JPanel();
	JPanel jPanelMiddleBottom = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	JRadioButton jRadioButtonJAR = new JRadioButton();
	JRadioButton jRadioButtonURL = new JRadioButton();
	JRadioButton jRadioButtonName = new JRadioButton();
	JRadioButton jRadioButtonFile = new JRadioButton();
	ButtonGroup buttonGroup = new ButtonGroup();
	JLabel jLabel2 = new JLabel();
	JTextField jTextFieldClassName = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * Shared by the File and Name sources; its prefix and replacement char persist between loads
	 * until show() resets them.
	 */
	private FileClassLoader fcl = new FileClassLoader("");
	private JARClassLoader jcl = null;
	/**
	 * Used for the URL source, with the class name read from the path field.
	 */
	private URLClassLoader ucl = new URLClassLoader("");
	private JarFilter jarFilter = new JarFilter();
	/**
	 * Applied to the Find dialog for the File source; jarFilter is applied for the JAR source
	 * instead.
	 */
	private ClassFilter classFilter = new ClassFilter();
	TitledBorder titledBorder3;

	public ClassFileChooser(Frame frame) throws HeadlessException {
		super(frame);
		myInit();

	}

	/**
	 * Builds the components, then sets enabled states to match the Name button that jbInit selects
	 * by default, so only the class-name field starts active. An exception from jbInit is printed
	 * and construction continues.
	 */
	private void myInit() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		jButton1.setEnabled(false);
		jTextFileName.setEnabled(false);
		jTextFileName.setColumns(5);
		jTextFieldClassName.setEnabled(true);
		jTextFieldClassName.setColumns(5);
		this.setFocusTraversalPolicy(new LayoutFocusTraversalPolicy());
		// Sizes the dialog to its preferred layout before the first showing.
		pack();

	}

	/**
	 * Packs first so the size used is the preferred one, then centres the dialog over the
	 * component. Example: component at (100, 50) sized 600x400 and dialog 450x200 gives (100 + 75,
	 * 50 + 100) = (175, 150). The component must be showing on screen, as getLocationOnScreen
	 * throws otherwise.
	 */
	public static void showDialogCenteredOverComponent(Dialog dialog, Component component) {
		dialog.pack();
		Point compLocation = component.getLocationOnScreen();
		Dimension compSize = component.getSize();
		Dimension dialogSize = dialog.getSize();
		dialog.setLocation(compLocation.x + (compSize.width - dialogSize.width) / 2, compLocation.y + (compSize.height - dialogSize.height) / 2);

	}

	public Class getSelectedClass() {
		return resultClass;
	}

	public void show(Component parent) {
		// Positions the dialog before calling show(), which blocks because the dialog is modal.
		ClassFileChooser.showDialogCenteredOverComponent(this, parent);
		this.show();
	}

	public void show() {
		// Resets per-showing state so a previous result or a File-mode replacement char does not
		// carry into this showing.
		this.resultClass = null;
		this.fcl.setFilePrefix("");
		this.fcl.setClassNameReplacementChar('\0');
		this.jButtonLoad.setFocusPainted(true);
		// Blocks here until the dialog is hidden, because jbInit makes it modal.
		super.show();
	}

	private void jbInit() throws Exception {
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Enter the path of the file or the name");
		// Name is the default source; myInit sets field enablement to match it.
		this.jRadioButtonName.setSelected(true);

		border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
		titledBorder1 = new TitledBorder(border1, " load options :");
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "From Type : ");
		jPanelTop.setLayout(borderLayout1);
		jPanelFilePath.setLayout(gridBagLayout1);
		jLabel1.setText("Path");
		jButton1.setToolTipText("Find the file to open");
		jButton1.setVerifyInputWhenFocusTarget(true);
		jButton1.setActionCommand("Find");
		jButton1.setSelected(false);
		jButton1.setText("Find...");
		// Each control forwards its events to a handler method below through a small adapter
		// class.
		jButton1.addActionListener(new ClassFileChooser_jButton1_actionAdapter(this));
		this.getContentPane().setLayout(borderLayout2);
		borderLayout1.setHgap(0);
		borderLayout1.setVgap(5);
		jPanelFilePath.setAlignmentX((float) 0.5);
		jTextFileName.setToolTipText("");
		jTextFileName.setText("");
		jTextFileName.addKeyListener(new ClassFileChooser_jTextFileName_keyAdapter(this));
		// Both text fields share one key adapter, so the same key handler serves either field.
		jTextFieldClassName.addKeyListener(new ClassFileChooser_jTextFileName_keyAdapter(this));
		// Closing only hides the dialog, so the same instance, its loaders and its result can be
		// reused on the next show().
		this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		this.setModal(true);
		this.setResizable(false);
		this.setTitle("Load a Class File");
		jPanelTop.setBorder(null);
		jPanelTop.setDebugGraphicsOptions(0);
		jPanelTop.setMinimumSize(new Dimension(444, 120));
		jButtonClose.setText("Cancel");
		jButtonClose.addActionListener(new ClassFileChooser_jButtonClose_actionAdapter(this));
		jButtonLoad.setText("Load");
		jButtonLoad.addActionListener(new ClassFileChooser_jButtonLoad_actionAdapter(this));
		flowLayout1.setHgap(60);
		flowLayout1.setVgap(5);
		jPanelButtons.setLayout(flowLayout1);
		jPanelBottom.setLayout(borderLayout3);
		jPanelMiddle.setLayout(borderLayout4);
		jPanelRadio.setBorder(titledBorder2);
		jPanelRadio.setMinimumSize(new Dimension(280, 60));
		jPanelRadio.setPreferredSize(new Dimension(300, 60));
		jPanelRadio.setToolTipText("");
		jPanelRadio.setLayout(flowLayout2);
		jRadioButtonJAR.setText("JAR");
		jRadioButtonJAR.addActionListener(new ClassFileChooser_jRadioButton_actionAdapter(this));
		jRadioButtonURL.setText("URL");
		jRadioButtonURL.addActionListener(new ClassFileChooser_jRadioButton_actionAdapter(this));
		jRadioButtonName.setText("Name");
		jRadioButtonName.addActionListener(new ClassFileChooser_jRadioButton_actionAdapter(this));
		jRadioButtonFile.setText("File");
		jRadioButtonFile.addActionListener(new ClassFileChooser_jRadioButton_actionAdapter(this));
		flowLayout2.setHgap(30);
		jLabel2.setText("Name");
		jPanelMiddleBottom.setLayout(gridBagLayout2);
		jTextFieldClassName.setText("");
		jPanelMiddle.setBorder(titledBorder3);
		jPanelRadio.add(jRadioButtonName, null);
		jPanelRadio.add(jRadioButtonFile, null);
		jPanelRadio.add(jRadioButtonJAR, null);
		jPanelRadio.add(jRadioButtonURL, null);
		this.getContentPane().add(jPanelTop, BorderLayout.CENTER);
		jPanelTop.add(jPanelRadio, BorderLayout.NORTH);
		jPanelTop.add(jPanelBottom, BorderLayout.SOUTH);
		// Path row: label in column 0, path field in column 1 taking all extra width (weightx
		// 1.0), Find button in column 2.
		jPanelFilePath.add(jTextFileName, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(8, 30, 0, 0), 271,
				0));
		jPanelFilePath.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 19, 0, 49), 0, -3));
		jPanelFilePath.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 28, 0, 0), 11, 0));
		jPanelButtons.add(jButtonLoad, null);
		jPanelButtons.add(jButtonClose, null);
		jPanelBottom.add(jPanelMiddle, BorderLayout.CENTER);
		jPanelBottom.add(jPanelButtons, BorderLayout.SOUTH);
		jPanelMiddle.add(jPanelFilePath, BorderLayout.SOUTH);
		jPanelMiddle.add(jPanelMiddleBottom, BorderLayout.NORTH);
		// Grouping makes the four source buttons mutually exclusive, so with Name preselected
		// exactly one branch in the load handler applies.
		buttonGroup.add(jRadioButtonName);
		buttonGroup.add(jRadioButtonFile);
		buttonGroup.add(jRadioButtonJAR);
		buttonGroup.add(jRadioButtonURL);
		jPanelMiddleBottom.add(jLabel2,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 30, 0, 0), 18, 6));
		jPanelMiddleBottom.add(jTextFieldClassName,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 14, 0, 130), 268, 0));
	}

	/////////////////////////////////////////////////////////////
	// Event handlers
	//

	protected void jButton1_actionPerformed(ActionEvent e) {
		// find the file

		JFileChooser jfc = new JFileChooser();

		// Only File and JAR enable this button, so only their filters are set here.
		if (jRadioButtonFile.isSelected()) {
			jfc.setFileFilter(this.classFilter);
		} else if (jRadioButtonJAR.isSelected()) {
			jfc.setFileFilter(this.jarFilter);
		}

		// On cancel the path field keeps its previous text.
		if (jfc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			this.jTextFileName.setText(jfc.getSelectedFile().getAbsolutePath());
		}
	}

	/**
	 * Picks a loader and a class-name source from the selected radio button, strips a trailing
	 * .class, and loads. On any failure it shows an error dialog and returns with the dialog still
	 * open and resultClass unchanged; only success hides it.
	 */
	protected void jButtonLoad_actionPerformed(ActionEvent e) {
		// the user wants to load a class, perhaps we should give it to him
		GeneralClassLoader cl = null;
		String className = null;

		if (jRadioButtonFile.isSelected()) {
			cl = fcl;
			className = this.jTextFileName.getText();
			// Sets the file separator as replacement char on the shared loader; the setting stays
			// until show() resets it.
			cl.setClassNameReplacementChar(File.separatorChar);
		} else if (jRadioButtonName.isSelected()) {
			// Sets no replacement char, so it uses whatever fcl currently holds: '\0' after
			// show(), or the separator if File mode loaded earlier in the same showing.
			cl = fcl;
			className = this.jTextFieldClassName.getText();
		} else if (jRadioButtonJAR.isSelected()) {
			try {
				// A new loader is built from the trimmed path on every JAR load; an IOException is
				// shown and the load aborts.
				cl = new JARClassLoader(jTextFileName.getText().trim());
			} catch (IOException exc) {
				JOptionPane.showMessageDialog(this, exc.getMessage(), exc.getClass().getName(), JOptionPane.ERROR_MESSAGE);
				return;
			}

			// JAR mode reads the class name from the name field, with '/' as replacement char.
			cl.setClassNameReplacementChar('/');
			className = jTextFieldClassName.getText();
		} else if (jRadioButtonURL.isSelected()) {
			cl = ucl;
			// URL mode reads its target from the path field, not the name field.
			className = jTextFileName.getText();
		}

		try {
			String aName = className.trim();

			// Example: "Foo.class" (9 chars) becomes substring(0, 3) = "Foo"; a name without the
			// suffix is passed on as typed, trimmed.
			if (aName.endsWith(".class")) {
				aName = aName.substring(0, aName.length() - 6);
			}

			this.resultClass = cl.loadClass(aName);
		} catch (ClassNotFoundException ex) {
			javax.swing.JOptionPane.showMessageDialog(this, "The specified class could not be found", ex.getClass().getName(), JOptionPane.ERROR_MESSAGE);
			return;
		}

		catch (NoClassDefFoundError ex) {
			// NoClassDefFoundError is a LinkageError subclass, so its catch must stay before the
			// LinkageError one to compile and to give the narrower message.
			javax.swing.JOptionPane.showMessageDialog(this, "The specified class could not be loaded", ex.getClass().getName(), JOptionPane.ERROR_MESSAGE);
			return;
		} catch (LinkageError ex) {
			javax.swing.JOptionPane.showMessageDialog(this, "The specified class could not be loaded" + "or is already loaded", ex.getClass().getName(), JOptionPane.ERROR_MESSAGE);
			return;
		} catch (Throwable t) {
			// Catches anything else thrown while loading, including runtime exceptions, and
			// reports its message.
			javax.swing.JOptionPane.showMessageDialog(this, "Error : " + t.getMessage(), t.getClass().getName(), JOptionPane.ERROR_MESSAGE);

			return;
		}

		// Hiding releases the blocked modal show() call, letting the caller read
		// getSelectedClass().
		this.hide();
	}

	/**
	 * Hides without touching resultClass, which show() already set to null for this showing.
	 */
	protected void jButtonClose_actionPerformed(ActionEvent e) {
		// hide the dialog

		this.hide();
	}

	/**
	 * Enables only the inputs the chosen source reads: File uses path and Find, JAR uses path,
	 * Find and name, URL uses only path, Name uses only the name field.
	 */
	protected void jRadioButton_actionPerformed(ActionEvent e) {
		if (e.getSource() == jRadioButtonFile) {
			jButton1.setEnabled(true);
			jTextFileName.setEnabled(true);
			jTextFieldClassName.setEnabled(false);
		} else if (e.getSource() == jRadioButtonJAR) {
			jButton1.setEnabled(true);
			jTextFileName.setEnabled(true);
			jTextFieldClassName.setEnabled(true);
		} else if (e.getSource() == jRadioButtonURL) {
			jButton1.setEnabled(false);
			jTextFileName.setEnabled(true);
			jTextFieldClassName.setEnabled(false);
		} else if (e.getSource() == jRadioButtonName) {
			jButton1.setEnabled(false);
			jTextFileName.setEnabled(false);
			jTextFieldClassName.setEnabled(true);
		}
	}

	protected void jTextFileName_keyTyped(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// Runs the load as if Load were clicked; passing null works because the load handler
			// never reads its event.
			this.jButtonLoad_actionPerformed(null);
		}
	}

}
