package ter.GUI.search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import ter.API.AdvancedEngineSearch.AdvancedEngineSearch;
import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.AbstractCriterion;
import ter.API.EngineSearch.ClassCriterion;
import ter.API.EngineSearch.ConstructorCriterion;
import ter.API.EngineSearch.Criterion;
import ter.API.EngineSearch.EngineSearch;
import ter.API.EngineSearch.EngineSearchConst;
import ter.API.EngineSearch.FieldCriterion;
import ter.API.EngineSearch.FinalCriterion;
import ter.API.EngineSearch.GroupCriterion;
import ter.API.EngineSearch.InterfaceCriterion;
import ter.API.EngineSearch.MethodCriterion;
import ter.API.EngineSearch.NameCriterion;
import ter.API.EngineSearch.NameGroupCriterion;
import ter.API.EngineSearch.NameRegexpCriterion;
import ter.API.EngineSearch.NativeCriterion;
import ter.API.EngineSearch.PrivateCriterion;
import ter.API.EngineSearch.ProtectedCriterion;
import ter.API.EngineSearch.PublicCriterion;
import ter.API.EngineSearch.StaticCriterion;
import ter.API.EngineSearch.StrictCriterion;
import ter.API.EngineSearch.SynchronizedCriterion;
import ter.API.EngineSearch.TransientCriterion;
import ter.API.EngineSearch.VolatileCriterion;
import ter.API.EngineSearch.packageCriterion;
import ter.API.Inspector;
import ter.API.Search.SearchWindow;
import ter.GUI.util.VerticalFlowLayout;

/**
 *
 * <p><b>Title:</b>
 * <br>SimpleSearch
 *
 * <p><b>Description:</b><br>
 * SimpleSearch constructs and gives the behaviour for
 * a small subpart of the searchApi
 *
 */



public class SimpleSearch extends JPanel
{
  /**
   * Starts false because jbInit hides the advanced panel; the extend button's handler flips it
   * after every toggle.
   */
  private boolean isAdvVisible; //indicate the state of the advanced search panel true if the advanced Search panel is shown
                                // false otherwise

  private JLabel iconeLabel=new JLabel();//simpleSearchIcon label
 private SearchWindow refParentFrame;



  /**
   * simple engine search
   */

  private static EngineSearch es=null;


  /**
   * main attribute Group shared by the simple searches
   */
  private static GroupCriterion groupCriterion =new NameGroupCriterion();
  /**
   * mainCriterion
   */
 private static NameCriterion nc;

 /**
  * list meant to hold the results of a search
  */
  private ArrayList resultOfASearch;
  /**
   * Advanced Search right Panel
   */
  private AdvancedSearch advSearch;
  /**
   * advanced Engine search
   */

  private static AdvancedEngineSearch advEngineSearch=null;


  /**
   * inside icons and needs
   */
  private ImageIcon arrowdown =new ImageIcon(SimpleSearch.class.getResource("/imgs/arrowsdown.gif"));
  private ImageIcon arrowup =new ImageIcon(SimpleSearch.class.getResource("/imgs/arrowsup.gif"));



  /**
  * reference to the place where result should be added
  */
  private JPanel resultPanelwhereToAdd;

  /**
   * Layouts are kept in fields because jbInit sets their gaps after installing them.
   */
  private VerticalFlowLayout verticalFlowLayoutGlobal =new VerticalFlowLayout();
  private JPanel jPanelSimpleSearch =new JPanel();
  private JPanel jPanelButtonExt =new JPanel();
  private JPanel jPanelAdvSearch =new JPanel();
  private VerticalFlowLayout verticalFlowLayoutSimpleSearch =new VerticalFlowLayout();
  private FlowLayout flowLayoutButton =new FlowLayout();
  JButton jButtonExtends = new JButton(arrowup);
  private JPanel jPanelButtonSubmit =new JPanel();
  private FlowLayout flowLayoutBouton =new FlowLayout();
  private JButton jButtonSubmitSimpleSearch =new JButton();
  private JPanel jPanelButtonAdv =new JPanel();
  private VerticalFlowLayout verticalFlowLayoutadvSearch =new VerticalFlowLayout();
  private FlowLayout flowLayoutAdvbutton =new FlowLayout();
  private Border border1;
  private JComboBox choiceCombo=new JComboBox(); // dropdown list that allows to choose the
  //classifier to be examined

  /**
   * Construct a new Simple Search without icon !!!!
   * @param in, an Inspector which contains the classifiers analysed by
   * the edited view
   * @param resultPanel, a JPanel, reference to the panel used to display the result of the search
   * @param parentPanel, SearchWindow, a reference to the parent panel
   * @throws ClassCastException
   * @throws NullPointerException
   */

  public SimpleSearch(Inspector in,JPanel resultPanel,SearchWindow parentPanel) throws ClassCastException,NullPointerException
  {
    // Runs first, so a null resultPanel is reported before the inspector is checked.
    this(resultPanel,parentPanel);
    if(in==null)
    {
      System.err.println("SimpleSearch : error null Pointer for the prameter inspector");
      System.err.println("SimpleSearch : Do nothing aborting");
      throw new NullPointerException("inspector is null in Simplesearch");
    }
// if a classifier had been choosen theanalysis is Done on only one
    //else on all the classifiers
      buildChoiceComboBox(in);
    // The engines are static and shared by every SimpleSearch. Only the first construction creates
    // them and registers the criteria; later ones just repoint them at the new inspector, which
    // changes the search for all instances.
    if(advEngineSearch==null)
    {
      advEngineSearch=new AdvancedEngineSearch(in);
      addAllcriterion(advEngineSearch);
    }
    else
    {
      advEngineSearch.setInspector(in);
    }
  //Construction of the EngineSearch
     if(es==null)
    {
      es=new EngineSearch(in);
      // The group is rebuilt, replacing the one from the field initializer. Its first criterion
      // must be a NameCriterion, because nc is taken from index 0; an empty group fails on get(0).
      groupCriterion=new NameGroupCriterion();
      Criterion c=(Criterion)groupCriterion.getCriterion().get(0);
      if(!(c instanceof NameCriterion))//unlikely
      throw new ClassCastException("the group was supposed to contains at"+
                                   " the first positon a named Criterion");
      nc=(NameCriterion)c;
      es.addGroup(groupCriterion);
    }
    else
    {
      es.setInspector(in);
    }

    // Added before jbInit installs the vertical layout. The components keep their add order, top
    // to bottom.
    add(iconeLabel);

    // nc is static, so every instance adds the same component objects. A Swing component has only
    // one parent, so the newest SimpleSearch ends up holding them.
    if(!nc.isAdditionnalGraphicsComponent().isEmpty())
    {
      for(Iterator iterator=nc.isAdditionnalGraphicsComponent().iterator();iterator.hasNext();)
      {
        // These go into jPanelSimpleSearch before jbInit adds the submit panel, so the input
        // fields sit above the search button.
        jPanelSimpleSearch.add((Component)iterator.next());
      }
    }
    // Every criterion of the shared group is reset to YES, so a new panel starts with all criteria
    // in use whatever an earlier panel left. A failure here is only reported, and construction
    // goes on.
    try
    {
      for(Iterator it=groupCriterion.getCriterion().iterator();it.hasNext();)
      {
        Criterion c=(Criterion)it.next();
//we first set the use of criterion to YES to have equality on starting point
        c.setUseCriterion(EngineSearchConst.YES);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this,e.getMessage(),"Error during the setting of the attribute of the criterions.",JOptionPane.ERROR_MESSAGE);
    }

  // Layout errors are only printed, so the panel may come back partly built.
  try
  {
      jbInit();
  }
  catch (Exception ex)
  {
    ex.printStackTrace();
  }
  }
/**
 * common initialisation shared by the public constructors
 * @param resultPanel, a JPanel, reference to the panel used to display the result of the search
 * @param parentPanel, SearchWindow, a reference to the parent panel
 */
  protected SimpleSearch(JPanel resultPanel,SearchWindow parentPanel) throws ClassCastException, NullPointerException
  {
if(resultPanel==null)
    {
      System.err.println("SimpleSearch : error null Pointer for the prameter resultPanel");
      System.err.println("SimpleSearch : Do nothing aborting");
      throw new NullPointerException("resultPanel is null in Simplesearch");
    }
  // parentPanel is not checked here; jbInit needs it to build the advanced panel and to resize the
  // frame.
  refParentFrame=parentPanel;
  isAdvVisible=false;
  // Any layout the caller had set on resultPanel is replaced by a BorderLayout.
  resultPanel.setLayout(new BorderLayout());
  resultOfASearch=new ArrayList();
  }
  /**
   * Construct a new Simple Search without icon !!!!
   * @param ca, a ClassifierAnalyser which contains the classifier analysed by
   * the edited view
   * @param resultPanel, a JPanel, reference to the panel used to display the result of the search
   * @param parentPanel, SearchWindow, a reference to the parent panel
   * @throws ClassCastException
   * @throws NullPointerException
   */

  public SimpleSearch(ClassifierAnalyser ca,JPanel resultPanel,SearchWindow parentPanel) throws ClassCastException,NullPointerException
  {
    // Same steps as the Inspector constructor but without the classifier combo box.
    this(resultPanel,parentPanel);
    if(ca==null)
    {
      System.err.println("SimpleSearch : error null Pointer for the prameter ca");
      System.err.println("SimpleSearch : Do nothing aborting");
      throw new NullPointerException("ca is null in Simplesearch");
    }
    // Shared static engines: created once, then only repointed at the new analyser.
    if(advEngineSearch==null)
    {
      advEngineSearch=new AdvancedEngineSearch(ca);
      addAllcriterion(advEngineSearch);
    }
    else
    {
      advEngineSearch.setClassifierAnalyser(ca);
    }
  //Construction of the EngineSearch
     if(es==null)
    {
      es=new EngineSearch(ca);
      groupCriterion=new NameGroupCriterion();
      Criterion c=(Criterion)groupCriterion.getCriterion().get(0);
      if(!(c instanceof NameCriterion))//unlikely
      throw new ClassCastException("the group was supposed to contains at"+
                                   " the first positon a named Criterion");
      nc=(NameCriterion)c;
      es.addGroup(groupCriterion);
    }
    else
    {
      es.setClassifierAnalyser(ca);
    }

    add(iconeLabel);

    if(!nc.isAdditionnalGraphicsComponent().isEmpty())
    {
      for(Iterator iterator=nc.isAdditionnalGraphicsComponent().iterator();iterator.hasNext();)
      {
        jPanelSimpleSearch.add((Component)iterator.next());
      }
    }
    try
    {
      for(Iterator it=groupCriterion.getCriterion().iterator();it.hasNext();)
      {
        Criterion c=(Criterion)it.next();
//we first set the use of criterion to YES on starting point
        c.setUseCriterion(EngineSearchConst.YES);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this,e.getMessage(),"Error during the setting of the attribute of the criterions.",JOptionPane.ERROR_MESSAGE);
    }

  try
  {
      jbInit();
  }
  catch (Exception ex)
  {
    ex.printStackTrace();
  }
  }

  /**
   * Construct a new Simple Search
   * @param icon, the icon displayed at the left of the simple search input fields
   * @param ca, a ClassifierAnalyser which contains the classifier analysed by
   * the edited view
   * @param resultPanel, a JPanel, reference to the panel used to display the result of the search
   * @param parentPanel, SearchWindow, a reference to the parent panel
   * @throws ClassCastException
   * @throws NullPointerException
   */

  public SimpleSearch(ClassifierAnalyser ca,Icon icon,JPanel resultPanel,SearchWindow parentPanel)
                                                 throws ClassCastException,NullPointerException
  {
    this(ca,resultPanel,parentPanel);
    // The label was already added by the delegated constructor, so setting the icon here is
    // enough.
    iconeLabel.setIcon(icon);
  }
  /**
   * set the analysed Classifier
   * @param ca, ClassifierAnalyser reference to the classifieranalyser containing the analyser information
   * @throws NullPointerException if ca is null
   */
  public void setClassifier(ClassifierAnalyser ca) throws NullPointerException
  {
    if(ca==null)
    {
      System.err.println("setClassifier : error null Pointer for the prameter ca");
      System.err.println("setClassifier : Do nothing aborting");
      throw new NullPointerException("ca is null in Simplesearch");
    }
    // Only the simple engine is repointed; the advanced engine keeps its previous analyser. The
    // engine is static, so all instances see the change.
    es.setClassifierAnalyser (ca);
  }

  /**
   * set the analysed Inspector
   * @param in inspector reference to the inspector containing the analyser information
   */

  public void setInspector(Inspector in)
  {
   if(in==null)
    {
      System.err.println("setClassifier : error null Pointer for the prameter ca");
      System.err.println("setClassifier : Do nothing aborting");
      throw new NullPointerException("ca is null in Simplesearch");
    }
  // Same sharing rule as setClassifier: only the simple engine changes, for every instance.
  es.setInspector(in);
  }
  /**
   * set the layout of the panel where the result are displayed
   * @param panel, JPanel representing the panel where the result are displayed
   * @throws NullPointerException if panel is null
   */
  public void setResulPanel(JPanel panel) throws NullPointerException
  {
    if(panel==null)
    {
      System.err.println("setResultPanel : error null Pointer for the prameter newPanel");
      System.err.println("setResultPanel : Do nothing aborting");
      throw new NullPointerException("resultPanel is null in Simplesearch");
    }
    // Only the layout is changed; the panel is not stored.
    panel.setLayout(new BorderLayout());
  }
  /**
   * return the engineSearch Reference of the simpleSearch
   * @return EngineSearch the local reference to the engine search
   */
  public EngineSearch getEs()
  {
    return es;
  }

  private void jbInit() throws Exception

  {
    // The bevel is painted only while the pointer is over the extend button, see the mouse
    // listener below.
    border1=BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,Color.darkGray,new Color(148,145,140));
    this.setLayout(verticalFlowLayoutGlobal);
    jPanelSimpleSearch.setLayout(verticalFlowLayoutSimpleSearch);
    jPanelButtonExt.setLayout(flowLayoutButton);
    flowLayoutButton.setAlignment(FlowLayout.RIGHT);
    flowLayoutButton.setHgap(0);
    flowLayoutButton.setVgap(0);
    jPanelSimpleSearch.setBackground(Color.red);
    jPanelButtonExt.setBackground(SystemColor.controlHighlight);
    jPanelAdvSearch.setBackground(Color.orange);
    jPanelAdvSearch.setLayout(verticalFlowLayoutadvSearch);
    this.setBackground(SystemColor.textHighlight);
    jPanelButtonSubmit.setLayout(flowLayoutBouton);
    jButtonSubmitSimpleSearch.setText("search");
    jPanelButtonAdv.setLayout(flowLayoutAdvbutton);
    verticalFlowLayoutGlobal.setHgap(0);
    verticalFlowLayoutGlobal.setVgap(0);
    verticalFlowLayoutSimpleSearch.setHgap(0);
    verticalFlowLayoutSimpleSearch.setVgap(0);
    verticalFlowLayoutadvSearch.setHgap(0);
    verticalFlowLayoutadvSearch.setVgap(0);
    jButtonExtends.setBorder(border1);

    jButtonExtends.setToolTipText("Advanced search");
    jButtonExtends.setRolloverEnabled(true);
    // Vertical order: simple search fields, extend button row, advanced panel.
    this.add(jPanelSimpleSearch, null);
    jPanelSimpleSearch.add(jPanelButtonSubmit, null);
    this.add(jPanelButtonExt, null);
    this.add(jPanelAdvSearch, null);
    jPanelAdvSearch.add(jPanelButtonAdv, null);
    jPanelButtonExt.add(jButtonExtends, null);
    jPanelButtonSubmit.add(jButtonSubmitSimpleSearch, null);
    this.jButtonExtends.setBorderPainted(false);
    jButtonExtends.addActionListener(
    	new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            jButtonExtends_actionPerformed(ae);
          }
        }
    	);
    jButtonExtends.addMouseListener(new MouseListener(){
      public void mouseEntered(MouseEvent e)
      {
        jButtonExtends.setBorderPainted(true);
      }
      public void mouseExited(MouseEvent e)
      {
        jButtonExtends.setBorderPainted(false);
      }
      public void mouseReleased(MouseEvent e)
      {
      }
      public void mouseClicked(MouseEvent e)
      {
      }
      public void mousePressed(MouseEvent e)
      {
      }
    });
    // Built on the shared advanced engine; refParentFrame must be non-null here.
    advSearch =new AdvancedSearch(advEngineSearch,refParentFrame.getJtabbedPaneRef(),refParentFrame);
    jPanelButtonAdv.add(advSearch);
    // Starts hidden, to match isAdvVisible=false.
    jPanelAdvSearch.setVisible(false);
  }

/**
 * Toggles the advanced panel and grows or shrinks the frame by that panel's preferred height. For
 * example, a 300-pixel frame with a 120-pixel panel becomes 420 when shown and 300 again when
 * hidden. The frame is left non-resizable after either branch.
 */
final void  jButtonExtends_actionPerformed(ActionEvent e){
 if(isAdvVisible)
 {
   jPanelAdvSearch.setVisible(false);
   jButtonExtends.setIcon(arrowup);
   refParentFrame.setResizable(true);
   // Uses the preferred height at hiding time. If it changed while shown, the frame does not
   // return to its earlier height.
   refParentFrame.setSize(new Dimension((int)refParentFrame.getSize().getWidth(),(int)refParentFrame.getSize().getHeight()-jPanelAdvSearch.getPreferredSize().height));
   refParentFrame.setResizable(false);
   jButtonExtends.setToolTipText("Advenced Search");
   // The frame's simple submit button is enabled only while the advanced panel is hidden.
   refParentFrame.getButtonSubmitSimple().setEnabled(true);
  }
 else
 {
   jPanelAdvSearch.setVisible(true);
   jButtonExtends.setIcon(arrowdown);
   refParentFrame.setResizable(true);
   refParentFrame.setSize(new Dimension((int)refParentFrame.getSize().getWidth(),(int)(refParentFrame.getSize().getHeight()+jPanelAdvSearch.getPreferredSize().height)));
   refParentFrame.setResizable(false);
   refParentFrame.getButtonSubmitSimple().setEnabled(false);
   jButtonExtends.setToolTipText("Simple Search");
 }
 // Flipped last, so the branch above acts on the state before the click.
 isAdvVisible=!isAdvVisible;
}

  public JButton getJButtonSubmitSimpleSearch() {
    return jButtonSubmitSimpleSearch;
  }


/**
 * Called only when the shared advanced engine is first created, so criteria are never registered
 * twice.
 */
private void addAllcriterion(AdvancedEngineSearch a)
{
  a.addCriterion(new NameRegexpCriterion());
  a.addCriterion(new PublicCriterion());
  a.addCriterion(new PrivateCriterion());
  a.addCriterion(new ProtectedCriterion());
  a.addCriterion(new packageCriterion());
  a.addCriterion(new StaticCriterion());
  a.addCriterion(new FinalCriterion());
  a.addCriterion(new InterfaceCriterion());
  a.addCriterion(new AbstractCriterion());
  a.addCriterion(new ClassCriterion());
  a.addCriterion(new ConstructorCriterion());
  a.addCriterion(new MethodCriterion());
  a.addCriterion(new FieldCriterion());
  a.addCriterion(new NativeCriterion());
  a.addCriterion(new StrictCriterion());
  a.addCriterion(new SynchronizedCriterion());
  a.addCriterion(new TransientCriterion());
  a.addCriterion(new VolatileCriterion());
}
/**
 * Index 0 is the "All Classifier" entry. Index i then names the (i-1)th analyser in enumeration
 * order. Items are appended, so calling this twice on one instance would list the classifiers
 * twice.
 */
private void buildChoiceComboBox(Inspector in)
{
  JPanel pList=new JPanel();
  pList.setLayout(new VerticalFlowLayout());
  JLabel lChoice=new JLabel("Choice your classfier");
  Enumeration e=in.getClassifierAnalysers().elements();
  choiceCombo.addItem("All Classifier");
  while(e.hasMoreElements())
  {
    String cl=((ClassifierAnalyser)e.nextElement()).getClassAnalysed().getName();
    choiceCombo.addItem(cl);
  }
  pList.add(lChoice);
  pList.add(choiceCombo);
  add(pList);
}
/**
 *
 * @return JComboBox the dropdown list that lets the user choose the class to be examined
 */
public  JComboBox getChoiceCombo()
{
  return choiceCombo;
}
}
