/*
 * Drives the main window through searches. ArrayList is opened once by name, and each search is
 * launched from the toolbar and adds a result tab. The JTree in that tab is read back as members
 * and checked by reflection, and tabs are closed by clicking their painted cross. All tests share
 * the one window and its tab pane. The last test closes the inspector and reopens ArrayList, so
 * the window is left as the others expect. One more test uses a SearchFrontEnd panel on its own.
 */
package ter.API.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Test;

import ter.API.Inspector;
import ter.GUI.mainGUI.GuiDriver;
import ter.GUI.mainGUI.JavInspectorGUI;
import ter.GUI.search.AdvancedSearch;
import ter.GUI.util.CloseTabIcon;
import ter.GUI.util.JTabbedPaneWithCloseIcons;

public class SearchWindowTest {

    static JavInspectorGUI gui;
    static JTabbedPaneWithCloseIcons tabs;

    @BeforeClass
    public static void openArrayList() throws Exception {
        gui = GuiDriver.startGui();
        tabs = gui.getJTabbedPaneSearch();
        GuiDriver.open(gui, "Name", "", "java.util.ArrayList");
        GuiDriver.settle();
    }

    /**
     * The toolbar buttons are found by their tooltip text.
     */
    private static AbstractButton toolbar(String tip) {
        return GuiDriver.find(gui, AbstractButton.class, b -> tip.equals(b.getToolTipText()));
    }

    /** Searches the name over the chosen classifier; returns the members of the tree of the new tab. */
    private static java.util.List<Member> search(String name, String classifier) throws Exception {
        // The click is queued rather than waited for, so the test thread stays free to wait for
        // the search window the click opens.
        SwingUtilities.invokeLater(toolbar("Launch a search on the current inspector")::doClick);
        SearchWindow window = GuiDriver.waitForWindow(SearchWindow.class, w -> true);
        // The tab count before the search is the index the new result tab is expected to take.
        int before = tabs.getTabCount();
        GuiDriver.onEdt(() -> {
            window.getSs().getChoiceCombo().setSelectedItem(classifier);
            // The name box is the combo whose first item is the placeholder prompt, excluding any
            // combo inside an AdvancedSearch panel.
            JComboBox nameBox = GuiDriver.find(window, JComboBox.class, c -> c.getItemCount() > 0
                && "Input a pattern to search".equals(c.getItemAt(0))
                && SwingUtilities.getAncestorOfClass(AdvancedSearch.class, c) == null);
            nameBox.setSelectedItem(name);
            GuiDriver.button(window, "search").doClick();
        });
        GuiDriver.settle();
        assertTrue(tabs.getTitleAt(before).startsWith("search "));
        assertTrue(tabs.isShowing());
        // Only the tree of the selected tab is showing, so this reads the tree of the new tab.
        TreeModel tree = GuiDriver.find(tabs, JTree.class, t -> t.isShowing()).getModel();
        java.util.List<Member> members = new ArrayList<>();
        Object root = tree.getRoot();
        // Walks root, then class nodes, then kind nodes, then member leaves. Each kind node's text
        // must equal the simple class name of its members, such as Method, so a member filed under
        // the wrong kind fails.
        for (int c = 0; c < tree.getChildCount(root); c++) {
            Object classNode = tree.getChild(root, c);
            for (int k = 0; k < tree.getChildCount(classNode); k++) {
                Object kind = tree.getChild(classNode, k);
                for (int m = 0; m < tree.getChildCount(kind); m++) {
                    Member member = (Member) ((javax.swing.tree.DefaultMutableTreeNode) tree.getChild(kind, m)).getUserObject();
                    assertEquals(kind.toString(), member.getClass().getSimpleName());
                    members.add(member);
                }
            }
        }
        return members;
    }

    private static void closeTab(int index) throws Exception {
        GuiDriver.onEdt(() -> {
            // CloseTabIcon records its bounds only when painted, so the tabs are first painted
            // into an off-screen image. The click then lands two pixels inside the cross.
            tabs.paint(new BufferedImage(tabs.getWidth(), tabs.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
            java.awt.Rectangle cross = ((CloseTabIcon) tabs.getIconAt(index)).getBounds();
            tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                cross.x + 2, cross.y + 2, 1, false, MouseEvent.BUTTON1));
        });
        GuiDriver.settle();
    }

    @Test
    public void searchByNameListsTheMembersInNewTabsThatTheirCrossesClose() throws Exception {
        // The three searches add three tabs. The last one, which finds nothing, still adds a tab
        // because search asserts a new title.
        java.util.List<Member> all = search("add", "All Classifier");
        assertFalse(all.isEmpty());
        for (Member m : all) {
            assertEquals("add", m.getName());
        }
        java.util.List<Member> own = search("add", "java.util.ArrayList");
        // Scoped to ArrayList, the result must be exactly ArrayList's declared add methods,
        // counted here by reflection.
        assertEquals(java.util.Arrays.stream(java.util.ArrayList.class.getDeclaredMethods())
            .filter(m -> m.getName().equals("add")).count(), own.size());
        for (Member m : own) {
            assertEquals(java.util.ArrayList.class, m.getDeclaringClass());
        }
        assertTrue(search("noSuchMember", "All Classifier").isEmpty());

        // The View button toggles whether the results pane is showing, so two clicks bring it
        // back.
        GuiDriver.onEdt(() -> toolbar("View searches results").doClick());
        assertFalse(tabs.isShowing());
        GuiDriver.onEdt(() -> toolbar("View searches results").doClick());
        assertTrue(tabs.isShowing());

        // Closing tab 2 and then tab 0 leaves the former middle tab at index 0. Closing that last
        // tab must hide the pane.
        String second = tabs.getTitleAt(1);
        closeTab(2);
        closeTab(0);
        assertEquals(second, tabs.getTitleAt(0));
        assertTrue(tabs.isShowing());
        closeTab(0);
        assertEquals(0, tabs.getTabCount());
        assertFalse("the last tab closed hides the results", tabs.isShowing());
    }

    @Test
    public void theSearchPanelWithoutANameKeepsTheMembersOfTheChosenProtectionAndAttribute() throws Exception {
        Set<String> found = GuiDriver.onEdt(() -> {
            // The panel is built on the event thread without a window. The buttons are clicked in
            // the order listed, then the search is run. The expected lines are the toString of
            // Integer's public static methods.
            SearchFrontEnd panel = new SearchFrontEnd(new Inspector(Integer.class).getMainClassifier());
            for (String choice : new String[] {"name", "Method", "public", "static"}) {
                GuiDriver.button(panel, choice).doClick();
            }
            GuiDriver.button(panel, "Search !").doClick();
            Set<String> lines = new HashSet<>();
            for (JLabel line : GuiDriver.findAll(panel.getFers(), JLabel.class)) {
                // Member lines are recognised by their two leading tabs, which trim removes before
                // the comparison.
                if (line.getText().startsWith("\t\t")) {
                    lines.add(line.getText().trim());
                }
            }
            return lines;
        });
        Set<String> expected = new HashSet<>();
        for (Method m : Integer.class.getDeclaredMethods()) {
            if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                expected.add(m.toString());
            }
        }
        assertEquals(expected, found);
    }

    @Test
    public void closingTheInspectorClearsTheResults() throws Exception {
        // Closing the inspector must empty and hide the results. Reopening ArrayList afterwards
        // restores the state the other tests start from.
        search("add", "All Classifier");
        GuiDriver.onEdt(() -> toolbar("Close the current inspector").doClick());
        GuiDriver.settle();
        assertEquals(0, tabs.getTabCount());
        assertFalse(tabs.isShowing());
        GuiDriver.open(gui, "Name", "", "java.util.ArrayList");
        GuiDriver.settle();
    }
}
