/*
 * Tests the split pane manager of the SDK, placed in a frame of its own for one class. Heritage
 * tree clicks, popup menu items and file choices are driven with synthetic mouse events. The
 * heritage tabs are the tabbed pane holding a JTree; the DAC tabs are the other one. Tests cover
 * opening heritage tabs, the detail and composition views, reusing open tabs and the divider
 * position. They also save a DAC view as XML and turn it into text through a fresh main window.
 * Account and Greeting are fixtures whose members give the expected contents, and each test gets a
 * new temporary folder.
 */
package ter.SDK.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ter.API.Inspector;
import ter.GUI.mainGUI.GuiDriver;
import ter.GUI.mainGUI.JavInspectorGUI;
import ter.GUI.mainGUI.PluginMenu;
import ter.GUI.util.CustomButton;
import ter.GUI.util.JTabbedPaneWithCloseIcons;

public class SplitPaneTopManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    JFrame frame;
    SplitPaneTopManager manager;

    /**
     * Builds the manager for the class from a new inspector and the settings of a new plugin menu,
     * and shows it in a 900 by 700 frame so the split pane has a real width.
     */
    private void show(Class c) throws Exception {
        frame = GuiDriver.onEdt(() -> {
            manager = new SplitPaneTopManager(new Inspector(c), new PluginMenu().getPluginSettings());
            JFrame f = new JFrame();
            f.getContentPane().add(manager.getViewContainer());
            f.setSize(900, 700);
            f.setVisible(true);
            return f;
        });
        GuiDriver.settle();
    }

    @After
    public void close() throws Exception {
        // Every test calls show, so a frame exists to dispose here.
        GuiDriver.onEdt(() -> frame.dispose());
    }

    private JTabbedPaneWithCloseIcons heritageTabs() {
        return (JTabbedPaneWithCloseIcons) SwingUtilities.getAncestorOfClass(JTabbedPaneWithCloseIcons.class,
            GuiDriver.find(manager.getViewContainer(), JTree.class, t -> true));
    }

    /**
     * The DAC tabs are the first closable tabbed pane that is not the heritage one.
     */
    private JTabbedPaneWithCloseIcons dacTabs() {
        return GuiDriver.find(manager.getViewContainer(), JTabbedPaneWithCloseIcons.class, t -> t != heritageTabs());
    }

    /** Clicks the node of the class in the heritage tree of the selected tab. */
    private void clickNode(String className, int button, int count) throws Exception {
        GuiDriver.onEdt(() -> {
            JTree tree = GuiDriver.find((java.awt.Container) heritageTabs().getSelectedComponent(), JTree.class, t -> true);
            // The row count is reread each pass, so rows revealed by an expansion are expanded too
            // and deep ancestors like List become visible.
            for (int row = 0; row < tree.getRowCount(); row++) {
                tree.expandRow(row);
            }
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (tree.getPathForRow(row).getLastPathComponent().toString().equals(className)) {
                    Rectangle r = tree.getRowBounds(row);
                    // The click lands 5 pixels inside the row; it is a popup trigger only for the
                    // right button.
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        r.x + 5, r.y + 5, count, button == MouseEvent.BUTTON3, button));
                    return;
                }
            }
            // Thrown inside the event dispatch thread task when no row matches.
            throw new AssertionError(className + " not in the tree");
        });
        GuiDriver.settle();
    }

    private void doubleClick(Component c) throws Exception {
        // A click count of 2 makes the event a double click at point (2, 2).
        GuiDriver.onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
            2, 2, 2, false, MouseEvent.BUTTON1)));
        GuiDriver.settle();
    }

    private void showDacView(String className) throws Exception {
        clickNode(className, MouseEvent.BUTTON3, 1);
        // Popup menu items are looked up in the frame's layered pane, keeping only the one being
        // shown.
        GuiDriver.onEdt(() -> GuiDriver.find(frame.getLayeredPane(), JMenuItem.class,
            i -> i.getText().equals("Show DAC view") && i.isShowing()).doClick());
        GuiDriver.settle();
    }

    @Test
    public void doubleClickOnAClassOfTheTreeOpensItsHeritageTab() throws Exception {
        show(java.util.ArrayList.class);
        clickNode("java.util.AbstractList", MouseEvent.BUTTON1, 2);
        assertEquals(2, heritageTabs().getTabCount());
        // Heritage tabs are titled with the simple class name, placed after the first tab.
        assertEquals("AbstractList", heritageTabs().getTitleAt(1));
        clickNode("java.util.List", MouseEvent.BUTTON1, 2);
        assertEquals("List", heritageTabs().getTitleAt(2));
    }

    @Test
    public void showDacViewAddsTheDetailAndCompositionViewsWhoseTypesOpenTheirHeritage() throws Exception {
        show(Account.class);
        showDacView("ter.SDK.manager.Account");
        assertEquals("Account", dacTabs().getTitleAt(0));
        JTabbedPane views = (JTabbedPane) dacTabs().getComponentAt(0);
        assertEquals("Detail view", views.getTitleAt(0));
        assertEquals("Composition view", views.getTitleAt(1));

        // The Detail view has a button for the String type of Account's owner field; double
        // clicking it opens String's heritage in a new last tab.
        CustomButton owner = GuiDriver.find((java.awt.Container) views.getComponentAt(0), CustomButton.class,
            b -> b.getClasse() == String.class);
        doubleClick(owner);
        assertEquals("String", heritageTabs().getTitleAt(heritageTabs().getTabCount() - 1));
        // The Composition view has a button for Date, the type of the opened field.
        CustomButton date = GuiDriver.find((java.awt.Container) views.getComponentAt(1), CustomButton.class,
            b -> b.getClasse() == java.util.Date.class);
        doubleClick(date);
        assertEquals("Date", heritageTabs().getTitleAt(heritageTabs().getTabCount() - 1));
    }

    @Test
    public void theDividerIsPutAtThirtyPercentThenStaysWhereTheUserMovesIt() throws Exception {
        show(java.util.ArrayList.class);
        JSplitPane split = manager.getJSplitPane1();
        // The first position is 30 percent of the width left after the divider; for a width of 884
        // and a divider of 10 it is (874 * .3) rounded down, so 262.
        assertEquals((int) ((split.getWidth() - split.getDividerSize()) * .3), split.getDividerLocation());
        int moved = GuiDriver.onEdt(() -> {
            split.setDividerLocation(500);
            Container panel = manager.getViewContainer();
            // Painting after the move must not put the divider back at 30 percent.
            panel.paint(new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
            return split.getDividerLocation();
        });
        assertEquals(500, moved);
    }

    @Test
    public void askingAgainForAnOpenClassSelectsItsTab() throws Exception {
        show(java.util.ArrayList.class);
        showDacView("java.util.ArrayList");
        showDacView("java.util.AbstractList");
        showDacView("java.util.ArrayList");
        // Showing ArrayList's DAC view a second time selects its tab instead of adding another.
        assertEquals("ArrayList", dacTabs().getTitleAt(dacTabs().getSelectedIndex()));

        clickNode("java.util.AbstractList", MouseEvent.BUTTON1, 2);
        clickNode("java.util.List", MouseEvent.BUTTON1, 2);
        // With the first tab selected, a double click on AbstractList must select its heritage
        // tab, which is already open.
        GuiDriver.onEdt(() -> heritageTabs().setSelectedIndex(0));
        clickNode("java.util.AbstractList", MouseEvent.BUTTON1, 2);
        assertEquals("AbstractList", heritageTabs().getTitleAt(heritageTabs().getSelectedIndex()));
    }

    /** Shows the DAC view of the class and saves it with "Save as ..." under its lower case name. */
    private File saveAs(Class c) throws Exception {
        show(c);
        showDacView(c.getName());
        Component panel = GuiDriver.onEdt(() -> {
            // The panel to right click is the one with a mouse listener whose class name contains
            // PopupListener.
            for (Component p : GuiDriver.findAll(dacTabs(), JPanel.class)) {
                for (java.awt.event.MouseListener l : p.getMouseListeners()) {
                    if (l.getClass().getName().contains("PopupListener")) {
                        return p;
                    }
                }
            }
            return null;
        });
        // A right button press flagged as popup trigger opens the menu holding "Save as ...".
        GuiDriver.onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
            0, 10, 10, 1, true, MouseEvent.BUTTON3)));
        // Clicked through invokeLater so the test thread can answer the file chooser that opens.
        SwingUtilities.invokeLater(() -> GuiDriver.find(frame.getLayeredPane(), JMenuItem.class,
            i -> i.getText().equals("Save as ...") && i.isShowing()).doClick());
        String name = c.getSimpleName().toLowerCase();
        GuiDriver.chooseFile(new File(tmp.getRoot(), name));
        GuiDriver.settle();
        // The chosen base name gets ".xml" added.
        return new File(tmp.getRoot(), name + ".xml");
    }

    /** Transforms the file with File > Transform XML file and returns the message shown. */
    private String transform(File xml) throws Exception {
        // Transforming needs the main window, so a GUI is started here and disposed once its
        // message is read.
        JavInspectorGUI gui = GuiDriver.startGui();
        AbstractButton transform = GuiDriver.find(
            GuiDriver.find(gui.getJMenuBar(), javax.swing.JMenu.class, m -> "File".equals(m.getText())).getPopupMenu(),
            AbstractButton.class, b -> "Transform XML file".equals(b.getText()));
        SwingUtilities.invokeLater(transform::doClick);
        GuiDriver.chooseFile(xml);
        String message = GuiDriver.closeMessage();
        GuiDriver.onEdt(() -> gui.dispose());
        return message;
    }

    @Test
    public void saveAsWritesTheXmlThatTransformTurnsIntoText() throws Exception {
        File xml = saveAs(Account.class);
        String saved = new String(Files.readAllBytes(xml.toPath()));
        // The XML puts each member on its own line between section tags, e.g. the LIMIT constant
        // inside static-fields.
        assertTrue(saved, saved.contains("<static-fields>\npublic static final int LIMIT = 10;\n</static-fields>"));
        assertTrue(saved, saved.contains("<getter-methods>\npublic java.lang.String getOwner()"));

        // The text file is named after the XML file with ".txt" added.
        assertEquals("your file was transform in account.xml.txt", transform(xml));
        String text = new String(Files.readAllBytes(new File(tmp.getRoot(), "account.xml.txt").toPath()));
        for (String section : new String[] {"class-name", "instance-fields", "static-fields", "constructors", "instance-methods",
                "static-methods", "getter-methods", "setter-methods", "internal-classes"}) {
            assertTrue(section + " in " + text, text.contains("==== " + section + " ===="));
        }
        assertTrue(text, text.contains("public void setOwner"));

        // A file that is not XML gets the corrupted file message.
        File notXml = tmp.newFile("notes.xml");
        Files.write(notXml.toPath(), "just words".getBytes());
        assertEquals("Your xml file seems to be corrupted", transform(notXml));
    }

    @Test
    public void saveAsWritesXmlThatHoldsReservedAndAccentedCharacters() throws Exception {
        File xml = saveAs(Greeting.class);
        assertEquals("your file was transform in greeting.xml.txt", transform(xml));
        // Read as UTF-8 so the accented character matches the expected string.
        String text = new String(Files.readAllBytes(new File(tmp.getRoot(), "greeting.xml.txt").toPath()), "UTF-8");
        assertTrue(text, text.contains("hello & welcome"));
        assertTrue(text, text.contains("caf\u00e9"));
    }
}

/**
 * Its constants hold an XML reserved character and an accented one, to check both survive saving
 * and transforming.
 */
class Greeting {
    public static final String GREETING = "hello & welcome";
    public static final String CAFE = "caf\u00e9";
}

/**
 * Fixture for the DAC view: a static constant, a String field, a Date field, a getter and setter
 * pair, a method taking a Date and an inner class give content to the sections checked above.
 */
class Account {
    public static final int LIMIT = 10;
    private String owner;
    private java.util.Date opened;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean openedBefore(java.util.Date date) {
        return opened.before(date);
    }

    class Entry {
    }
}
