/*
 * Draws each node of a search-result tree with one shared JLabel, picking icon and text from the
 * node's user object and its place in the tree. Non-root leaves holding a reflection Member get a
 * constructor, method or field icon according to the parent node's text; other nodes are read as
 * strings, with "resultSearch" and "No result found" getting their own icons and any other string
 * a class icon.
 */
package ter.GUI.search;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Member;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import ter.GUI.util.IconBank;
import ter.GUI.util.TreeCellRendererHeritageView;

/**
 * <p><b>Title:</b>
 * <br>TreeCellRendererResultSearchView.java
 *
 *
 * <p><b>Description:</b><br>
 * permet d'afficher les icones pour les rsultat de srche.
 *
 */


public class TreeCellRendererResultSearchView implements TreeCellRenderer
{

  /**
   * renderer du composant (ftp simple)
   */
  private JLabel renderer=new JLabel();

  /**
   * Constructeur un peu ridicule
   */
    public TreeCellRendererResultSearchView()
    {
       // JLabel is not opaque by default, so without this the yellow or white background would
       // never be painted.
       renderer.setOpaque(true);
    }

    public  Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
   {
/**
* si noeur selectionn alors on donne la couleur jaune sinon blanc.
*/
   Color backGroundColor=(selected) ? Color.YELLOW : Color.WHITE;
   renderer.setBackground(backGroundColor);
   // Every node in the tree is assumed to be a DefaultMutableTreeNode; any other node type fails
   // this cast.
   DefaultMutableTreeNode currentNode=(DefaultMutableTreeNode) value;
   if((leaf)&&(!currentNode.isRoot()))
    {
       if(!(currentNode.getUserObject() instanceof String))
       {
          Member m=(Member)((DefaultMutableTreeNode)value).getUserObject();
          // The parent's trimmed text picks the icon family, and the member's modifier bits let
          // IconBank vary the icon by modifier.
          if((currentNode.getParent().toString().trim().compareTo("Constructor"))==0)
          {
            renderer.setIcon(IconBank.getConstructorIcon(m.getModifiers()));
          }
         else if((currentNode.getParent().toString().trim().compareTo("Method"))==0)
          {
            renderer.setIcon(IconBank.getMethodIcon(m.getModifiers()));
          }
          else if((currentNode.getParent().toString().trim().compareTo("Field"))==0)
          {
            renderer.setIcon(IconBank.getFieldIcon(m.getModifiers()));
          }
          renderer.setText(m.toString());
       }
    }
   else
    {
      // Root and non-leaf nodes must hold a String, or this cast throws ClassCastException.
      String classNameToTest=(String)((DefaultMutableTreeNode)value).getUserObject();
      if(classNameToTest.compareTo("resultSearch")==0)
      {
        renderer.setIcon(new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/racine.gif")));
        renderer.setText((String)((DefaultMutableTreeNode)value).getUserObject());
      }
      else
      {
        if(classNameToTest.compareTo("No result found")==0)
        {
          renderer.setIcon(new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/fermer.gif")));
          renderer.setText((String)((DefaultMutableTreeNode)value).getUserObject());
        }
        else
        {
          renderer.setIcon(new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/classnode.gif")));
          renderer.setText((String)((DefaultMutableTreeNode)value).getUserObject());
        }
      }
    }
    // The same label serves every cell, so each call overwrites the state it sets.
    return renderer;
   }
}
