/*
 * Starts the application through MainClass.main and checks its window: the title, the File and
 * Plugins menus, the six built-in plugins listed by class name, the Rescan item, and that no
 * dialog is showing. items flattens a menu, including its submenus, into the texts of its items.
 */
package ter.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.Test;

import ter.GUI.mainGUI.GuiDriver;
import ter.GUI.mainGUI.JavInspectorGUI;

public class MainClassTest {

    /**
     * Submenus are walked recursively, so an item nested below them still counts. Separators and
     * other non-item components are skipped.
     */
    private static List<String> items(JMenu menu) {
        List<String> texts = new ArrayList<>();
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) {
                texts.addAll(items((JMenu) c));
            } else if (c instanceof JMenuItem) {
                texts.add(((JMenuItem) c).getText());
            }
        }
        return texts;
    }

    @Test
    public void startShowsTheWindowWithItsMenusAndTheBuiltInPlugins() throws Exception {
        MainClass.main(new String[0]);
        // The test polls until a showing JavInspectorGUI exists, then lets pending events run
        // before reading the menus.
        JavInspectorGUI gui = GuiDriver.waitForWindow(JavInspectorGUI.class, w -> true);
        GuiDriver.settle();

        assertEquals("JavInspector", gui.getTitle());
        JMenuBar bar = gui.getJMenuBar();
        List<String> menus = new ArrayList<>();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            menus.add(bar.getMenu(i).getText());
        }
        assertTrue(menus.toString(), menus.contains("File") && menus.contains("Plugins"));
        List<String> plugins = items(bar.getMenu(menus.indexOf("Plugins")));
        for (String builtIn : new String[] {"ter.SDK.view.TreeHeritageView", "ter.SDK.controler.TreeHeritageControler",
                "ter.SDK.view.GraphDetailView", "ter.SDK.controler.GraphDetailControler",
                "ter.SDK.view.MyCompositionView", "ter.SDK.controler.MyCompositionControler"}) {
            assertTrue(builtIn + " in " + plugins, plugins.contains(builtIn));
        }
        assertTrue(plugins.contains("Rescan"));
        // Any showing JDialog fails the test, whatever it says.
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            assertTrue("no error dialog", !(w instanceof JDialog && w.isShowing()));
        }
    }
}
