/*
 * Swing panel that shows the criteria of an EngineSearch's groups as rows of three radio buttons
 * and runs the search on a button press. The public constructor reads the engine's groups once and
 * builds one panel per group through buildGroupPanel, which calls buildCriterion for each
 * criterion. The radio listeners write YES, NOT or DONTMIND straight into the shared Criterion
 * objects, so the next press of Search, through EngineSearch.search, sees the choices. Results are
 * only printed to standard output.
 */
package ter.API.EngineSearch;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;

import ter.GUI.util.VerticalFlowLayout;

public class EngineSearchFrontEnd extends JPanel {
    private JToolBar jBasicsSearch = new JToolBar();
    private JPanel jPanel1 = new JPanel();
    private JButton ValidateQuery = new JButton();
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    private JLabel nameofSearch = new JLabel();
    private JPanel criterionPanel = new JPanel();
    private static JComboBox criterionUseu;
    static Criterion criterion; // criterion being built, read by the radio button listeners
    private EngineSearch engineSearchRef;

    /**
     * Builds the fixed toolbar with the label and the Search button; it is private, so it runs
     * only through this() from the public constructor.
     */
    private EngineSearchFrontEnd() {
	nameofSearch.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 11));
	nameofSearch.setText("Lunch the search");
	  
	ValidateQuery.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 12));
	ValidateQuery.setBorder(BorderFactory.createRaisedBevelBorder());
	ValidateQuery.setMargin(new Insets(1, 8, 1, 8));
	ValidateQuery.setText("Search !");
	ValidateQuery.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    ValidateQuery_actionPerformed(e);
		}
	    });
	verticalFlowLayout1.setHgap(10);
	jPanel1.setLayout(verticalFlowLayout1);
	jPanel1.add(nameofSearch, null);
	jBasicsSearch.setBorder(null);
	jBasicsSearch.setMargin(new Insets(1, 3, 1, 3));
	jBasicsSearch.add(jPanel1, null);
	jBasicsSearch.add(ValidateQuery, null);
	this.add(jBasicsSearch, null);
    }


    /**
     * Groups are read once here, so groups added to the engine later do not appear.
     */
    public EngineSearchFrontEnd(EngineSearch engineSearch) {
	this();
	engineSearchRef = engineSearch;
	
	criterionPanel = new JPanel();
	VerticalFlowLayout vertiFlow = new VerticalFlowLayout();
	criterionPanel.setLayout(vertiFlow);
	vertiFlow.setHgap(0);
	AbstractList GroupSearch = engineSearch.getGroupSearch();
	JToolBar jToolBarGroupCriterion = new JToolBar();
	jToolBarGroupCriterion.setFloatable(false);
	
	int nbrGrCrit = 0;
	for (Iterator i = GroupSearch.iterator(); i.hasNext();) {
	    JPanel jGroupCriterionPanel = buildGroupPanel((GroupCriterion) i.next());
	    // Flushes a toolbar once it holds two groups: five groups give toolbars of 2, 2 and 1, and
	    // no groups still add one empty toolbar.
	    if (nbrGrCrit > 1) {
		criterionPanel.add(jToolBarGroupCriterion);
		jToolBarGroupCriterion = new JToolBar();
		jToolBarGroupCriterion.setFloatable(false);
		nbrGrCrit = 0;
	    }
	    nbrGrCrit++;
	    jToolBarGroupCriterion.add(jGroupCriterionPanel);
	}
	// Adds the last toolbar, the one not yet flushed by the loop.
	criterionPanel.add(jToolBarGroupCriterion);
	
	this.add(criterionPanel);
	
    }
    
    //contruit les critere d'un groupe 
    private JPanel buildGroupPanel(GroupCriterion groupCrit) {
	// Stacks the group name, then for each criterion its radio bar followed by any extra
	// components.
	JPanel GroupCriterionPanel = new JPanel();
	VerticalFlowLayout layoutHorizontal = new VerticalFlowLayout();
	layoutHorizontal.setHgap(10);
	GroupCriterionPanel.setLayout(layoutHorizontal);
	
	JLabel yes = new JLabel();
	yes.setText(groupCrit.getName());
	GroupCriterionPanel.add(yes);
	
	JLabel no = new JLabel();
	no.setText("yes");
	no = new JLabel();
	no.setText("not");
	no = new JLabel();
	no.setText("don't mind");
	
	for (Iterator f = groupCrit.getCriterion().iterator(); f.hasNext();) {
	    Criterion crit=(Criterion) f.next();
	    try {
		GroupCriterionPanel.add(buildCriterion(crit));
	    } catch (SearchEngineException sex) {
		// A criterion with an invalid state loses its radio bar but still gets its extra
		// components below.
		JOptionPane.showMessageDialog(null,sex.getMessage()+": ignoring this criterion :"+crit.getName(),"Error ",JOptionPane.ERROR_MESSAGE);
		System.err.println("Error of programming !!!");
	    }
	    
	    ArrayList additionnalGraphic = crit.isAdditionnalGraphicsComponent();
		
	    //importe les composants supplementaire pour l'affichage de chaque criteres
	    if (!additionnalGraphic.isEmpty()) {
		for (Iterator graph = additionnalGraphic.iterator(); graph.hasNext();) {
		    // Each extra element must be a Component, since it is cast here.
		    GroupCriterionPanel.add((Component)graph.next());
		}
	    }
	    
	}
	    
	return GroupCriterionPanel;
    }
    
    //construction des boutons radio pour chaque criteres
    private JToolBar buildCriterion(Criterion crit) throws SearchEngineException{
	// Set before the listeners are created, because their field initializers read this static
	// field.
	criterion = crit;
	JToolBar returnedBar=new JToolBar();
	returnedBar.setFloatable(false);
	// The button group lets only one of the three states be selected at a time.
	ButtonGroup myGroup = new ButtonGroup();
	JRadioButton yesCrit = new JRadioButton();
	myGroup.add(yesCrit);
	returnedBar.add(yesCrit);
	yesCrit.addActionListener(
				  new ActionListener() {
				      // Copies the static field at creation, so the listener stays tied to this
				      // criterion after later calls overwrite criterion.
				      private Criterion criterionRef = criterion;
				      public void actionPerformed(ActionEvent ae) {
					  
					  try {
					      // Writes the state directly into the Criterion shared with the engine's
					      // groups, so the next search uses it.
					      criterionRef.setUseCriterion(EngineSearchConst.YES);
					      System.out.println(criterionRef.getName()+" : YES");
					  } catch (SearchEngineException se) {
					      JOptionPane.showMessageDialog(null,se.getMessage(),"Prg Error",JOptionPane.ERROR_MESSAGE);
					      System.err.println("Error of programming !!!");
					      System.err.println(se);
					      se.printStackTrace();
					  }
				      }
				  }  
				  );
	
	    
	JRadioButton notCrit = new JRadioButton();
	myGroup.add(notCrit);
	returnedBar.add(notCrit);
	
	notCrit.addActionListener(
				  new ActionListener() {
				      private Criterion criterionRef = criterion;
				      public void actionPerformed(ActionEvent ae) {
					  
					  try {
					      criterionRef.setUseCriterion(EngineSearchConst.NOT);
					      System.out.println(criterionRef.getName()+" : NOT");
					  } catch (SearchEngineException se) {
					      JOptionPane.showMessageDialog(null,se.getMessage(),"Prg Error",JOptionPane.ERROR_MESSAGE);
					      System.err.println("Error of programming !!!");
					      System.err.println(se);
					      se.printStackTrace();
					  }
				      }
				  }
				  );
	
	JRadioButton dontMindCrit = new JRadioButton();
	myGroup.add(dontMindCrit);
	returnedBar.add(dontMindCrit);
	dontMindCrit.addActionListener(
				       new ActionListener() {
					   private Criterion criterionRef = criterion;
					   public void actionPerformed(ActionEvent ae) {
					       
					       try {
						   criterionRef.setUseCriterion(EngineSearchConst.DONTMIND);
						   System.out.println(criterionRef.getName()+" : DONTMIND");
					       } catch (SearchEngineException se) {
						   JOptionPane.showMessageDialog(null,se.getMessage(),"Prg Error",JOptionPane.ERROR_MESSAGE);
						   System.err.println("Error of programming !!!");
						   System.err.println(se);
						   se.printStackTrace();
					       }
					   }
				       }
				       );
	
	// Selects the button matching the criterion's current state, so the display starts in sync.
	if (criterion.isActive == EngineSearchConst.DONTMIND) 
	    dontMindCrit.setSelected(true);
	else if (criterion.isActive == EngineSearchConst.YES) {
	    yesCrit.setSelected(true);
	} else if (criterion.isActive == EngineSearchConst.NOT) {
	    notCrit.setSelected(true);
	} else {
	    // Thrown for a state outside 1 to 3; buildGroupPanel catches it and drops this bar, though
	    // the listeners are already attached.
	    throw new SearchEngineException(" buildCriterion : Error during the building of the GUI :  a criterion not well initialised");
	}
	
	
	// This local label shadows the static criterion field for the rest of the method.
	JLabel criterion = new JLabel();
	criterion.setText(crit.getName());
	returnedBar.add(criterion);
	
	return returnedBar;
    }
    
    /**
     * Runs the search on the engine given to the constructor; on failure it shows the message and
     * stops, otherwise it prints each found member through its toString.
     */
    final void ValidateQuery_actionPerformed(ActionEvent e) { 
	//le code du moteur de recherche se met ici ...
	ArrayList queryResult = null;
	try {
	    queryResult = engineSearchRef.search();
	} catch (SearchEngineException se) {
	    System.err.println(se);
	    se.printStackTrace();
	    JOptionPane.showMessageDialog(null,se.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
	    return;
	}
	
	//affichage des resultats :
	
	for (Iterator i = queryResult.iterator();i.hasNext();) {
	    System.out.println(i.next());
	}
	
	
    }
    

}
