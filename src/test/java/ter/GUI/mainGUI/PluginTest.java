/*
 * Tests loading a plugin class from a folder and showing a classifier through it in the main
 * window. Before all tests, a heritage view plugin and a plain Helper class are compiled into a
 * temporary folder; the plugin lists a class and its superclasses in a JList. One test calls
 * PluginLoader directly; the other registers and selects the plugin in the plugin menu of a
 * running GUI. It then checks that a class opened afterwards is shown as that list, while a class
 * opened before still has a tree.
 */
package ter.GUI.mainGUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Hashtable;

import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ter.API.ClassLoader.PluginLoader;
import ter.SDK.Plugin;
import ter.SDK.PluginTypes;

public class PluginTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static File plugins;

    @BeforeClass
    public static void compilePlugins() throws Exception {
        plugins = tmp.newFolder("plugins");
        // The no-argument constructor lets the loader test create the plugin and ask its type; the
        // constructor taking a ClassifierAnalyser walks getSuperclass until null, so for ArrayList
        // the list starts with ArrayList, then AbstractList.
        GuiDriver.compile(plugins,
            "ListHeritageView", "import javax.swing.*; import ter.API.ClassifierAnalyser;\n"
            + "public class ListHeritageView extends ter.SDK.view.HeritageView {\n"
            + "  private JScrollPane pane = new JScrollPane();\n"
            + "  public ListHeritageView() { }\n"
            + "  public ListHeritageView(ClassifierAnalyser ca) {\n"
            + "    setClassifierAnalyser(ca);\n"
            + "    DefaultListModel model = new DefaultListModel();\n"
            + "    for (Class c = ca.getClassAnalysed(); c != null; c = c.getSuperclass()) model.addElement(c.getName());\n"
            + "    pane.setViewportView(new JList(model));\n"
            + "  }\n"
            + "  public java.awt.Container getViewContainer() { return pane; }\n"
            + "  public String getName() { return getClass().getName(); }\n"
            + "}",
            "Helper", "public class Helper { }");
    }

    @Test
    public void pluginLoaderLoadsTheTopLevelClassesOfTheFolder() throws Exception {
        // The folder path ends with a separator; the returned table maps each loaded class name to
        // its Class.
        Hashtable loaded = new PluginLoader(plugins.getPath() + File.separator, null).loadPlugins();
        // Two entries, because Helper is loaded too even though it is not a plugin.
        assertEquals(2, loaded.size());
        Plugin view = (Plugin) ((Class) loaded.get("ListHeritageView")).getDeclaredConstructor().newInstance();
        assertEquals(PluginTypes.HERITAGE_VIEW, view.getType());
    }

    @Test
    public void aClassOpenedAfterThePluginIsSelectedIsShownWithIt() throws Exception {
        JavInspectorGUI gui = GuiDriver.startGui();
        // This class is opened before the plugin is selected, to check later that it keeps the
        // default view.
        GuiDriver.open(gui, "Name", "", "java.util.AbstractList");
        GuiDriver.settle();

        Class view = (Class) new PluginLoader(plugins.getPath() + File.separator, null).loadPlugins().get("ListHeritageView");
        PluginMenu menu = GuiDriver.find(gui.getJMenuBar(), PluginMenu.class, m -> true);
        GuiDriver.onEdt(() -> {
            // Registering and selecting the plugin happens in one event dispatch thread task: the
            // radio item is reached through the Views menu, then its Heritage View submenu.
            menu.addPluginRadioButton(PluginTypes.HERITAGE_VIEW, view, view.getName());
            JMenu heritage = GuiDriver.find(menu.getPopupMenu(), JMenu.class, m -> m.getText().equals("Views"));
            JMenu views = GuiDriver.find(heritage.getPopupMenu(), JMenu.class, m -> m.getText().equals("Heritage View"));
            GuiDriver.find(views.getPopupMenu(), JRadioButtonMenuItem.class, i -> i.getText().equals("ListHeritageView")).doClick();
        });
        GuiDriver.open(gui, "Name", "", "java.util.ArrayList");
        GuiDriver.settle();

        JList list = GuiDriver.onEdt(() -> GuiDriver.find(gui, JList.class, l -> l.isShowing()));
        // The first two rows show the class opened after the selection and its direct superclass,
        // as built by the plugin's constructor.
        assertEquals("java.util.ArrayList", list.getModel().getElementAt(0));
        assertEquals("java.util.AbstractList", list.getModel().getElementAt(1));
        // Selecting the class opened earlier must show a JTree, the view it had before the plugin
        // was chosen.
        GuiDriver.onEdt(() -> gui.jComboBoxInspectors.setSelectedItem("java.util.AbstractList"));
        assertTrue("the class opened before keeps its tree",
            GuiDriver.onEdt(() -> GuiDriver.find(gui, javax.swing.JTree.class, t -> t.isShowing()) != null));
    }
}
