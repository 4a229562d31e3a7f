/*
 * Builds a Swing panel of three side-by-side columns for the types a ClassifierAnalyser reports:
 * constructors (parameters, exceptions), fields, and methods (return types, parameters,
 * exceptions). The analysing constructor first lays out the empty columns in jbInit. Each
 * initialise method then fills one content panel with a colored CustomButton per reported Class,
 * and changeSize sizes the outer panel last. Each section pairs a titled header, carrying a small
 * arrow button, with its panel of type buttons. Every created button goes into one shared list,
 * which getListenedJButton returns.
 */
package ter.SDK.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.CustomButton;
import ter.GUI.util.VerticalFlowLayout;
import ter.SDK.controler.MyCompositionControler;

public class MyCompositionView  extends CompositionView{
	 /**
	  * Set by the analysing constructor and read by every initialise method. It is separate from
	  * the inherited protected field of the same name, which getClassifierAnalyser returns and
	  * which this class never assigns.
	  */
	 private ClassifierAnalyser classifierAnalyser;
	 /**
	  * Collects the six header arrow buttons, added during field initialisation, then each type
	  * button added by the initialise methods. It must be initialised before the button fields
	  * below, because myJButton appends to it while those fields are being set.
	  */
	 private ArrayList listenedJButton = new ArrayList();
	 private boolean isConstructorParameter = false;
	 private boolean isConstructorException = false;
	 private boolean isTypeField = false;


	/**
	 * Outermost container returned by getViewContainer; it wraps jPanelGlobal and gets its
	 * preferred size from changeSize.
	 */
	private JPanel globalPanel = new JPanel();

	private Border border1;
	private TitledBorder titledBorder1;
	private JPanel jPanelGlobal=new JPanel();

	private Border border2;
	private TitledBorder titledBorder2;
	private Border border3;
	private TitledBorder titledBorder3;
	private Border border4;
	private TitledBorder titledBorder4;
	private JPanel jPanelConstructor=new JPanel();

	private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	private Border border5;
	private TitledBorder titledBorder5;
	private Border border6;
	private TitledBorder titledBorder6;
	private JPanel jPanelConstructorParameter=new JPanel();
	private VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
	private Border border7;
	private TitledBorder titledBorder7;

	private JPanel jPanelConstructorException=new JPanel();
	private VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
	private JPanel jPanelMethods = new JPanel();
     private VerticalFlowLayout verticalFlowLayout6 = new VerticalFlowLayout();
	private Border border8;
	private TitledBorder titledBorder8;
	/**
	 * Middle column, holding the Composition Graph label above jPanelField.
	 */
	private JPanel jPanelFieldAndLabel = new JPanel();
	private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	private VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
	private VerticalFlowLayout verticalFlowLayout7 = new VerticalFlowLayout();
    private JPanel jPanelTypeField = new JPanel();
    private JPanel jPanelField = new JPanel();

    private JLabel jLabel2 = new JLabel();

    private FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Content panels for the three method sections, filled by initialiseMethodReturn,
     * initialiseMethodParameter and initialiseMethodException.
     */
    private JPanel jPanelMethodReturn=new JPanel();
    private JPanel jPanelMethodParameter=new JPanel();
    private JPanel jPanelMethodException=new JPanel();

    private VerticalFlowLayout verticalFlowLayout9 = new VerticalFlowLayout();
    private VerticalFlowLayout verticalFlowLayout10 = new VerticalFlowLayout();
    private VerticalFlowLayout verticalFlowLayout11 = new VerticalFlowLayout();

	private MyCompositionControler controler;

	private Border border9;
	private TitledBorder titledBorder9;
	private Border border10;
	private TitledBorder titledBorder10;
	private BorderLayout borderLayout1 = new BorderLayout();
	private ImageIcon flecheBas = new ImageIcon(MyCompositionView.class.getResource("/imgs/arrowsdown.gif"));
	/**
	 * Both icons load as class-path resources. flecheHaut must be set before the button fields
	 * below, because myJButton installs it as their icon.
	 */
	private ImageIcon flecheHaut = new ImageIcon(MyCompositionView.class.getResource("/imgs/arrowsup.gif"));

    /**
     * One arrow button per section header; each comes from myJButton, so it is already in
     * listenedJButton.
     */
    private  JButton jButtonConstructorParameter = myJButton();
    private  JButton jButtonConstructorException = myJButton();
    private  JButton jButtonField = myJButton();
    private JButton jButtonMethodsReturType = myJButton();
    private JButton jButtonMethodsParameter = myJButton();
    private JButton jButtonMethodException = myJButton();

    /**
     * Section headers, each showing a title and its arrow button; jbInit places each header
     * directly above its content panel.
     */
    private MyJPanel MyJPanelConstructorParam = new MyJPanel("  Parameters",jButtonConstructorParameter);
    private MyJPanel MyJPanelConstructorException = new MyJPanel("  Exceptions",jButtonConstructorException);
    private MyJPanel MyJPanelFieldType = new MyJPanel("  Type Field",jButtonField);
    private MyJPanel MyPanelMethodReturn = new MyJPanel("  Return Type",jButtonMethodsReturType);
    private MyJPanel MyJPanelMethodParameter = new MyJPanel("  Parameter",jButtonMethodsParameter);
    private MyJPanel MyJPanelMethodException = new MyJPanel("  Exception",jButtonMethodException);

    private JScrollPane jScrollPane;
    private JPanel globalPanel2 = new JPanel();

     /**
      * Runs only the field initialisers, so headers, arrow buttons and icons exist, but no
      * analyser is set and no columns are laid out. AbstractView.create uses the
      * ClassifierAnalyser constructor instead.
      */
     public MyCompositionView() {
    }

    public MyCompositionView(ClassifierAnalyser ca) {
		// The order matters. jbInit must add the content panels to their columns before the
		// initialise methods fill them. changeSize runs last because it reads preferred heights
		// that reflect the added buttons. Any exception, such as a null analyser or list, is
		// printed and swallowed, and the view keeps whatever was built up to that point.
		try {
			classifierAnalyser = ca;
			jbInit();
			initialiseTypeField();
			initialiseConstructorParameter();
			initialiseConstructorException();
			initialiseMethodParameter();
			initialiseMethodReturn();
			initialiseMethodException();
			changeSize();
		} catch(Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Returns the runtime class name, so a subclass reports its own name.
     */
    public String getName() {
		return getClass().getName();
    }

    public Container getViewContainer() {
		return globalPanel;
    }

	/**
	 * Styles the panels and assembles the layout. jPanelGlobal, a horizontal BoxLayout inside the
	 * left-aligned globalPanel, gets three columns in order: constructors, fields and methods. No
	 * type buttons are created here.
	 */
	void jbInit() throws Exception {
         border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,new Color(148, 145, 140));
         titledBorder5 = new TitledBorder(BorderFactory.createEmptyBorder(),"  ");

		 border7 = BorderFactory.createEmptyBorder();
         titledBorder7 = new TitledBorder(border7,"   ");

		 border8 = BorderFactory.createEmptyBorder();
         titledBorder8 = new TitledBorder(border8,"  ");


         globalPanel.setLayout(flowLayout1);

		 BoxLayout layout = new BoxLayout(jPanelGlobal, BoxLayout.X_AXIS);
		 jPanelGlobal.setLayout(layout);


	    jPanelConstructor.setLayout(verticalFlowLayout1);
	    jPanelConstructor.setBackground(Color.white);

	    jPanelConstructor.setBorder(titledBorder5);
		jPanelConstructorParameter.setLayout(verticalFlowLayout3);
		 globalPanel.setBackground(Color.white);
		jPanelConstructorException.setLayout(verticalFlowLayout5);
		 jPanelGlobal.setBackground(Color.white);


	  	jPanelConstructorParameter.setBackground(Color.white);
	  	jPanelConstructorParameter.setBorder(null);
	  	jPanelConstructorException.setBackground(Color.white);
	 	jPanelMethods.setLayout(verticalFlowLayout6);
		jPanelMethods.setBackground(Color.white);
		jPanelMethods.setBorder(titledBorder8);
		jPanelFieldAndLabel.setLayout(verticalFlowLayout2);

		jPanelTypeField.setBackground(Color.white);
		jPanelTypeField.setLayout(verticalFlowLayout4);
		jPanelField.setBorder(titledBorder7);

		jPanelField.setBackground(Color.white);
		jPanelField.setLayout(verticalFlowLayout7);
		jLabel2.setText("Composition Graph");
		jPanelFieldAndLabel.setBackground(Color.white);
		// Zero vertical gaps make the type buttons in content panels stack flush. The column
		// panels use a gap of 2, and the field-and-label column uses 5.
		verticalFlowLayout3.setVgap(0);
		verticalFlowLayout4.setVgap(0);
		verticalFlowLayout4.setVerticalFill(true);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jPanelMethodReturn.setLayout(verticalFlowLayout9);
		jPanelMethodParameter.setLayout(verticalFlowLayout10);
		jPanelMethodException.setLayout(verticalFlowLayout11);
		verticalFlowLayout1.setVgap(2);
		verticalFlowLayout7.setVgap(2);
		verticalFlowLayout9.setVgap(0);
		verticalFlowLayout10.setVgap(0);
		verticalFlowLayout11.setVgap(0);
		jPanelMethodReturn.setBackground(Color.white);
		jPanelMethodParameter.setBackground(Color.white);
		jPanelMethodException.setBackground(Color.white);
		verticalFlowLayout5.setVgap(0);
		verticalFlowLayout6.setVgap(2);
		verticalFlowLayout2.setVgap(5);

	globalPanel.add(jPanelGlobal, null);
//Constructeur
    jPanelGlobal.add(jPanelConstructor,null);
    // Each column starts the same way: a bold red 12-point title, then a white 10x13 spacer, then
    // header and content pairs.
    JLabel s= new JLabel("CONSTRUCTORS");
 	s.setFont(new java.awt.Font(s.getFont().getFamily(), Font.BOLD, 12));
    s.setForeground(Color.RED);
    jPanelConstructor.add(s);
    JComponent constructorSpacer = new JPanel();
    constructorSpacer.setPreferredSize(new Dimension(10,13));
    constructorSpacer.setBackground(Color.WHITE);
    jPanelConstructor.add(constructorSpacer);
	// Header and content alternate, so each content panel sits directly below the header whose
	// arrow button belongs to it.
	jPanelConstructor.add(MyJPanelConstructorParam,null);
	jPanelConstructor.add(jPanelConstructorParameter,null);
	jPanelConstructor.add(MyJPanelConstructorException,null);
	jPanelConstructor.add(jPanelConstructorException,null);
//Fields et Labels
   jPanelGlobal.add(jPanelFieldAndLabel,null);

	FlowLayout f=new FlowLayout(FlowLayout.LEFT);
	f.setHgap(0);
	f.setVgap(0);
	jPanelFieldAndLabel.add(jLabel2,null);
	jPanelFieldAndLabel.setBackground(Color.white);
	jPanelFieldAndLabel.add(jPanelField,null);
	JLabel fields= new JLabel("FIELDS");
 	fields.setFont(new java.awt.Font(fields.getFont().getFamily(), Font.BOLD, 12));
    fields.setForeground(Color.RED);
    jPanelField.add(fields);
    JComponent fieldSpacer = new JPanel();
    fieldSpacer.setPreferredSize(new Dimension(10,13));
    fieldSpacer.setBackground(Color.WHITE);
    jPanelField.add(fieldSpacer);
	jPanelField.add(MyJPanelFieldType,null);
	jPanelField.add(jPanelTypeField,null);
//Methods
	JLabel methodL= new JLabel("METHODS");
 	methodL.setFont(new java.awt.Font(methodL.getFont().getFamily(), Font.BOLD, 12));
    methodL.setForeground(Color.RED);
    jPanelMethods.add(methodL);
    JComponent methodSpacer = new JPanel();
    methodSpacer.setPreferredSize(new Dimension(10,13));
    methodSpacer.setBackground(Color.WHITE);
    jPanelMethods.add(methodSpacer);
    jPanelMethods.add(MyPanelMethodReturn,null);
    jPanelMethods.add(jPanelMethodReturn,null);
	jPanelMethods.add(MyJPanelMethodParameter,null);
	jPanelMethods.add(jPanelMethodParameter,null);
	jPanelMethods.add(MyJPanelMethodException,null);
    jPanelMethods.add(jPanelMethodException,null);
    jPanelGlobal.add(jPanelMethods,null);



		}


    /**
     * Adds one CustomButton per Class from getConstructorsParameterType. Each is labelled with two
     * spaces plus the short class name, is 95x27, and is cyan, or (138,138,255) for primitives.
     * For example, [int.class, String.class] gives two buttons, and only the first is recolored
     * because int.class.isPrimitive() is true. Every button is also appended to listenedJButton.
     */
    public void initialiseConstructorParameter() {
		ArrayList temp =  classifierAnalyser.getConstructorsParameterType();
		Iterator i = temp.iterator();
		CustomButton bTemp;
		Class cTemp;
		while (i.hasNext()) {
			cTemp = (Class) i.next();
			bTemp = new CustomButton(false, cTemp, "  "+ClassifierAnalyser.shortName(cTemp.getName()), Color.CYAN,true);
			if (cTemp.isPrimitive()) {
				bTemp.setBackground(new Color(138, 138, 255));
			}
			bTemp.setHorizontalAlignment(SwingConstants.LEFT);
			bTemp.setPreferredSize(new Dimension(95,27));
			listenedJButton.add(bTemp);
			jPanelConstructorParameter.add(bTemp);
		}
		// Checked after the loop, so the label appears only when nothing was added. Duplicate
		// classes in the list give duplicate buttons, since nothing filters them.
		if (temp.size() == 0) {
			JLabel newLabel = new JLabel("NO PARAMETERS");
			jPanelConstructorParameter.add(newLabel);
		}
    }
    /**
     * Same pattern for constructor exception classes, in cyan, with NO EXCEPTIONS when the list is
     * empty.
     */
    public void initialiseConstructorException() {
    	ArrayList temp =  classifierAnalyser.getConstructorsException();
    	Iterator i = temp.iterator();
    	CustomButton bTemp;
		Class cTemp;
    	while (i.hasNext()) {
    		cTemp = (Class) i.next();
    		bTemp = new CustomButton(false, cTemp, "  "+ClassifierAnalyser.shortName(cTemp.getName()), Color.CYAN,true);
    		if (cTemp.isPrimitive()) {
    			bTemp.setBackground(new Color(138, 138, 255));
    		}
    		bTemp.setHorizontalAlignment(SwingConstants.LEFT);
    		bTemp.setPreferredSize(new Dimension(95,27));
    		listenedJButton.add(bTemp);
    		jPanelConstructorException.add(bTemp);
    	}
    	if (temp.size() == 0) {
			JLabel newLabel = new JLabel("NO EXCEPTIONS");
			jPanelConstructorException.add(newLabel);
		}
    }

    /**
     * Same pattern for field types, in yellow, with NO FIELDS when the list is empty.
     */
    public void initialiseTypeField() {
    	ArrayList temp =  classifierAnalyser.getTypeField();
    	Iterator i = temp.iterator();
    	CustomButton bTemp;
		Class cTemp;
    	while (i.hasNext()) {
    		cTemp = (Class) i.next();
    		bTemp = new CustomButton(false, cTemp, "  "+ClassifierAnalyser.shortName(cTemp.getName()), Color.YELLOW,true);
      		if (cTemp.isPrimitive()) {
    			bTemp.setBackground(new Color(138, 138, 255));
    		}
    		bTemp.setHorizontalAlignment(SwingConstants.LEFT);
    		bTemp.setPreferredSize(new Dimension(95,27));
    		listenedJButton.add(bTemp);
    		jPanelTypeField.add(bTemp);
    	}
    	if (temp.size() == 0) {
			JLabel newLabel = new JLabel("NO FIELDS");
			jPanelTypeField.add(newLabel);
		}
    }

    /**
     * Same pattern for method parameter types, in orange, with NO PARAMETERS when the list is
     * empty.
     */
    public void initialiseMethodParameter() {
    	ArrayList temp =  classifierAnalyser.getMethodsParameterType();
    	Iterator i = temp.iterator();
    	CustomButton bTemp;
    	Class cTemp;

    	while (i.hasNext()) {
    		cTemp = (Class) i.next();
    		bTemp = new CustomButton(false, cTemp, "  "+ClassifierAnalyser.shortName(cTemp.getName()), Color.ORANGE,true);
    		if (cTemp.isPrimitive()) {
    			bTemp.setBackground(new Color(138, 138, 255));
    		}
    		bTemp.setHorizontalAlignment(SwingConstants.LEFT);
    		bTemp.setPreferredSize(new Dimension(95,27));
    		listenedJButton.add(bTemp);
    		jPanelMethodParameter.add(bTemp);
    	}
    	if (temp.size() == 0) {
			JLabel newLabel = new JLabel("NO PARAMETERS");
			jPanelMethodParameter.add(newLabel);
		}
    }

     /**
      * Same pattern for method return types, in orange. If the analyser reports void.class it gets
      * the primitive color, because isPrimitive() is true for void.
      */
     public void initialiseMethodReturn() {
		ArrayList temp =  classifierAnalyser.getMethodReturnType();
		Iterator i = temp.iterator();
		CustomButton bTemp;
		Class cTemp;

		while (i.hasNext()) {
			cTemp = (Class) i.next();
			bTemp = new CustomButton(false, cTemp, "  "+ClassifierAnalyser.shortName(cTemp.getName()), Color.ORANGE,true);
			if (cTemp.isPrimitive()) {
				bTemp.setBackground(new Color(138, 138, 255));
			}
			bTemp.setHorizontalAlignment(SwingConstants.LEFT);
			bTemp.setPreferredSize(new Dimension(95,27));
			listenedJButton.add(bTemp);
			jPanelMethodReturn.add(bTemp);
		}
		if (temp.size() == 0) {
			JLabel newLabel = new JLabel("NO RETURN TYPE");
			jPanelMethodReturn.add(newLabel);
		}
    }

     /**
      * Same pattern for method exception classes, in orange, with NO EXCEPTIONS when the list is
      * empty.
      */
     public void initialiseMethodException() {
		ArrayList temp =  classifierAnalyser.getMethodsExceptions();
		Iterator i = temp.iterator();
		CustomButton bTemp;
		Class cTemp;

		while (i.hasNext()) {
			cTemp = (Class) i.next();
			bTemp = new CustomButton(false, cTemp, "  "+ClassifierAnalyser .shortName(cTemp.getName()), Color.ORANGE,true);
			if (cTemp.isPrimitive()) {
				bTemp.setBackground(new Color(138, 138, 255));
			}
			bTemp.setHorizontalAlignment(SwingConstants.LEFT);
			bTemp.setPreferredSize(new Dimension(95,27));
			listenedJButton.add(bTemp);
			jPanelMethodException.add(bTemp);
		}
		if (temp.size() == 0) {
			JLabel newLabel = new JLabel("NO EXCEPTIONS");
			jPanelMethodException.add(newLabel);
		}
    }

    // Sizes the global panel to the tallest of the three columns plus a margin
    public void changeSize() {

		int taille = 0;

		int fields = jPanelFieldAndLabel.getPreferredSize().height;
		int methods = jPanelMethods.getPreferredSize().height;
		int constructors  = jPanelConstructor.getPreferredSize().height;

		taille += 10;

		// The branches cover every case because one height is always the largest; on a tie, fields
		// win first, then methods. For example, fields 120, methods 300 and constructors 200 give
		// taille 10 + 300 = 310, a preferred size of 580x310.
		if(fields >= constructors && fields >= methods)
			taille += fields ;
        else if(methods >= constructors && methods >= fields)
			taille += methods;
        else if(constructors >= methods && constructors >= fields)
			taille += constructors;
		// The width is fixed at 580 whatever the column widths are.
		globalPanel.setPreferredSize(new Dimension(580,taille));


	}
	/**
	 * Makes a 17x17 header button with the up-arrow icon, no painted border or focus ring, the
	 * tooltip "close this panel" and the action command "MyJButton", and registers it in
	 * listenedJButton. Field initialisers call it, so listenedJButton and flecheHaut must already
	 * be set.
	 */
	public JButton myJButton(){
	    JButton jButton = new JButton();
	    jButton.setActionCommand("MyJButton");
		jButton.setPreferredSize(new Dimension(17, 17));
		jButton.setBorderPainted(false);
		jButton.setFocusPainted(false);
		jButton.setHorizontalAlignment(SwingConstants.CENTER);
		jButton.setIcon( flecheHaut);
	    jButton.setToolTipText("close this panel");
	    listenedJButton.add(jButton);
	    jButton.setActionCommand("MyJButton");
		return jButton;
	}

    /**
     * These accessors return the live components themselves, so whatever a caller changes on them
     * shows in this view.
     */
    public JPanel getJPanelConstructorException() {
		return jPanelConstructorException;
    }

    public JPanel getJPanelConstructorParameter() {
		return jPanelConstructorParameter;
    }

    public JPanel getJPanelField() {
		return jPanelField;
    }

    public JPanel getJPanelMethodException() {
		return jPanelMethodException;
    }

    public JPanel getJPanelMethodParameter() {
		return jPanelMethodParameter;
    }

    public JPanel getJPanelMethodReturn() {
		return jPanelMethodReturn;
    }

    public JPanel getJPanelConstructor() {
		return jPanelConstructor;
    }
    public JPanel getJPanelFieldAndLabel() {
		return jPanelFieldAndLabel;
    }

    public JPanel getJPanelMethods() {
		return jPanelMethods;
    }

    public JPanel getJPanelTypeField() {
		return jPanelTypeField;
    }

    /**
     * Both arrow icons are exposed, but only the up arrow is installed here, by myJButton.
     */
    public ImageIcon getFlecheBas() {
		return flecheBas;
    }

    public ImageIcon getFlecheHaut() {
		return flecheHaut;
    }

	/**
	 * Returns the shared list itself. It holds the six arrow buttons in field order, then type
	 * buttons in the constructor's initialise order: field types, constructor parameters,
	 * constructor exceptions, method parameters, return types, method exceptions.
	 */
	public ArrayList getListenedJButton(){
		return listenedJButton;
	}


    public JButton getJButtonConstructorException() {
		return jButtonConstructorException;
    }

    public JButton getJButtonConstructorParameter() {
		return jButtonConstructorParameter;
    }

    public JButton getJButtonField() {
		return jButtonField;
    }


    public JButton getJButtonMethodException() {
		return jButtonMethodException;
    }

    public JButton getJButtonMethodsParameter() {
		return jButtonMethodsParameter;
    }

    public JButton getJButtonMethodsReturType() {
		return jButtonMethodsReturType;
    }

     public JPanel getGlobalPanel() {
		return globalPanel;
    }

	/**
	 * Section header with the bold title in the center and the arrow button in a centered flow
	 * panel on the east side. It has a black line border and a preferred size of 158x28 (75 + 83).
	 * As an inner class it needs an enclosing view, which the field initialisers supply.
	 */
	class MyJPanel extends JPanel {
	  private String name;
	  private JButton button;
	  MyJPanel(String s, JButton j){
			button = j;
			name  = s;
			setLayout(new BorderLayout());
			JLabel l = new JLabel(name);
			l.setFont(new java.awt.Font(l.getFont().getFamily(), Font.BOLD, 12));
			add(l,BorderLayout.CENTER);
			Container tmp = new JPanel(new FlowLayout(FlowLayout.CENTER));
			tmp.add(button);
			add(tmp,BorderLayout.EAST);
		  	setBorder(BorderFactory.createLineBorder(Color.black));
			setPreferredSize(new Dimension(75 + 83,28));
		}
	}
}
