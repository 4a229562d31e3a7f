/*
 * Holds one plugin type's radio submenu, titled by PluginTypes.getName. A ButtonGroup makes its
 * items mutually exclusive, and a map from item label to class lets a clicked item update
 * selectedClass.
 */
package ter.GUI.mainGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import ter.SDK.PluginTypes;

class RadioStruct implements ActionListener {
  private ButtonGroup bGroup;
  private JMenu menuContainer;
  private Class selectedClass;
  private int pluginType;
  /**
   * Keyed by item label, which is also the action command; a repeated label replaces the earlier
   * class, so both items then select the later one.
   */
  private Hashtable clazzs;

  public RadioStruct(int pType) {
    bGroup = new ButtonGroup();
    menuContainer = new JMenu(PluginTypes.getName(pType));
    selectedClass = null;
    pluginType = pType;
    clazzs = new Hashtable();
  }

  public JMenu getMenu() {
    return menuContainer;
  }

  public void addRadioButton(String name, Class clazz) {
    JRadioButtonMenuItem radioItem = new JRadioButtonMenuItem(name);

    bGroup.add(radioItem);
    menuContainer.add(radioItem);
    radioItem.addActionListener(this);
    radioItem.setActionCommand(name);

    // The first item added becomes the default choice, so selectedClass is set as soon as any
    // class is added.
    if (menuContainer.getItemCount() == 1) { // Premier plugin de ce type
      radioItem.setSelected(true);
      selectedClass = clazz;
    }

    clazzs.put(name, clazz);
  }

  public void actionPerformed(ActionEvent evt) {
    selectedClass = (Class) clazzs.get(evt.getActionCommand());
  }

  public Class getSelectedClass() {
    return selectedClass;
  }
}
