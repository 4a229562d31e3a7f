package ter.GUI.util;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class TreeCellRendererHeritageView implements TreeCellRenderer {
	private Hashtable hashtable;// links class names to their Class
	/**
	 * One JLabel is reused for every cell, so background, icon and text are all set on every call.
	 */
	private JLabel renderer;
	private ImageIcon nointerface = new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/nointerface.gif"));// varible pour les noeud qui
													// ne sont pas des
													// interfaces
	private Icon interfacenode = IconBank.getInterfaceIcon();
	private ImageIcon racine = new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/racine.gif"));
	private ImageIcon showinterfaces = new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/showinterfaces.gif"));
	private Icon classnode = IconBank.getClassIcon();
	private ImageIcon arrowsup = new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/arrowsright.gif"));
	private ImageIcon arrowsdown = new ImageIcon(TreeCellRendererHeritageView.class.getResource("/imgs/arrowsdown.gif"));

	/**
	 * constructeur
	 * 
	 * @param table
	 *            table passée en paramètre
	 */
	public TreeCellRendererHeritageView(Hashtable table) {
		hashtable = table;//stocke hashtable
		renderer = new JLabel();//construit jlabel
		renderer.setOpaque(true);

	}

	/**
	 * définit comment visualiser la tree
	 * 
	 * @param value
	 *            le noeud à afficher
	 * @return Component représenté l'élément du tree coloré
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		Color selectionColor = (selected ? Color.YELLOW : Color.WHITE);//color
		renderer.setBackground(selectionColor);//definit color
		// Each node must be a DefaultMutableTreeNode holding a String class name.
		String className = (String) ((DefaultMutableTreeNode) value).getUserObject();//get noeud
		Class userClass = (Class) hashtable.get(className);
		// A leaf that is present in the table always shows the interface icon, and an absent one
		// shows nointerface.
		if (leaf)//leaf ?
		{
			if (hashtable.get(className) == null)
				renderer.setIcon(nointerface);
			else
				renderer.setIcon(interfacenode);
		} else if (className.compareTo("hide/show") == 0)//racine ?
			renderer.setIcon(racine);
		else if (hashtable.get(className) == null)
			if (expanded)
				renderer.setIcon(arrowsdown);
			else
				renderer.setIcon(arrowsup);

		else if (userClass.isInterface())
			renderer.setIcon(interfacenode);
		else
			renderer.setIcon(classnode);

		renderer.setText((String) ((DefaultMutableTreeNode) value).getUserObject());
		return renderer;
	}

}
