/*
 * Builds the search panel: a pattern box with a "Search !" button on top and, below it, radio and
 * check boxes that narrow what a search looks for. Each radio click only stores a code in one of
 * the action fields. Pressing the button reads those fields, the static and final boxes and the
 * typed pattern, and asks BasicsSearch for matching variables, methods or both through the
 * ClassifierAnalyser given to the constructor. The list that comes back is wrapped in a new
 * FrontEndResultSearch, which getFers hands out. A typed pattern is then added to the combo box so
 * it can be picked again.
 */
package ter.API.Search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.VerticalFlowLayout;

/**
 * Swing panel that turns the user's choices into BasicsSearch calls; it keeps the latest result
 * object for getFers.
 */
public class SearchFrontEnd extends JPanel {

    /**
     * Choice codes kept in the action fields, numbered for this class alone;
     * ValidateQuery_actionPerformed maps them to BasicsSearch's own numbering, where for instance
     * PRIVATE (5) becomes access code 2.
     */
    private final static int UNDEFINED = 0;
	private final static int IDONTMIND = 1;
	private final static int VARIABLE = 2;
	private final static int METHOD = 3;
	private final static int PUBLIC = 4;
	private final static int PRIVATE = 5;
	private final static  int PROTECTED = 6;
	private final static int ABSTRACT = 7;
	private final static int INTERFACE = 8;

    /**
     * Replaced by each search whose result is built without error; until then it holds the
     * instance made in the constructor.
     */
    private FrontEndResultSearch frontEndResultSearch;

    /**
     * Type of search last clicked. It starts at IDONTMIND, matching boxTypeSearchdontmind, which
     * jbInit selects by default.
     */
    private int actionTypeSearch = IDONTMIND;
    /**
     * Protection last clicked (PUBLIC, PROTECTED, PRIVATE or IDONTMIND), set by the radio buttons
     * of bGroupProtections.
     */
    private int actionProtection = IDONTMIND;
    private int actionAttribute = IDONTMIND;
    /**
     * Class attribute last clicked (INTERFACE, ABSTRACT or IDONTMIND), set by the radio buttons of
     * bGroupClassAttr.
     */
    private int actionClassAttr = IDONTMIND;

    private BasicsSearch basicSearch = new BasicsSearch();
    private ClassifierAnalyser analyseur;

    /**
     * Write a string in  to not mess up withe these
     */
    private JPanel notUsable = new JPanel();

    private JLabel lj_NotUsable = new JLabel("NOT USABLE");


    /**
     * For the basic search
     */
    private JToolBar jBasicsSearch = new JToolBar();
    private JLabel Titre = new JLabel();
    private JPanel jPanel1 = new JPanel();
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    private JButton ValidateQuery = new JButton();
    private JLabel nameofSearch = new JLabel();
    /**
     * Advenced
     */
    private JToolBar AdvSearch = new JToolBar();
    private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    /**
     * Stand-alone radio button, not in any ButtonGroup, so a click can clear it; while it is
     * selected the search goes by pattern and ignores the access, static and final filters.
     */
    private JRadioButton nameofSearch2 = new JRadioButton();

    /**
     * Protections
     */
    private JPanel attrValue = new JPanel();
    private VerticalFlowLayout verticalFlowLayoutAttr = new
      VerticalFlowLayout();
    private JRadioButton privateBox = new JRadioButton();
    private JRadioButton ProtectedpBox = new JRadioButton();
    private JRadioButton publicBox = new JRadioButton();
    private JLabel jLprotection = new JLabel();
    private JPanel checkAll = new JPanel();
    private JButton all = new JButton();
    private JButton none = new JButton();
    private GridLayout gridLayout1 = new GridLayout();

    /**
     * For variable
     */
    private VerticalFlowLayout verticalFlowLayoutAttr1 = new
      VerticalFlowLayout();
    private JCheckBox staticBox1 = new JCheckBox();
    private JRadioButton boxAttrdontmind = new JRadioButton();
    private JCheckBox finalBox1 = new JCheckBox();
    private JPanel staticValue = new JPanel();
    private GridLayout gridLayout2 = new GridLayout();
    private JButton none1 = new JButton();
    private JButton all1 = new JButton();
    private JPanel checkAll1 = new JPanel();
    private JLabel jLstatic = new JLabel();
    private JRadioButton boxProtectiondontmind = new JRadioButton();
    private Component component1;
    private Component component4;
    private Component component5;
    private JButton none2 = new JButton();
    private Component component6;
    private Component component7;
    private JRadioButton boxClassAttrdontmind = new JRadioButton();
    private Component component8;
    private JButton all2 = new JButton();
    private JLabel jLclassAttr = new JLabel();
    private GridLayout gridLayout3 = new GridLayout();
    private JPanel classAttr = new JPanel();
    private VerticalFlowLayout verticalFlowLayoutAttr2 = new
      VerticalFlowLayout();
    private JPanel checkAll2 = new JPanel();
    private JPanel titleSection = new JPanel();
    private JLabel TitleAdvSearch = new JLabel();
    private VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    private JLabel TitleAdvSearch1 = new JLabel();
    private JButton none3 = new JButton();
    private Component component9;
    private JRadioButton boxTypeSearchdontmind = new JRadioButton();
    private Component component10;
    private Component component2;
    private JCheckBox rbMethodSearch = new JCheckBox();
    private JButton all3 = new JButton();
    private JCheckBox rbVariableSearch = new JCheckBox();
    private JLabel jLVarMetFilter = new JLabel();
    private GridLayout gridLayout4 = new GridLayout();
    private JPanel metVarFilter = new JPanel();
    private VerticalFlowLayout verticalFlowLayoutAttr3 = new
      VerticalFlowLayout();
    private JPanel checkAll3 = new JPanel();
    private ButtonGroup bGroupTypeSearch = new ButtonGroup();
    private ButtonGroup bGroupProtections = new ButtonGroup();
    private JRadioButton jRadioInterface = new JRadioButton();
    private JRadioButton jRadioAbstract = new JRadioButton();
    private ButtonGroup bGroupClassAttr = new ButtonGroup();
    /**
     * Editable combo box holding the pattern; the items it collects serve as a history of patterns
     * already searched.
     */
    private JComboBox searchText = new JComboBox();
    private TitledBorder titledBorder1;


    /**
     * Building
     * @param analyseur ClassifierAnalyser
     */
    public SearchFrontEnd(ClassifierAnalyser analyseur) {
        // Made before jbInit so that getFers has an object to return even if no search is ever
        // run.
        frontEndResultSearch = new FrontEndResultSearch();
        this.analyseur = analyseur;
        this.setName("Search");
        // If building the widgets fails, the stack trace is printed and the constructor still
        // returns, leaving the panel only partly built.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Graphical init
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Fixed 8-pixel vertical gaps, placed in each filter column just above its All/none row.
        component1 = Box.createVerticalStrut(8);
        component4 = Box.createVerticalStrut(8);
        component5 = Box.createVerticalStrut(8);
        component6 = Box.createVerticalStrut(8);
        component7 = Box.createVerticalStrut(8);
        component8 = Box.createVerticalStrut(8);
        component9 = Box.createVerticalStrut(8);
        component10 = Box.createVerticalStrut(8);
        component2 = Box.createVerticalStrut(8);
        titledBorder1 = new TitledBorder("");
        jBasicsSearch.setBorder(null);
        jBasicsSearch.setMargin(new Insets(1, 3, 1, 3));
        Titre.setBackground(Color.lightGray);
        Titre.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
        Titre.setText("Search :");

        //bounds

        this.setBackground(Color.gray);
        this.setBorder(BorderFactory.createEtchedBorder());
        this.setPreferredSize(new Dimension(200, 270));
        this.setLayout(verticalFlowLayout2);
        jPanel1.setLayout(verticalFlowLayout1);

        ValidateQuery.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
        ValidateQuery.setBorder(BorderFactory.createRaisedBevelBorder());
        ValidateQuery.setMargin(new Insets(1, 8, 1, 8));
        ValidateQuery.setText("Search !");
        // A SearchException thrown by the search, for example when a variable search is asked for
        // with abstract or interface chosen, is shown here in a "Reference Error" dialog with no
        // parent window.
        ValidateQuery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    ValidateQuery_actionPerformed(e);
                }
                catch (SearchException ex) {
                    //Error
                    JOptionPane.showMessageDialog(null, ex.getMessage(),
                          "Reference Error", JOptionPane.ERROR_MESSAGE);

                }
            }
        });
        nameofSearch.setFont(new java.awt.Font("Serif", Font.BOLD, 11));
        nameofSearch.setText("name of the method, var to search");
        verticalFlowLayout2.setVgap(0);
        verticalFlowLayout1.setHgap(10);
        nameofSearch2.setFont(new java.awt.Font("Serif", Font.BOLD, 10));
        // Selected from the start, so by default both variable and method searches go by name
        // pattern.
        nameofSearch2.setSelected(true);
        nameofSearch2.setText("name");
        attrValue.setLayout(verticalFlowLayoutAttr);
        privateBox.setText("private");
        privateBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                privateBox_actionPerformed(e);
            }
        });

        ProtectedpBox.setText("protected");
        ProtectedpBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ProtectedpBox_actionPerformed(e);
            }
        });

        publicBox.setText("public");
        // The adapter gets this panel; the protected and private buttons instead call their
        // handlers through inline listeners.
        publicBox.addActionListener(new SearchFrontEnd_publicBox_actionAdapter(this));
        jLprotection.setFont(new java.awt.Font("Serif", Font.BOLD, 11));
        jLprotection.setText("protections");
        checkAll.setLayout(gridLayout1);
        all.setMinimumSize(new Dimension(0, 0));
        all.setPreferredSize(new Dimension(20, 20));
        all.setHorizontalTextPosition(SwingConstants.CENTER);
        all.setMargin(new Insets(0, 2, 0, 2));
        all.setText("All");
        all.addActionListener(new SearchFrontEnd_all_actionAdapter(this));
        none.setMinimumSize(new Dimension(30, 23));
        none.setHorizontalTextPosition(SwingConstants.CENTER);
        none.setMargin(new Insets(0, 4, 0, 4));
        none.setText("none");
        none.addActionListener(new SearchFrontEnd_none_actionAdapter(this));
        attrValue.setMaximumSize(new Dimension(150, 150));
        attrValue.setMinimumSize(new Dimension(50, 60));
        attrValue.setPreferredSize(new Dimension(110, 140));
        checkAll.setMaximumSize(new Dimension(110, 23));
        checkAll.setMinimumSize(new Dimension(0, 0));
        checkAll.setPreferredSize(new Dimension(85, 20));
        verticalFlowLayoutAttr.setAlignment(FlowLayout.CENTER);
        verticalFlowLayoutAttr.setVgap(0);
        verticalFlowLayoutAttr1.setVgap(0);
        verticalFlowLayoutAttr1.setAlignment(FlowLayout.CENTER);
        staticBox1.setActionCommand("static");
        staticBox1.setText("static");
        boxAttrdontmind.setSelected(true);
        boxAttrdontmind.setText("I dont't mind");
        finalBox1.setText("final");
        staticValue.setPreferredSize(new Dimension(110, 120));
        staticValue.setMinimumSize(new Dimension(50, 60));
        staticValue.setMaximumSize(new Dimension(110, 150));
        staticValue.setLayout(verticalFlowLayoutAttr1);
        none1.setMinimumSize(new Dimension(30, 23));
        none1.setHorizontalTextPosition(SwingConstants.CENTER);
        none1.setMargin(new Insets(0, 4, 0, 4));
        none1.setText("none");
        all1.setMinimumSize(new Dimension(0, 0));
        all1.setPreferredSize(new Dimension(20, 20));
        all1.setHorizontalTextPosition(SwingConstants.CENTER);
        all1.setMargin(new Insets(0, 2, 0, 2));
        all1.setText("All");
        checkAll1.setLayout(gridLayout2);
        checkAll1.setMaximumSize(new Dimension(80, 23));
        checkAll1.setMinimumSize(new Dimension(0, 0));
        checkAll1.setPreferredSize(new Dimension(85, 20));
        jLstatic.setFont(new java.awt.Font("Serif", Font.BOLD, 11));
        jLstatic.setText("attribute");
        boxProtectiondontmind.setSelected(true);
        boxProtectiondontmind.setText("I don't mind");
        boxProtectiondontmind.addActionListener(new
          SearchFrontEnd_boxProtectiondontmind_actionAdapter(this));
        none2.setText("none");
        none2.setMargin(new Insets(0, 4, 0, 4));
        none2.setHorizontalTextPosition(SwingConstants.CENTER);
        none2.setMinimumSize(new Dimension(30, 23));
        boxClassAttrdontmind.setSelected(true);
        boxClassAttrdontmind.setText("I don't mind");
        boxClassAttrdontmind.addActionListener(new
          SearchFrontEnd_boxClassAttrdontmind_actionAdapter(this));
        all2.setText("All");
        all2.setMargin(new Insets(0, 2, 0, 2));
        all2.setHorizontalTextPosition(SwingConstants.CENTER);
        all2.setPreferredSize(new Dimension(20, 20));
        all2.setMinimumSize(new Dimension(0, 0));
        jLclassAttr.setText("class Attr");
        jLclassAttr.setFont(new java.awt.Font("Serif", Font.BOLD, 11));
        classAttr.setLayout(verticalFlowLayoutAttr2);
        classAttr.setMaximumSize(new Dimension(95, 150));
        classAttr.setMinimumSize(new Dimension(50, 60));
        classAttr.setPreferredSize(new Dimension(110, 120));
        verticalFlowLayoutAttr2.setVgap(0);
        verticalFlowLayoutAttr2.setAlignment(FlowLayout.CENTER);
        checkAll2.setLayout(gridLayout3);
        checkAll2.setMaximumSize(new Dimension(80, 23));
        checkAll2.setMinimumSize(new Dimension(0, 0));
        checkAll2.setPreferredSize(new Dimension(85, 20));
        TitleAdvSearch.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
        TitleAdvSearch.setHorizontalAlignment(SwingConstants.CENTER);
        TitleAdvSearch.setHorizontalTextPosition(SwingConstants.CENTER);
        TitleAdvSearch.setText("parameters");
        titleSection.setLayout(verticalFlowLayout3);
        TitleAdvSearch1.setText("Advenced");
        TitleAdvSearch1.setVerticalAlignment(SwingConstants.BOTTOM);
        TitleAdvSearch1.setHorizontalAlignment(SwingConstants.CENTER);
        TitleAdvSearch1.setHorizontalTextPosition(SwingConstants.CENTER);
        TitleAdvSearch1.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
        TitleAdvSearch1.setMinimumSize(new Dimension(49, 50));
        TitleAdvSearch1.setPreferredSize(new Dimension(59, 17));
        verticalFlowLayout3.setAlignment(FlowLayout.CENTER);
        none3.setText("none");
        none3.setMargin(new Insets(0, 4, 0, 4));
        none3.setHorizontalTextPosition(SwingConstants.CENTER);
        none3.setMinimumSize(new Dimension(30, 23));
        boxTypeSearchdontmind.setSelected(true);
        boxTypeSearchdontmind.setText("I dont't mind");
        boxTypeSearchdontmind.addActionListener(new
          SearchFrontEnd_boxTypeSearchdontmind_actionAdapter(this));
        rbMethodSearch.setText("Method");
        rbMethodSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rbMethodSearch_actionPerformed(e);
            }
        });
        all3.setText("All");
        all3.setMargin(new Insets(0, 2, 0, 2));
        all3.setHorizontalTextPosition(SwingConstants.CENTER);
        all3.setPreferredSize(new Dimension(20, 20));
        all3.setMinimumSize(new Dimension(0, 0));
        rbVariableSearch.setText("Variable");
        rbVariableSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rbVariableSearch_actionPerformed(e);
            }
        });
        rbVariableSearch.setActionCommand("static");
        jLVarMetFilter.setText("type of search");
        jLVarMetFilter.setFont(new java.awt.Font("Serif", Font.BOLD, 11));
        metVarFilter.setLayout(verticalFlowLayoutAttr3);
        metVarFilter.setMaximumSize(new Dimension(110, 150));
        metVarFilter.setMinimumSize(new Dimension(50, 60));
        metVarFilter.setPreferredSize(new Dimension(110, 120));
        verticalFlowLayoutAttr3.setVgap(0);
        verticalFlowLayoutAttr3.setAlignment(FlowLayout.CENTER);
        checkAll3.setLayout(gridLayout4);
        checkAll3.setMaximumSize(new Dimension(80, 23));
        checkAll3.setMinimumSize(new Dimension(0, 0));
        checkAll3.setPreferredSize(new Dimension(85, 20));
        jRadioInterface.setText("Interface");
        jRadioInterface.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioInterface_actionPerformed(e);
            }
        });
        jRadioAbstract.setText("abstract");
        jRadioAbstract.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioAbstract_actionPerformed(e);
            }
        });
        // Editable, so getSelectedItem returns the text the user typed even when it is not one of
        // the items.
        searchText.setEditable(true);
        //layout
        classAttr.add(jLclassAttr, null);
        classAttr.add(jRadioInterface, null);
        staticValue.add(jLstatic, null);
        staticValue.add(staticBox1, null);
        staticValue.add(finalBox1, null);
        staticValue.add(boxAttrdontmind, null);
        checkAll1.add(all1, null);
        checkAll1.add(none1, null);
        staticValue.add(component1, null);
        staticValue.add(component4, null);
        staticValue.add(component5, null);
        staticValue.add(checkAll1, null);
        checkAll2.add(all2, null);
        checkAll2.add(none2, null);
        metVarFilter.add(jLVarMetFilter, null);
        metVarFilter.add(rbVariableSearch, null);
        metVarFilter.add(rbMethodSearch, null);
        metVarFilter.add(boxTypeSearchdontmind, null);
        metVarFilter.add(component2, null);
        metVarFilter.add(component10, null);
        metVarFilter.add(component9, null);
        metVarFilter.add(checkAll3, null);
        checkAll3.add(all3, null);
        checkAll3.add(none3, null);
        AdvSearch.add(titleSection, null);
        AdvSearch.add(nameofSearch2, null);
        AdvSearch.add(metVarFilter, null);
        titleSection.add(TitleAdvSearch1, null);
        titleSection.add(TitleAdvSearch, null);
        AdvSearch.add(attrValue, null);
        this.add(jBasicsSearch, null);
        jBasicsSearch.add(Titre, null);
        jBasicsSearch.add(jPanel1, null);
        jPanel1.add(nameofSearch, null);
        jPanel1.add(searchText, null);
        jBasicsSearch.add(ValidateQuery, null);
        this.add(AdvSearch, null);
        checkAll.add(all, null);
        checkAll.add(none, null);
        AdvSearch.add(staticValue, null);
        AdvSearch.add(classAttr, null);
        attrValue.add(jLprotection, null);
        attrValue.add(publicBox, null);
        attrValue.add(ProtectedpBox, null);
        attrValue.add(privateBox, null);
        attrValue.add(boxProtectiondontmind, null);
        attrValue.add(checkAll, null);
        // Each group keeps its radio buttons mutually exclusive, including the two JCheckBox items
        // in bGroupTypeSearch, so only the last click in a group counts, just as only the last
        // value is kept in the matching action field.
        bGroupTypeSearch.add(rbVariableSearch);
        bGroupTypeSearch.add(rbMethodSearch);
        bGroupTypeSearch.add(boxTypeSearchdontmind);
        bGroupProtections.add(publicBox);
        bGroupProtections.add(ProtectedpBox);
        bGroupProtections.add(privateBox);
        bGroupProtections.add(boxProtectiondontmind);
        classAttr.add(jRadioAbstract, null);
        classAttr.add(boxClassAttrdontmind, null);
        classAttr.add(component7, null);
        classAttr.add(component6, null);
        classAttr.add(component8, null);
        classAttr.add(checkAll2, null);
        bGroupClassAttr.add(jRadioInterface);
        bGroupClassAttr.add(jRadioAbstract);
        bGroupClassAttr.add(boxClassAttrdontmind);
        // Adding the first item to an empty combo box also selects it, so until the user types,
        // this prompt text is the pattern sent to the search.
        searchText.addItem(new String("Input a pattern to search"));
        notUsable.add(lj_NotUsable);
    }

    void none_actionPerformed(ActionEvent e) {
    }

    void all_actionPerformed(ActionEvent e) {
    }


    /**
     *
     * @param e ActionEvent
     */
    final void ValidateQuery_actionPerformed(ActionEvent e) throws SearchException {
         ArrayList vars = null;
        // the choices in the codes of BasicsSearch : acces 1 public, 2 private, 3 protected, 4 any; 1 yes, 3 any
        int acces = (actionProtection == PUBLIC) ? 1 : (actionProtection == PRIVATE) ? 2 : (actionProtection == PROTECTED) ? 3 : 4;
        // An unticked box gives 3 ("any"), not 0; ticking static alone gives stat = 1, f = 3.
        int stat = staticBox1.isSelected() ? 1 : 3;
        int f = finalBox1.isSelected() ? 1 : 3;

        if(actionTypeSearch == VARIABLE) {
            // Class attributes only apply to methods here, so a variable search with abstract
            // (code 0) or interface (code 1) chosen stops before any lookup.
            if(actionClassAttr == ABSTRACT)
                    throw new SearchException(0);

            if(actionClassAttr == INTERFACE)
                 throw new SearchException(1);
            //get all attribute which match the pattern
            if (nameofSearch2.isSelected()) {
                vars = basicSearch.getVariable(analyseur,(String)searchText.getSelectedItem());
            }
            else {
                // Only the static and final codes are passed on this path; the protection choice
                // does not reach this call.
                vars = basicSearch.getVariable(analyseur,stat,f);

            }
        }
        //Method
        else if(actionTypeSearch == METHOD) {
             if (nameofSearch2.isSelected())
              vars = basicSearch.getMethod(analyseur,(String)searchText.getSelectedItem());

             else {
                vars = basicSearch.getMethod(analyseur,acces,stat,f,(actionClassAttr == ABSTRACT) ? 1 : 3);

            }
        }
        //Method + Variable
        else if(actionTypeSearch == IDONTMIND) {
            // With no type chosen, the result is the variables matching the pattern followed by
            // the methods matching it, whatever the name toggle and filters say.
            vars = basicSearch.getVariable(analyseur,(String)searchText.getSelectedItem());
            vars.addAll(basicSearch.getMethod(analyseur,(String)searchText.getSelectedItem()));
        }
        else if(actionTypeSearch == UNDEFINED) {
            //error no condition of search choiced
             throw new SearchException(1010) ;
        }
        // The result object is only replaced when this constructor completes; if it throws, the
        // error is shown in a "Prg Error" dialog over this panel and the previous result stays.
        try {
              frontEndResultSearch = new FrontEndResultSearch(vars,(String)searchText.getSelectedItem());

        }
        catch (SearchException ex) {
            ex.getMessage() ;
            JOptionPane.showMessageDialog(this, ex.getMessage(),
                                    "Prg Error", JOptionPane.ERROR_MESSAGE);
        }
        // Echoes the searched pattern on standard output.
        System.out.println((String)searchText.getSelectedItem());
       // An index of -1 means the typed text is not yet in the list, so it is appended; a pattern
       // already listed is not added a second time.
       if(searchText.getSelectedIndex() == -1)
           searchText.addItem(searchText.getSelectedItem());

    }

    /**
     * Returns the result object from the last search that completed, or the one made in the
     * constructor if none has.
     */
    public FrontEndResultSearch getFers() {
        return frontEndResultSearch;
    }

    /**
     * Variable choiced
     */
    final void rbVariableSearch_actionPerformed(ActionEvent e) {

       // The action fields change only through these click handlers; a call to setSelected from
       // code fires no ActionEvent, so any such call must also set the matching field.
       actionTypeSearch = VARIABLE;

    }

    /**
     * Method choiced
     */
    final void rbMethodSearch_actionPerformed(ActionEvent e) {
        // Method searches use the access, static, final and abstract filters when the name toggle
        // is off.
        actionTypeSearch = METHOD;

    }

    final void boxTypeSearchdontmind_actionPerformed(ActionEvent e) {
          // Back to the default, where variables and methods are both looked up by pattern.
          actionTypeSearch = IDONTMIND;
    }

    /**
     * Public choiced
     */
    final void publicBox_actionPerformed(ActionEvent e) {
        // Maps to access code 1 at search time.
        actionProtection = PUBLIC;

    }

    final void ProtectedpBox_actionPerformed(ActionEvent e) {
          // Maps to access code 3 at search time.
          actionProtection = PROTECTED;
    }

    final void privateBox_actionPerformed(ActionEvent e) {
        // Maps to access code 2 at search time.
        actionProtection = PRIVATE;
    }

    final void boxProtectiondontmind_actionPerformed(ActionEvent e) {
        // Any protection; maps to access code 4 at search time.
        actionProtection = IDONTMIND;
    }

    final void jRadioInterface_actionPerformed(ActionEvent e) {
        // With a variable type chosen, this choice makes the search throw SearchException(1); for
        // methods it counts as "any".
        actionClassAttr = INTERFACE;
    }

    final void jRadioAbstract_actionPerformed(ActionEvent e) {
        // Rejects a variable search with SearchException(0); for a method search it sets the
        // abstract flag to 1.
        actionClassAttr = ABSTRACT;
    }

    final void boxClassAttrdontmind_actionPerformed(ActionEvent e) {
        // Clears the class attribute so neither rejection applies and the method abstract flag
        // stays 3.
        actionClassAttr = IDONTMIND;
    }


}
