/*
 * Drives a composition view: six toggle buttons fold or unfold their panels and show a border
 * while hovered, and a double-click on a class button opens a heritage view through the manager.
 * Each panel's open state lives in its own MyBoolean, all starting true. applyEvent flips a state
 * together with the panel, the button icon and tooltip, then asks the view to resize. The view is
 * held in compositionView and cast to MyCompositionView on each use.
 */
package ter.SDK.controler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.CustomButton;
import ter.SDK.manager.Manager;
import ter.SDK.view.MyCompositionView;
import ter.SDK.view.View;

public class MyCompositionControler extends CompositionControler implements ActionListener, MouseListener
{
	private MyCompositionView view;
	/**
	 * Each flag tracks whether one panel is open; a mutable holder lets applyEvent change the flag
	 * it receives, which a plain boolean parameter would not allow.
	 */
	private MyBoolean isConstructorParameterVisible = new MyBoolean(true);
	private MyBoolean isConstructorExceptionVisible = new MyBoolean(true);
	private MyBoolean isMethodReurnVisible = new MyBoolean(true);
	private MyBoolean isMethodParameterVisible = new MyBoolean(true);
	private MyBoolean isMethodExceptionVisible = new MyBoolean(true);
	private MyBoolean isFieldVisible = new MyBoolean(true);
	
	public MyCompositionControler(){}
	
	public MyCompositionControler(Manager manager, View view) 
	{
		// The cast comes first, so a view of another type fails here with ClassCastException; the
		// view must be set before listenToView reads it.
		this.compositionView = (MyCompositionView)view;
		this.manager = manager;
		listenToView();
	}
	
	public void listenToView() 
	{
		// Class buttons get only a mouse listener for double-clicks; the six toggle buttons also
		// get an action listener and the command "MyJButton", which mouseEntered, mouseExited and
		// actionPerformed test.
		ArrayList listenedCustomButtons = ((MyCompositionView)compositionView).getListenedJButton();
		for(int i = 0; i < listenedCustomButtons.size(); i++)
	     ((JButton)listenedCustomButtons.get(i)).addMouseListener(this);
		
		// listener pour les jbuttons
		((MyCompositionView)compositionView).getJButtonConstructorException().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorException().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorException().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonConstructorParameter().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorParameter().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonConstructorParameter().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonField().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonField().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonField().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonMethodException().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonMethodException().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonMethodException().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonMethodsParameter().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsParameter().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsParameter().setActionCommand("MyJButton");
		
		((MyCompositionView)compositionView).getJButtonMethodsReturType().addMouseListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsReturType().addActionListener(this);
		((MyCompositionView)compositionView).getJButtonMethodsReturType().setActionCommand("MyJButton");
	}
	
	public String getName() {
		return this.getClass().getName();
	}

	/**
	 * substring pour ne pas comparer Vue et Controleur
	 */
	public boolean isControlable(View view) 
	{
		// Only the part after the last dot is compared, so "ter.SDK.view.MyCompositionView"
		// matches.
		if(view.getName().substring(view.getName().lastIndexOf(".") + 1, view.getName().length()).compareTo("MyCompositionView") == 0)
		 return true;
     
		return false;
	}

	public String getDefaultView() 
	{
		return "ter.SDK.view.MyCompositionView";
	}
	

	public void mouseClicked(MouseEvent e) 
	{
		// Sources that are not CustomButton instances are ignored before the cast.
		if(e.getClickCount() == 2 && (e.getSource() instanceof CustomButton))
		 //Envoie à l'utilisateur une vue d'héritage de la classe sur laquelle il a double-cliqué
	   {
	    CustomButton button = (CustomButton)e.getSource();
	    Class classe = button.getClasse();
	    
	    // Primitive types such as int get an information dialog on the top manager's view
	    // container instead of a heritage view.
	    if(classe.isPrimitive())
		 {
		  JOptionPane.showMessageDialog(manager.getTopManager().getViewContainer(),
		                                "Sorry, but " + classe + " is a primitive class.", "Heritage view information message",
		                                JOptionPane.INFORMATION_MESSAGE);
		 }
		 else
		 {
	    ClassifierAnalyser classifierAnalyser = manager.getInspector().getClassifierAnalyser(classe.getName());
	    
	    // Exceptions from opening the view are printed and otherwise ignored.
	    try{manager.addHeritageView(classifierAnalyser);}
	    catch(Exception ex){ex.printStackTrace();}
		 }	    
	   }
	}

	public void mousePressed(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) 
	{
		// Only buttons whose command is "MyJButton" get the hover border, and mouseExited removes
		// it again; other buttons are left unchanged.
		if(((JButton)e.getSource()).getActionCommand().compareTo("MyJButton") == 0)
		((JButton)e.getSource()).setBorderPainted(true);
	}

	public void mouseExited(MouseEvent e) 
	{
		if(((JButton)e.getSource()).getActionCommand().compareTo("MyJButton") == 0)
		((JButton)e.getSource()).setBorderPainted(false);
	}

	public void mouseReleased(MouseEvent e) {}

	
	public void actionPerformed(ActionEvent e) 
	{
		// The local cast shadows the field so MyCompositionView getters can be called; buttons are
		// matched by identity against those getters.
		MyCompositionView compositionView = (MyCompositionView)this.compositionView;
		
		if(e.getActionCommand().compareTo("MyJButton") == 0)
		{
			JButton button = (JButton)e.getSource();
			
			if(button == compositionView.getJButtonConstructorParameter())
			{
				applyEvent(isConstructorParameterVisible, compositionView.getJPanelConstructorParameter(), button);
			}
			else
			if(button == compositionView.getJButtonConstructorException())
			{
				applyEvent(isConstructorExceptionVisible, compositionView.getJPanelConstructorException(), button);
			}
			else
			if(button == compositionView.getJButtonMethodsParameter())
			{
				applyEvent(isMethodParameterVisible, compositionView.getJPanelMethodParameter(), button);
			}
			else
			if(button == compositionView.getJButtonMethodsReturType())
			{
				applyEvent(isMethodReurnVisible, compositionView.getJPanelMethodReturn(), button);
			}
			else
			if(button == compositionView.getJButtonMethodException())
			{
				applyEvent(isMethodExceptionVisible, compositionView.getJPanelMethodException(), button);
			}
			else
			if(button == compositionView.getJButtonField())
			{
				applyEvent(isFieldVisible, compositionView.getJPanelTypeField(), button);
			}
		}
	}
	
	/**
	 * Toggles on the current flag: an open panel is hidden, its flag set false and the button
	 * given the down arrow and "open this panel"; a closed one is reopened the opposite way.
	 * changeSize runs in both branches so the view's layout follows.
	 */
	public void applyEvent(MyBoolean isAffichable, JPanel panel, JButton button)
	{
		MyCompositionView compositionView = (MyCompositionView)this.compositionView;
		
		if(isAffichable.getValue())
		{
			panel.setVisible(false);
			isAffichable.setValue(false);
			button.setIcon(compositionView.getFlecheBas());
			button.setToolTipText("open this panel");
			compositionView.changeSize();
		}
		else
		{
			panel.setVisible(true);
			isAffichable.setValue(true);
			button.setIcon(compositionView.getFlecheHaut());
			button.setToolTipText("close this panel");
			compositionView.changeSize();
		}
	}
	
	/**
	 * Mutable boolean box, shared by reference between the flag fields and applyEvent.
	 */
	class MyBoolean
	{
		private boolean value;
		
		MyBoolean(boolean value)
		{
			this.value = value;
		}

		public void setValue(boolean value) {
			this.value = value;
		}

		public boolean getValue() {
			return value;
		}
	}
}
