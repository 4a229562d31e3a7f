/*
 * Builds the Plugins menu, with Controlers and Views submenus and a Rescan item, from built-in
 * view and controller classes plus classes loaded from the plugins/ directory. Each class is
 * instantiated once to read its plugin type, and classes are grouped per type into a RadioStruct
 * whose radio submenu lets the user pick one class for that type. radioMenus maps each type to its
 * RadioStruct, and updateSelectedPlugins and getPluginSettings read the current pick of every type
 * from it. Rescan clears that map and both submenus and rebuilds everything.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import ter.API.ClassLoader.PluginLoader;
import ter.SDK.Plugin;
import ter.SDK.PluginSettings;
import ter.SDK.PluginTypes;
import ter.SDK.manager.AbstractTopManager;

public class PluginMenu extends JMenu implements ActionListener {
  private PluginLoader pLoader = null;
  private Hashtable plugins = null;
  private JMenu controlerMenu, viewMenu;
  private JMenuItem rescanItem;
  /**
   * Keyed by plugin type as an Integer, with one RadioStruct per type seen.
   */
  private Hashtable radioMenus;

  private final static String RESCAN_COMMAND = "rescan";

  public PluginMenu() {
    super("Plugins");
    pLoader = new PluginLoader("plugins/", null);

    radioMenus = new Hashtable();

    controlerMenu = new JMenu("Controlers");
    viewMenu = new JMenu("Views");
    rescanItem = new JMenuItem("Rescan");
    rescanItem.setActionCommand(RESCAN_COMMAND);
    rescanItem.addActionListener(this);

    init();
  }

  private void init() {
    add(controlerMenu);
    add(viewMenu);
    add(rescanItem);

    // Built-in plugins are added before loading, so they stay in the menu even when loading fails
    // below.
    insertApplicationPlugins();

    try {
      plugins = pLoader.loadPlugins();
      insertPluginsInMenu(this, plugins);
    } catch (FileNotFoundException fnfe) {
      JOptionPane.showMessageDialog(getTopLevelAncestor(),
                                    "Failed to load Plugins",
                                    "FileNotFoundException",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Only the Rescan item registers this listener. Clearing radioMenus matters because
   * addPluginRadioButton reuses any RadioStruct still in it, so the old entries would be added a
   * second time.
   */
  public void actionPerformed(ActionEvent evt) {
    if (evt.getActionCommand().compareTo(RESCAN_COMMAND) == 0) {
      radioMenus.clear();
      controlerMenu.removeAll();
      viewMenu.removeAll();
      init();
    }
  }

  private void insertApplicationPlugins() {
    addPluginRadioButton(ter.SDK.view.TreeHeritageView.class);
    addPluginRadioButton(ter.SDK.controler.TreeHeritageControler.class);
    addPluginRadioButton(ter.SDK.view.GraphDetailView.class);
    addPluginRadioButton(ter.SDK.controler.GraphDetailControler.class);
    addPluginRadioButton(ter.SDK.view.MyCompositionView.class);
    addPluginRadioButton(ter.SDK.controler.MyCompositionControler.class);
  }

  /**
   * Hashtable iteration order is unspecified, so loaded plugins appear in no fixed order; classes
   * whose type could not be read, which gives -1, are skipped.
   */
  private void insertPluginsInMenu(JMenu menu, Hashtable plugins) {
    Iterator it = plugins.keySet().iterator();
    String key;
    Class clazz;
    int pType;

    while (it.hasNext()) {
      key = (String) it.next();
      clazz = (Class) plugins.get(key);
      if ((pType = getType(clazz)) >= 0) {
        addPluginRadioButton(pType, clazz, clazz.getName());
      }
    }
  }

  private void addPluginRadioButton(Class c) {
    addPluginRadioButton(getType(c), c, c.getName());
  }

  /**
   * The first class of a type creates its RadioStruct and hangs its submenu under Controlers or
   * Views, as PluginTypes decides; a type that is neither stays in radioMenus with no visible
   * submenu. Example: two classes of one controller type give one submenu with two radio items,
   * the first one selected.
   */
  public void addPluginRadioButton(int pType, Class clazz, String name) {
    RadioStruct rStruct = null;

    if ((rStruct = (RadioStruct) radioMenus.get(new Integer(pType))) == null) {
      rStruct = new RadioStruct(pType);
      radioMenus.put(new Integer(pType), rStruct);
      if (PluginTypes.isControler(pType))
                controlerMenu.add(rStruct.getMenu());
            else if (PluginTypes.isView(pType))
                viewMenu.add(rStruct.getMenu());
          }
          rStruct.addRadioButton(name, clazz);
        }

        /**
         * Reads the type by instantiating the class through its no-argument constructor; any
         * failure shows an error dialog and yields -1.
         */
        private int getType(Class clazz) {
          int pType = -1;
          Plugin pPlugin;

          try {
            pPlugin = (Plugin) clazz.newInstance();
            pType = pPlugin.getType();
          } catch (IllegalAccessException iae) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                                          "Failed to load one of the plugins",
                                          "IllegalAccessException",
                                          JOptionPane.ERROR_MESSAGE);
          } catch (InstantiationException ie) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                                          "Failed to load one of the plugins",
                                          "InstantiationException",
                                          JOptionPane.ERROR_MESSAGE);
          } catch (ClassCastException cce) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                                          "The plugin Does not implement " + ter.SDK.Plugin.class.getName(),
                                          "ClassCastException",
                                          JOptionPane.ERROR_MESSAGE);
          } catch (Exception e) {
            JOptionPane.showMessageDialog(getTopLevelAncestor(),
                                          "Unknown error : " + e.getMessage(),
                                          e.getClass().getName(),
                                          JOptionPane.ERROR_MESSAGE);
          }

          return pType;
        }

        /**
         * Pushes the selected class of each known type into the given manager and returns that
         * same manager.
         */
        public AbstractTopManager updateSelectedPlugins(AbstractTopManager topManager) {
          Iterator it = radioMenus.keySet().iterator();
          Integer key;
          while (it.hasNext()) {
            key = (Integer) it.next();
            topManager.setPlugin(key, ((RadioStruct) radioMenus.get(key)).getSelectedClass());
          }

          return topManager;
        }


        /**
         * Builds a fresh PluginSettings on each call from the current radio choices, keyed like
         * radioMenus.
         */
        public PluginSettings getPluginSettings() {
          PluginSettings pluginSet = new PluginSettings();
          Iterator it = radioMenus.keySet().iterator();
          Integer key;

          while (it.hasNext()) {
            key = (Integer) it.next();
            pluginSet.put(key, ((RadioStruct) radioMenus.get(key)).getSelectedClass());
          }

          return pluginSet;
        }
      }
