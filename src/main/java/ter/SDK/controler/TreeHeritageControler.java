package ter.SDK.controler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import ter.API.ClassifierAnalyser;
import ter.SDK.manager.Manager;
import ter.SDK.view.HeritageView;
import ter.SDK.view.TreeHeritageView;
import ter.SDK.view.View;

/**
 * This class is a controler of a TreeHeritageView and realise a dbl-click on a
 * tab of the so view
 */

public class TreeHeritageControler
    extends HeritageControler implements ActionListener, MouseListener {

  private JPopupMenu jPopupMenu;
  private JMenuItem showDACViewItem, showHeritageViewItem;

  public TreeHeritageControler() {
    super();
  }

  /**
   * Constructor
   * @param manager Manager
   * @param view View
   */

  public TreeHeritageControler(Manager manager, View view) {
    // The constructor casts the view to HeritageView and keeps the manager. listenToView later
    // casts it to TreeHeritageView, so any other view fails with a ClassCastException.
    super();
    this.heritageView = (HeritageView) view;
    this.manager = manager;
    // The popup menu is built before the tree is listened to, so mouseClicked never meets null
    // menu items.
    this.createJPopupMenu();
    this.listenToView();
  }

  /**
   * Return the name of this controler
   * @return String
   */

  public String getName() {
    return this.getClass().getName();
  }

  /**
   * Add the controler to the view of its controler agent for listen the view's
   * events
   */

  public void listenToView() {
    ( (TreeHeritageView) this.heritageView).getHeritageTree().addMouseListener(
        this);
  }

  /**
   * Indicate if a view is controlable by this controler or not
   * @param view View The view that could be controlable by this controler
   * @return boolean
   */

  public boolean isControlable(View view) {
    // Only the part after the last dot is compared. A name without a dot gives lastIndexOf -1, so
    // the whole name is compared. Both "ter.SDK.view.TreeHeritageView" and "TreeHeritageView"
    // match.
    if (view.getName().substring(view.getName().lastIndexOf(".") + 1,
                                 view.getName().length()).compareTo(
        "TreeHeritageView") == 0)
      return true;
    return false;
  }

  /**
   * Return the default view of this controler
   * @return String
   */

  public String getDefaultView() {
    return "ter.SDK.view.TreeHeritageView";
  }

  /**
   * Create a JPopupMenu for this controler where options are configured as
   * Action
   */

  public void createJPopupMenu() {
    this.jPopupMenu = new JPopupMenu("Options");
    this.showDACViewItem = new JMenuItem("Show DAC view");
    this.showDACViewItem.setActionCommand("SHOW_DAC_VIEW");
    this.showDACViewItem.addActionListener(this);
    this.showHeritageViewItem = new JMenuItem("Show heritage view");
    this.showHeritageViewItem.setActionCommand("SHOW_HERITAGE_VIEW");
    this.showHeritageViewItem.addActionListener(this);
    this.jPopupMenu.add(showDACViewItem);
    this.jPopupMenu.add(showHeritageViewItem);
  }

  /**
   * Called due to a click on he heritage tree
   * @param ev MouseEvent
   */

  public void mouseClicked(MouseEvent ev) {
    JTree tree = ( (TreeHeritageView) this.heritageView).getHeritageTree();
    // A row of -1 means no node is under the cursor, and the path is then null. The path is only
    // used inside the row != -1 branch.
    int row = tree.getRowForLocation(ev.getX(), ev.getY());
    TreePath path = tree.getPathForLocation(ev.getX(), ev.getY());
    if (row != -1) {
      DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) path.
          getLastPathComponent();
      // Selecting the clicked node matters because actionPerformed reads the node back through
      // getLastSelectedPathComponent.
      tree.setSelectionPath(path);
      if (selectedNode != null) {
        String selectedClass = (String) selectedNode.getUserObject();
        if ( ( (TreeHeritageView) this.heritageView).getHastable().get(
            selectedClass) != null) {
          TreeHeritageView thv = (TreeHeritageView) this.heritageView;
          // Only entries whose value is exactly a java.lang.Class react to clicks. Other values in
          // the table are ignored.
          if (thv.
              getHastable().get(selectedClass).
              getClass().getName().
              compareTo("java.lang.Class") == 0) {
            Class classSelected;
            // A double left click opens a heritage view of that class. Single left clicks do
            // nothing more than select.
            if (ev.getButton() == MouseEvent.BUTTON1 && ev.getClickCount() == 2) {
              classSelected = (Class) thv.getHastable().get(selectedClass);
              if (classSelected != null) {
                ClassifierAnalyser analyserClass = this.manager.getInspector().
                    getClassifierAnalyser(classSelected.
                                          getName());
                this.manager.addHeritageView(analyserClass);
              }
            }
            else if (ev.getButton() == MouseEvent.BUTTON3) {
              // A right click on a class node enables both items. A right click on empty space
              // disables them.
              this.showDACViewItem.setEnabled(true);
              this.showHeritageViewItem.setEnabled(true);
              this.jPopupMenu.show(ev.getComponent(), ev.getX(), ev.getY());
              tree.setSelectionPath(path);
            }
          }
        }
      }
    }
    else if (ev.getButton() == MouseEvent.BUTTON3) {
      // Disabled items fire no action, so actionPerformed is only reached after a right click on a
      // class node.
      this.jPopupMenu.show(ev.getComponent(), ev.getX(), ev.getY());
      this.showDACViewItem.setEnabled(false);
      this.showHeritageViewItem.setEnabled(false);
    }
  }

  /**
   * These are required by MouseListener and do nothing.
   */
  public void mousePressed(MouseEvent ev) {}

  public void mouseEntered(MouseEvent ev) {}

  public void mouseExited(MouseEvent ev) {}

  public void mouseReleased(MouseEvent ev) {}

  /**
   * Called due to a click on the "Show DAC view" or "Show heritage view"
   * PopupMenu items
   * @param ev ActionEvent
   */

  public void actionPerformed(ActionEvent ev) {
    // This relies on the selection set by mouseClicked and on the table value being a Class. "Show
    // DAC view" opens a detail view, and "Show heritage view" opens a heritage view.
    if (ev.getActionCommand().compareTo("SHOW_DAC_VIEW") == 0) {
      String classSelected = (String) ( (DefaultMutableTreeNode)
                                       ( (TreeHeritageView) heritageView).
                                       getHeritageTree().
                                       getLastSelectedPathComponent()).
          getUserObject();
      Class realClassSelected = (Class) ( (TreeHeritageView) heritageView).
          getHastable().get(classSelected);
      ClassifierAnalyser cssa = getManager().getInspector().
          getClassifierAnalyser(realClassSelected.
                                getName());
      getManager().addDetailView(cssa);
    }
    else if (ev.getActionCommand().compareTo("SHOW_HERITAGE_VIEW") == 0) {
      String classSelected = (String) ( (DefaultMutableTreeNode)
                                       ( (TreeHeritageView) heritageView).
                                       getHeritageTree().
                                       getLastSelectedPathComponent()).
          getUserObject();
      Class realClassSelected = (Class) ( (TreeHeritageView) heritageView).
          getHastable().get(classSelected);
      ClassifierAnalyser cssa = getManager().getInspector().
          getClassifierAnalyser(realClassSelected.
                                getName());
      getManager().addHeritageView(cssa);
    }
  }
}
