/*
 * Drives a graph detail view: on construction it builds a right-click menu and registers itself on
 * the view's checkboxes and class buttons. Checkbox events show or hide the matching member panel.
 * Menu events either save the analysed classifier to XML or rebuild the field panels. A
 * double-click on a class button asks the manager to open a heritage view for that class. The view
 * is stored as a DetailView, but every view access casts it to GraphDetailView, so a view of that
 * type is required.
 */
package ter.SDK.controler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.CustomButton;
import ter.SDK.manager.Manager;
import ter.SDK.view.DetailView;
import ter.SDK.view.GraphDetailView;
import ter.SDK.view.View;
import ter.XML.SaveFileXML;

public class GraphDetailControler extends DetailControler implements ActionListener, MouseListener
{
    /**
     * Built by createJPopupMenu and read directly by PopupListener, so it must exist before the
     * first right-click on the center panel.
     */
    private JPopupMenu jPopupMenu;
    boolean bool = false;
    /**
     * File handed to SaveFileXML.save when the "Save as ..." item is chosen.
     */
    public File file;
    
    /**
     * Leaves the view, manager and menu null; AbstractControler.create looks up the (Manager,
     * View) constructor, not this one.
     */
    public GraphDetailControler(){}
    
    /**
     * The view and manager must be set first, and the menu built, because listenToView reads
     * detailView and the popup listener reads jPopupMenu.
     */
    public GraphDetailControler(Manager manager, View detailView)
    {
     this.detailView = (DetailView)detailView;
     this.manager = manager;
     
     createJPopupMenu();
     listenToView();
    }
    
	public String getName()
	{return getClass().getName();}
	
	/**
	 * Registers one PopupListener on the center panel, this object as action listener on all ten
	 * member checkboxes with the shared command "CheckBox", and this object as mouse listener on
	 * each class button the view lists.
	 */
	public void listenToView()
    {
     PopupListener listener = new PopupListener(this);
     
     //On ajoute un listener au panneau central afin d'ouvrir un menu Popup menu lorsqu'on clique sur le bouton droit de souris
     ((GraphDetailView)detailView).getCenterPanel().addMouseListener(listener);
     
     //On ajoute des listeners aux buttons pour adapter la vue en fonction de l'élement à ajouter ou à enlever
     ((GraphDetailView)detailView).getJCheckBoxStaticMethods().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxStaticMethods().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxAbstractMethod().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxAbstractMethod().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxGetterMethods().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxGetterMethods().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxSetterMethods().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxSetterMethods().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxRedefinedMethods().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxRedefinedMethods().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxInternalClasses().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxInternalClasses().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxFields().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxFields().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxStaticFields().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxStaticFields().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxConstructors().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxConstructors().setActionCommand("CheckBox");
     
     ((GraphDetailView)detailView).getJCheckBoxMethods().addActionListener(this);
     ((GraphDetailView)detailView).getJCheckBoxMethods().setActionCommand("CheckBox");
     
     //J'ajoute des listener pour ouvrir une vue d'héritage de la classe lorsqu'on double-clique
     //sur une des classes de notre détail view
     ArrayList listenedJButtons = ((GraphDetailView)detailView).getListenedJButtons();
    
     // These buttons get only a mouse listener; mouseClicked casts each source to CustomButton, so
     // the view's list must hold CustomButton instances.
     for(int i = 0; i < listenedJButtons.size(); i++)
     ((JButton)listenedJButtons.get(i)).addMouseListener(this);
    }
    
    
    public void createJPopupMenu()
    {
     jPopupMenu = new JPopupMenu("Options");
     
     JMenuItem menuItem2 = new JMenuItem("Save as ...");
  	 menuItem2.setIcon(new ImageIcon(GraphDetailControler.class.getResource("/imgs/save.gif")));
     menuItem2.addActionListener(this);
     // Both items share the command "MenuItem", and actionPerformed then tells them apart by their
     // label text, so a changed label must be changed there too.
     menuItem2.setActionCommand("MenuItem");
     jPopupMenu.add(menuItem2);
     
     JMenuItem menuItem3 = new JMenuItem("Refresh view");
     menuItem3.setIcon(new ImageIcon(GraphDetailControler.class.getResource("/imgs/refresh.gif")));
     menuItem3.setActionCommand("MenuItem");
     menuItem3.addActionListener(this);
     jPopupMenu.add(menuItem3);
    }
    
    
    /**
     * Compares only the simple name after the last dot, e.g. "ter.SDK.view.GraphDetailView" gives
     * "GraphDetailView" and matches; a name with no dot gives lastIndexOf -1, so the whole name is
     * compared.
     */
    public boolean isControlable(View detailView)
    {
     //substring pour ne pas comparer Vue et Controleur
     if(detailView.getName().substring(detailView.getName().lastIndexOf(".") + 1, detailView.getName().length()).compareTo("GraphDetailView") == 0)
     return true;
     
     return false;
    }
    
	public String getDefaultView()
	{
	 return "ter.SDK.view.GraphDetailView";
	}

	public void mouseClicked(MouseEvent e)
    {
	 //Envoie à l'utilisateur une vue d'héritage de la classe sur laquelle il a double-cliqué
     if(e.getClickCount() == 2)
     {
     	
     	// Only an exact click count of 2 gets here; the button's class name is looked up in the
     	// manager's inspector to get the analyser for the new view.
     	CustomButton button = (CustomButton)e.getSource();
     	Class classe = button.getClasse();
     	
     	ClassifierAnalyser classifierAnalyser = manager.getInspector().getClassifierAnalyser(classe.getName());
	    
     	// Any exception from opening the heritage view is printed and swallowed, leaving the
     	// detail view unchanged.
     	try{manager.addHeritageView(classifierAnalyser);}catch(Exception ex){ex.printStackTrace();}
	    }
     }

    
    public void mousePressed(MouseEvent e){}
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e) {}
    public void mouseReleased(MouseEvent e){}
    
    
    //Je définis ce qui se passe lorsque je clique sur un des menuItem du PopupMenu
    public void actionPerformed(ActionEvent e)
    {   
     // Menu items and checkboxes both report here; the command set in createJPopupMenu or
     // listenToView picks the branch, and any other command is ignored.
     if(e.getActionCommand().compareTo("MenuItem") == 0)
     {
      JMenuItem menu = (JMenuItem)e.getSource();
      
      if(menu.getText().compareTo("Save as ...") == 0)
      {
      	// Writes the classifier analyser currently shown by the view to the file held in the file
      	// field.
      	SaveFileXML.save(this.file, detailView.getClassifierAnalyser());
      }
      
      // Reloads the field list from the analyser, empties both field panels, rebuilds them, then
      // reruns listenToView so listeners are registered on the view's components again.
      if(menu.getText().compareTo("Refresh view") == 0)
      {
       ((GraphDetailView)detailView).setField(detailView.getClassifierAnalyser().getField());
       ((GraphDetailView)detailView).getJPanelFields().removeAll();
       ((GraphDetailView)detailView).getJPanelStaticFields().removeAll();
       ((GraphDetailView)detailView).initializeJPanelFields();
       this.listenToView();
      }
     }
     //Sinon c'est un buttonSelected et je modifie la vue
     else if(e.getActionCommand().compareTo("CheckBox") == 0)
     {
      JCheckBox box = (JCheckBox)e.getSource();
      
      changeView(box);
     }
    }
    
    /**
     * Each checkbox maps to one panel whose visibility follows the box's selected state; boxes are
     * matched by identity against the view's getters, so any other checkbox changes nothing. For
     * example, ticking the getter box makes getJPanelGetterMethod visible.
     */
    public void changeView(JCheckBox box)
    {
     if(box == ((GraphDetailView)detailView).getJCheckBoxFields())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelFields().setVisible(true); 
      else
      ((GraphDetailView)detailView).getJPanelFields().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxConstructors())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelConstructors().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelConstructors().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxMethods())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelMethods().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelMethods().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxStaticFields())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelStaticFields().setVisible(true);   
      else
      ((GraphDetailView)detailView).getJPanelStaticFields().setVisible(false);    
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxInternalClasses())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelInternalClasses().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelInternalClasses().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxStaticMethods())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelStaticMethods().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelStaticMethods().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxAbstractMethod())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelAbstractMethod().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelAbstractMethod().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxGetterMethods())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelGetterMethod().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelGetterMethod().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxSetterMethods())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelSetterMethods().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelSetterMethods().setVisible(false);
     }
     
     else if(box == ((GraphDetailView)detailView).getJCheckBoxRedefinedMethods())
     {
      if(box.isSelected())
      ((GraphDetailView)detailView).getJPanelRedefinedMethods().setVisible(true);
      else
      ((GraphDetailView)detailView).getJPanelRedefinedMethods().setVisible(false);
     }
    }
    
 //Permet de tenir les events à la souris sur le panel
    static class PopupListener extends MouseAdapter
    {
     /**
      * The class is static, so it receives the controller explicitly to reach its menu when a
      * trigger arrives.
      */
     private final GraphDetailControler controler;
        
     PopupListener(GraphDetailControler controler)
        {
         this.controler = controler;
        }
        
        public void mousePressed(MouseEvent e)
        {
            // Focus is requested on press so the clicked component owns focus before the menu
            // appears.
            e.getComponent().requestFocus();
            maybeShowPopup(e);
        }
        
        public void mouseReleased(MouseEvent e)
        {
            maybeShowPopup(e);
        }
        
        //Permet d'afficher le menuPopup
        private void maybeShowPopup(MouseEvent e)
        {
         // Swing reports the popup trigger on press on some platforms and on release on others, so
         // both handlers check it here.
         if(e.isPopupTrigger())
            controler.jPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
