/*
 * A Swing panel for writing an advanced-search query and submitting it to the
 * `AdvancedEngineSearch` it was given. The user types into a styled text pane, or clicks buttons
 * that append operator words or criterion names to the end of the pane's document. The constructor
 * lays out the panels in `jbInit`. It then calls `buildCriterionButton`, which makes one button
 * per engine criterion, adds each name to the word-style dictionary the pane was built with, and
 * collects any extra components a criterion returns. Submitting, by the button or by Enter,
 * chooses the inspector or classifier analyser from the search window's combo and runs the search
 * on the pane's text. The result is shown as a new `ResultSearch` tab, or an error dialog appears
 * if the query fails to parse.
 */
package ter.GUI.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import ter.API.AdvancedEngineSearch.AdvancedEngineSearch;
import ter.API.AdvancedEngineSearch.Parser.ParseException;
import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.Criterion;
import ter.API.Search.SearchWindow;
import ter.GUI.util.JTextPaneAutoStyled;
import ter.GUI.util.VerticalFlowLayout;
import ter.util.DictionnaryWordStyle;

/**
 * Description : composant graphique d'une recherche avancée
 * 
 */

public class AdvancedSearch extends JPanel {

    /**
     * Static handoff to the Enter key listener, whose field initializer reads it when the listener
     * object is built. It is shared by every instance, so it only holds the pane of the most
     * recent `jbInit` call.
     */
    static JTextPaneAutoStyled exprSaisieTextTemp;
    
    private  AdvancedEngineSearch advSearch;
    private JPanel mainPanel = new JPanel();
    private VerticalFlowLayout vflMainPanel = new VerticalFlowLayout();
    private JPanel expressionSaisiePanel = new JPanel();
    private JPanel additionnalComponentPanel = new JPanel();
    private JPanel criterionPanel = new JPanel();
    
    /**
     * Criterion names are added here as "criterion" entries in `buildCriterionButton`, after the
     * pane was created with this dictionary.
     */
    private DictionnaryWordStyle dicoWS = new DictionnaryWordStyle();
    JTextPaneAutoStyled exprSaisieText = new JTextPaneAutoStyled(dicoWS);
    private JPanel optionPanel = new JPanel();
    /**
     * Static handoff: `buildCriterionButton` stores each new button here just before creating that
     * button's listener, which copies the label in its field initializer. It is meaningful only
     * during that step.
     */
    protected static JButton staticButton;
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    private JButton submitButton = new JButton();
    private GridLayout gridLayout1 = new GridLayout();
    private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    private JTabbedPane tabbedPaneResRef;
    
    private Border border1;
    private TitledBorder titledBorder1;
    private SearchWindow jdialogRef;
    /**
     * Numbers the result tabs "advSearch 0", "advSearch 1" and so on. It is static, so numbering
     * continues across every `AdvancedSearch` panel.
     */
    private static int i=0;
    private JPanel operatorsPanel = new JPanel();
    private JButton jBnot = new JButton();
    private JButton jBparenR = new JButton();
    private JButton jBparentL = new JButton();
    private JButton jBand = new JButton();
    private JButton jBor = new JButton();
    private JButton jBclear = new JButton();

    /**
     * `advs` must not be null, because `buildCriterionButton` calls `getCriterion` on it. An
     * exception in `jbInit` is only printed, and the criterion buttons are still built.
     */
    public AdvancedSearch(AdvancedEngineSearch advs, JTabbedPane tabbedPaneResult, SearchWindow mw) {
    	advSearch=advs;
    	tabbedPaneResRef = tabbedPaneResult;
    	jdialogRef=mw;
        
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        buildCriterionButton();
        
        JTextPaneAutoStyled test = new JTextPaneAutoStyled(new DictionnaryWordStyle());
    }


    //gestion de l'interface grafique
    private void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"Write your query");
        
        mainPanel.setBackground(Color.gray);
        mainPanel.setMinimumSize(new Dimension(300, 400));
        mainPanel.setPreferredSize(new Dimension(300, 400));
        mainPanel.setLayout(vflMainPanel);
        vflMainPanel.setHgap(0);
        vflMainPanel.setVgap(0);
        
        exprSaisieText.setBorder(titledBorder1);
        exprSaisieText.setMinimumSize(new Dimension(280, 34));
        exprSaisieText.setPreferredSize(new Dimension(280, 60));
        // Must be assigned before the listener below is created, since the listener copies this
        // static at construction time.
        exprSaisieTextTemp = exprSaisieText;
        exprSaisieText.addKeyListener(new KeyListener(){
        	private JTextPaneAutoStyled exprSaisieTextLocal = exprSaisieTextTemp;
			public void keyTyped(KeyEvent e) {
			}

			// Enter strips line breaks from the query and submits it
			public void keyPressed(KeyEvent e) {
				 if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					 	System.err.println("la touche entrée");
					 	// the Enter that submits is not a line break of the query
					 	e.consume();
					 	Document doc = exprSaisieTextLocal.getDocument();
					 	String s =exprSaisieTextLocal.getText();
					 	// The tokenizer skips empty tokens between delimiters, so "a\n\nb" becomes
					 	// "a b ". Each remaining line is followed by one space, including the
					 	// last.
					 	StringTokenizer st = new StringTokenizer(s, "\n");
					 	s="";
					 	while(st.hasMoreTokens()) {
					 		s+=st.nextToken()+" ";
					 	}
					 	exprSaisieTextLocal.setText(s);
				 	// The event is passed as null; the submit handler never reads its parameter.
				 	submitButton_actionPerformed(null);
				 }
			}

			public void keyReleased(KeyEvent e) {
			}
        });
        
        expressionSaisiePanel.setMinimumSize(new Dimension(214, 50));
        expressionSaisiePanel.setPreferredSize(new Dimension(290, 120));
        expressionSaisiePanel.setLayout(verticalFlowLayout1);
        submitButton.setMaximumSize(new Dimension(73, 20));
        submitButton.setPreferredSize(new Dimension(50, 24));
        submitButton.setMargin(new Insets(0, 0, 0, 0));
        submitButton.setText("submit");
        submitButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				 submitButton_actionPerformed(e);
			} });
        verticalFlowLayout1.setAlignment(FlowLayout.CENTER);
        verticalFlowLayout1.setVgap(10);
        verticalFlowLayout1.setHorizontalFill(false);
        
        criterionPanel.setLayout(gridLayout1);
        // With a nonzero row count, `GridLayout` keeps 7 rows and ignores the column setting,
        // deriving columns from the component count. For example, 10 criterion buttons give
        // (10+6)/7 = 2 columns.
        gridLayout1.setColumns(4);
        gridLayout1.setRows(7);
        
        this.setLayout(verticalFlowLayout2);
        this.setBackground(Color.gray);
        this.setMinimumSize(new Dimension(300, 300));
        this.setPreferredSize(new Dimension(300, 360));
        verticalFlowLayout2.setHgap(0);
        verticalFlowLayout2.setVgap(0);
        verticalFlowLayout2.setHorizontalFill(false);
        additionnalComponentPanel.setPreferredSize(new Dimension(296, 100));
        criterionPanel.setPreferredSize(new Dimension(300, 120));
        jBnot.setMaximumSize(new Dimension(45, 20));
        jBnot.setMinimumSize(new Dimension(45, 20));
        jBnot.setPreferredSize(new Dimension(45, 20));
        jBnot.setMargin(new Insets(0, 7, 0, 7));
        jBnot.setText("not");
        jBnot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jBnot_actionPerformed(e);
            }
        });
        jBparenR.setMaximumSize(new Dimension(28, 20));
        jBparenR.setMinimumSize(new Dimension(28, 20));
        jBparenR.setPreferredSize(new Dimension(28, 20));
        jBparenR.setMargin(new Insets(0, 7, 0, 7));
        jBparenR.setText(")");
        jBparenR.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jBparenR_actionPerformed(e);
            }
        });
        jBparentL.setMaximumSize(new Dimension(28, 20));
        jBparentL.setMinimumSize(new Dimension(28, 20));
        
        jBparentL.setPreferredSize(new Dimension(28, 20));
        jBparentL.setMargin(new Insets(0, 7, 0, 7));
        jBparentL.setText("(");
        jBparentL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jBparentL_actionPerformed(e);
            }
        });
        jBand.setMaximumSize(new Dimension(43, 20));
        jBand.setMinimumSize(new Dimension(43, 20));
        jBand.setPreferredSize(new Dimension(43, 20));
        jBand.setMargin(new Insets(0, 7, 0, 7));
        jBand.setText("and");
        jBand.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jBand_actionPerformed(e);
            }
        });
        jBor.setMaximumSize(new Dimension(40, 20));
        jBor.setMinimumSize(new Dimension(40, 20));
        jBor.setPreferredSize(new Dimension(40, 20));
        jBor.setMargin(new Insets(0, 7, 0, 7));
        jBor.setText("or");
        jBor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jBor_actionPerformed(e);
            }
        });
       operatorsPanel.setPreferredSize(new Dimension(300, 30));
        jBclear.setMaximumSize(new Dimension(60, 20));
        jBclear.setMinimumSize(new Dimension(60, 20));
        jBclear.setPreferredSize(new Dimension(60, 20));
        jBclear.setMargin(new Insets(0, 7, 0, 7));
        jBclear.setText("clear");
        jBclear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jBclear_actionPerformed(e);
            }
        });
        // Sets the top-to-bottom order in `mainPanel`: the query area, the criterion-supplied
        // components, the operator buttons, the criterion buttons, then the options panel.
        this.add(mainPanel, null);
        mainPanel.add(expressionSaisiePanel, null);
        JScrollPane jSP = new JScrollPane();
        // The pane is wrapped in a scroll pane so long queries scroll inside its fixed preferred
        // size.
        jSP.getViewport().add(exprSaisieText);
        expressionSaisiePanel.add(jSP,null);
        expressionSaisiePanel.add(submitButton, null);
        mainPanel.add(additionnalComponentPanel, null);
        mainPanel.add(operatorsPanel, null);
        mainPanel.add(criterionPanel, null);
        mainPanel.add(optionPanel, null);
        operatorsPanel.add(jBor, null);
        operatorsPanel.add(jBand, null);
        operatorsPanel.add(jBparentL, null);
        operatorsPanel.add(jBparenR, null);
        operatorsPanel.add(jBnot, null);
        operatorsPanel.add(jBclear, null);
    }

    private void buildCriterionButton() {
    	// Creates one button per element of the engine's criterion collection, in enumeration
    	// order.
    	Enumeration enumCriterion = advSearch.getCriterion().elements();
    	while(enumCriterion.hasMoreElements()) {
    		final Criterion criterion = (Criterion)enumCriterion.nextElement();
    		JButton jB = new JButton(criterion.getName());
    		staticButton = jB;
    		criterionPanel.add(jB);
    		dicoWS.addEntrie(criterion.getName(), "criterion");
    		// The criterion's result is an `ArrayList`; when it has any element, those elements
    		// are added to `additionnalComponentPanel`.
    		if(!criterion.isAdditionnalGraphicsComponent().isEmpty()) {
    			buildAdditionnalComponent(criterion.isAdditionnalGraphicsComponent());
    		}
    		jB.addActionListener(new ActionListener(){
    			// captures the label of the button created just before this listener
    			String name = AdvancedSearch.staticButton.getText();
    			
				public void actionPerformed(ActionEvent e) {
					Document doc = exprSaisieText.getDocument();
					try {
						// Always appends at the end of the document, not at the caret, in the
						// pane's "regular" style. The trailing space keeps the name apart from the
						// next token.
						doc.insertString(doc.getLength() , name+" ",  exprSaisieText.getStyle("regular"));
					} catch (BadLocationException e1) {
						e1.printStackTrace();
					}
				}});
    	}
    }
    
    /**
     * Each element is cast to `Component`; an element of any other type raises
     * `ClassCastException`.
     */
    private void buildAdditionnalComponent(ArrayList componentList) {
    	for(Component component : (ArrayList<Component>)componentList) {
    		additionnalComponentPanel.add(component);
    	}
		
	}

	//action perfermed....
	void submitButton_actionPerformed(ActionEvent e) {
		ClassifierAnalyser cAnalyser;
		// The entry "All Classifier" searches the whole current inspector. Any other entry is used
		// as a classifier name for `getClassifierAnalyser`.
		String choice_combo = (String)jdialogRef.getSs().getChoiceCombo().getSelectedItem();
			  if( choice_combo.compareTo("All Classifier") == 0){
				 advSearch.setInspector(jdialogRef.getCurrentInspector()); 
			  }else{
	  			cAnalyser = jdialogRef.getCurrentInspector().getClassifierAnalyser(choice_combo);
	  			advSearch.setClassifierAnalyser(cAnalyser);
			  }
		
			try {
			// The pane's plain text is the expression. A `ParseException` from `setExpression` or
			// `search` skips everything below, so no tab is added and the window stays open.
			advSearch.setExpression(exprSaisieText.getText());
			ArrayList resultSearch = advSearch.search();
			for (Member member : (ArrayList<Member>)resultSearch){
				
			}
			//display result
		    ResultSearch resSearch = new ResultSearch(resultSearch);
		    // The tab takes the current counter value before the increment. `addTab` appends, so
		    // index `getTabCount()-1` selects the new tab.
		    tabbedPaneResRef.addTab("advSearch "+i, resSearch);
		    i++;
		    tabbedPaneResRef.setSelectedIndex(tabbedPaneResRef.getTabCount()-1);
		    // After a successful search, the search window is hidden and the main GUI is asked to
		    // show its result panel.
		    jdialogRef.setVisible(false);
		    jdialogRef.getMainGUI().showResultPanel(true);
		
			}
			catch (ParseException parserException){
				// The query text is left in the pane so the user can correct it.
				JOptionPane.showMessageDialog(this
						, "The request writed is invalid"
						, "Request Error."
						, JOptionPane.ERROR_MESSAGE);
			}
	}
	
	/**
	 * Each operator handler appends its token plus a space at the end of the document. For
	 * example, clicking "(", a criterion button and ")" in turn gives "( name ) ".
	 */
	void jBor_actionPerformed(ActionEvent e) {
    	Document doc = exprSaisieText.getDocument();
		try {
			doc.insertString(doc.getLength() , "OR "  ,  exprSaisieText.getStyle("regular"));
		} catch (BadLocationException e2) {
			e2.printStackTrace();
		}
    }
    
    /**
     * Appends "AND " at the end of the query, whatever the caret position.
     */
    void jBand_actionPerformed(ActionEvent e) {
    	Document doc = exprSaisieText.getDocument();
		try {
			doc.insertString(doc.getLength() , "AND "  ,  exprSaisieText.getStyle("regular"));
		} catch (BadLocationException e2) {
			e2.printStackTrace();
		}
   }
    
    /**
     * Appends an opening parenthesis and a space; the buttons do not check that parentheses
     * balance.
     */
    void jBparentL_actionPerformed(ActionEvent e) {
    	Document doc = exprSaisieText.getDocument();
		try {
			doc.insertString(doc.getLength() , "( "  ,  exprSaisieText.getStyle("regular"));
		} catch (BadLocationException e2) {
			e2.printStackTrace();
		}
    }
    
    /**
     * Appends ") " at the end; balancing is left to the engine's parser.
     */
    void jBparenR_actionPerformed(ActionEvent e) {
    	Document doc = exprSaisieText.getDocument();
		try {
			doc.insertString(doc.getLength() , ") "  ,  exprSaisieText.getStyle("regular"));
		} catch (BadLocationException e2) {
			e2.printStackTrace();
		}
   }
    
    /**
     * Appends "NOT " at the end, in the same "regular" style as the other tokens.
     */
    void jBnot_actionPerformed(ActionEvent e) {
    	Document doc = exprSaisieText.getDocument();
		try {
			doc.insertString(doc.getLength() , "NOT " ,  exprSaisieText.getStyle("regular"));
		} catch (BadLocationException e2) {
			e2.printStackTrace();
		}
   }
    
    /**
     * Empties the whole query, including text typed by hand.
     */
    void jBclear_actionPerformed(ActionEvent e) {
    	  exprSaisieText.setText("");
    }
}
