/*
 * Builds a Swing panel that displays the reflected members of one analysed classifier, grouped
 * into titled sections: name and package, instance and static fields, constructors, instance,
 * static, abstract, getter, setter and redefined methods, and internal classes. The analysing
 * constructor copies the member arrays from the ClassifierAnalyser. jbInit then styles every
 * section panel and checkbox and adds them to centerPanel in a fixed order, and each initialize
 * method fills one section. Every non-primitive type shown becomes a CustomButton that is also
 * appended to listenedJButtons. A section with no entries gets a placeholder label, is hidden, and
 * has its header checkbox unticked.
 */
package ter.SDK.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import ter.API.ClassifierAnalyser;
import ter.API.ConstructorAnalyser;
import ter.API.FieldAnalyser;
import ter.API.MethodAnalyser;
import ter.API.TypeClass;
import ter.GUI.util.CustomButton;
import ter.GUI.util.IconBank;
import ter.GUI.util.VerticalFlowLayout;
import ter.SDK.manager.Manager;

/**
 * Class GraphDetailView.
 *
 * A view to represent the JPanel containing detail informations about an
 * analysed classifier.
 *
 */
public class GraphDetailView extends DetailView {

    /**
     * Represents the classifierAnalyser corresponding to this detailView.
     */
    private ClassifierAnalyser classifierAnalyser;
    /**
     * Represents the constructors in the analysed class.
     */
    private ConstructorAnalyser[] constructor;
    /**
     * Represents a field in the analysed class.
     */
    private FieldAnalyser[] field;
    /**
     * Represents a method in the analysed class.
     */
    private MethodAnalyser[] method;
    /**
     * Represents the inner classes present in the analysed class
     */
    private Class[] internalClasses;
    
    /**
     * Represents the CustomButton presents in the analysed class graphic
     * representation.
     */
    private ArrayList listenedJButtons = new ArrayList();
    
    /**
     * Represents the Composite containing the shown informations.
     */
    private JPanel centerPanel = new JPanel();
    /**
     * Pop-up menu.
     */
    private JPopupMenu popup;
    /**
     * Layout of centerPanel; jbInit sets its vertical gap to 2, so the stacked rows and sections
     * sit 2 pixels apart.
     */
    private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    /**
     * Panel containing the headers Checkboxes
     */
    private JPanel jPanelHead = new JPanel();
    private FlowLayout flowLayout1 = new FlowLayout();
    private JCheckBox jCheckBoxFields = new JCheckBox();
    private JCheckBox jCheckBoxStaticFields = new JCheckBox();
    /**
     * Receives one row per non-static field from initializeJPanelFields; hidden when the
     * classifier has none.
     */
    private JPanel jPanelFields = new JPanel();
    /**
     * Receives one row per static field, each showing the field's value after an equals sign.
     */
    private JPanel jPanelStaticFields = new JPanel();
    private VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    private VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
    private JCheckBox jCheckBoxConstructors = new JCheckBox();
    /**
     * Receives one row per constructor, including parameters and a throws clause when exceptions
     * are declared.
     */
    private JPanel jPanelConstructors = new JPanel();
    private VerticalFlowLayout verticalFlowLayout4 = new VerticalFlowLayout();
    private Border border1;
    private TitledBorder titledBorder1;
    private TitledBorder titledBorder2;
    private Border border2;
    private TitledBorder titledBorder3;
    /**
     * Receives the methods that are neither static, abstract, getter nor setter, since
     * initializeJPanelMethods tests those categories first.
     */
    private JPanel jPanelMethods = new JPanel();
    private VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
    private Border border3;
    private TitledBorder titledBorder4;
    private JCheckBox jCheckBoxMethods = new JCheckBox();
    private JCheckBox jCheckBoxStaticMethods = new JCheckBox();
    /**
     * Receives every static method, whatever other category it would also match, because the
     * static test comes first.
     */
    private JPanel jPanelStaticMethods = new JPanel();
    private VerticalFlowLayout verticalFlowLayout6 = new VerticalFlowLayout();
    private Border border4;
    private TitledBorder titledBorder5;
    private Border border5;
    private TitledBorder titledBorder6;
    /**
     * Panel containing the secondary header Checkboxes.
     */
    private JPanel jPanelSubHead = new JPanel();
    private FlowLayout flowLayout2 = new FlowLayout();
    private Border border6;
    private TitledBorder titledBorder7;
    private JCheckBox jCheckBoxAbstractMethod = new JCheckBox();
    /**
     * Receives non-static abstract methods.
     */
    private JPanel jPanelAbstractMethod = new JPanel();
    private VerticalFlowLayout verticalFlowLayout8 = new VerticalFlowLayout();
    private Border border7;
    private TitledBorder titledBorder8;
    private JScrollPane jScrollPane;
    /**
     * The manager this view is connected to.
     */
    private Manager dacViewManager;
    /**
     * Shows the classifier name, with the package line above it when a package is available;
     * initializeJPanelName may replace its layout.
     */
    private JPanel jPanelClassifierName = new JPanel();
    private Border border8;
    private TitledBorder titledBorder9;
    private FlowLayout flowLayout3 = new FlowLayout();
    /**
     * Receives non-static, non-abstract methods that the analyser reports as getters.
     */
    private JPanel jPanelGetterMethod = new JPanel();
    /**
     * Receives non-static, non-abstract methods that are not getters but are reported as setters.
     */
    private JPanel jPanelSetterMethods = new JPanel();
    private VerticalFlowLayout verticalFlowLayout7 = new VerticalFlowLayout();
    /**
     * Receives one row per declared internal class, then one row per anonymous class.
     */
    private JPanel jPanelInternalClasses = new JPanel();
    private Border border9;
    private TitledBorder titledBorder10;
    private Border border10;
    private TitledBorder titledBorder11;
    private VerticalFlowLayout verticalFlowLayout9 = new VerticalFlowLayout();
    private VerticalFlowLayout verticalFlowLayout10 = new VerticalFlowLayout();
    private JCheckBox jCheckBoxGetterMethods = new JCheckBox();
    private JCheckBox jCheckBoxSetterMethods = new JCheckBox();
    private JCheckBox jCheckBoxRedefinedMethods = new JCheckBox();
    private JCheckBox jCheckBoxInternalClasses = new JCheckBox();
    /**
     * Holds one titled subpanel per heritage class that has at least one redefined method.
     */
    private JPanel jPanelRedefinedMethods = new JPanel();
    private VerticalFlowLayout verticalFlowLayout11 = new VerticalFlowLayout();
    private Border border11;
    private TitledBorder titledBorder12;
    private BorderLayout borderLayout1 = new BorderLayout();
    private FlowLayout flowLayout10 = new FlowLayout();

    /**
     * Class constructor
     */
    public GraphDetailView() {
    }

    /**
     * Class constructor, initialises the JPanels from the classes to be
     * analysed.
     */
    public GraphDetailView(ClassifierAnalyser classifierAnalyser) {
        // Any exception thrown while building is caught below. The view then keeps whatever
        // sections were filled before the failing step, and the rest stay empty.
        try {
            // The three arrays must be read before jbInit and the initialize calls, because those
            // methods loop over constructor, field and method.
            this.classifierAnalyser = classifierAnalyser;
            constructor = classifierAnalyser.getConstructor();
            field = classifierAnalyser.getField();
            method = classifierAnalyser.getMethod();
            // jbInit must run before the initialize methods. It sets the layouts, and
            // initializeJPanelName replaces jPanelClassifierName's layout; calling jbInit
            // afterwards would reset that layout to flowLayout3. The initialize methods also add
            // rows to panels that jbInit has already placed in centerPanel.
            jbInit();
            initializeJPanelName();
            initializeJPanelFields();
            initializeJPanelConstructors();
            initializeJPanelMethods();
            // This call also assigns internalClasses, which the constructor does not set directly.
            initializeJPanelInternalClasses();
            initialiseJPanelRedefinedMethod();

        } catch (Exception e) {
            // The exception is only printed. The constructor still returns normally, so callers
            // receive a view that may be partly built.
            e.printStackTrace();
        }
    }

    /**
     * Method getName.
     *
     * Returns the name.
     *
     * @return String the name.
     */
    public String getName() {
        // Returns the runtime class name of this view object, not the name of the analysed
        // classifier.
        return this.getClass().getName();
    }

    /**
     * Method getViewContainer.
     *
     * Returns the viewcontainer.
     *
     * @return Container the viewcontainer.
     */
    public Container getViewContainer() {
        // Returns the same panel as getCenterPanel. It holds both header checkbox rows and every
        // section.
        return centerPanel;
    }

    /**
     * Creates the borders, styles the checkboxes and section panels, and adds them to centerPanel.
     * The order of the add calls at the end sets the top-to-bottom order on screen.
     */
    private void jbInit() throws Exception {

        // Each etched border uses white as the highlight and a grey shadow, with one of two grey
        // shades.
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                178, 178, 178));
        titledBorder5 = new TitledBorder(border4, "Static Method");
        border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                148, 145, 140));
        titledBorder6 = new TitledBorder(border5, "Static Methods");
        border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                148, 145, 140));
        titledBorder7 = new TitledBorder(border6, "Internal Classes");
        border7 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                148, 145, 140));
        titledBorder8 = new TitledBorder(border7, "Abstract Methods");
        border8 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                178, 178, 178));
        titledBorder9 = new TitledBorder(border8, "Classifier Name");
        border9 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                148, 145, 140));
        titledBorder10 = new TitledBorder(border9, "Getter Methods");
        border10 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(178, 178, 178));
        titledBorder11 = new TitledBorder(border10, "Setter Methods");
        border11 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        titledBorder12 = new TitledBorder(border11, "Redefined Methods");
        // This checkbox gets no explicit action command, so Swing's AbstractButton falls back to
        // its text as the command. Checkboxes given "CheckBox" below all report that same string.
        jCheckBoxStaticMethods.setBackground(new Color(103, 139, 199));
        jCheckBoxStaticMethods.setFocusPainted(false);
        // Header checkboxes start ticked. The initialize methods untick the box of any section
        // found empty, so a box's state on display matches whether its panel is visible.
        jCheckBoxStaticMethods.setSelected(true);
        jCheckBoxStaticMethods.setText("Static Methods   ");
        jPanelStaticMethods.setLayout(verticalFlowLayout6);
        jPanelStaticMethods.setBackground(Color.white);
        jPanelStaticMethods.setBorder(titledBorder6);
        verticalFlowLayout6.setVgap(0);
        // Vertical gap between the blocks stacked in centerPanel.
        verticalFlowLayout1.setVgap(2);
        // The panel jPanelSubHead contains the secondary category CheckBoxes.
        jPanelSubHead.setLayout(flowLayout2);
        // Left-aligned flow with a 5-pixel vertical gap for the secondary checkbox row.
        flowLayout2.setAlignment(FlowLayout.LEFT);
        flowLayout2.setVgap(5);
        jPanelSubHead.setBackground(Color.white);
        // Several checkboxes share the action command "CheckBox", so the command string alone
        // cannot tell them apart; a listener must compare the event source.
        jCheckBoxFields.setActionCommand("CheckBox");
        jCheckBoxFields.setFocusPainted(false);
        jCheckBoxStaticFields.setActionCommand("CheckBox");
        jCheckBoxStaticFields.setFocusPainted(false);
        jCheckBoxConstructors.setActionCommand("CheckBox");
        jCheckBoxConstructors.setFocusPainted(false);
        jCheckBoxMethods.setActionCommand("CheckBox");
        jCheckBoxMethods.setFocusPainted(false);
        jCheckBoxAbstractMethod.setActionCommand("CheckBox");
        jCheckBoxAbstractMethod.setFocusPainted(false);
        jCheckBoxAbstractMethod.setSelected(true);
        jCheckBoxAbstractMethod.setText("Abstract Methods");
        jPanelAbstractMethod.setLayout(verticalFlowLayout8);
        jPanelAbstractMethod.setBackground(Color.white);
        jPanelAbstractMethod.setBorder(titledBorder8);
        verticalFlowLayout8.setVgap(0);
        // flowLayout3 lays out name and package side by side. initializeJPanelName replaces it
        // with a vertical layout whenever a package is present.
        jPanelClassifierName.setBackground(Color.white);
        jPanelClassifierName.setBorder(titledBorder9);
        jPanelClassifierName.setLayout(flowLayout3);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        flowLayout3.setVgap(2);
        verticalFlowLayout7.setVgap(0);
        jPanelInternalClasses.setLayout(verticalFlowLayout7);
        jPanelInternalClasses.setBackground(Color.white);
        jPanelInternalClasses.setBorder(titledBorder7);
        jPanelGetterMethod.setBackground(Color.white);
        jPanelGetterMethod.setBorder(titledBorder10);
        jPanelGetterMethod.setLayout(verticalFlowLayout9);
        jPanelSetterMethods.setBackground(Color.white);
        jPanelSetterMethods.setBorder(titledBorder11);
        jPanelSetterMethods.setLayout(verticalFlowLayout10);
        verticalFlowLayout9.setVgap(0);
        verticalFlowLayout10.setVgap(0);
        jCheckBoxGetterMethods.setFocusPainted(false);
        jCheckBoxGetterMethods.setSelected(true);
        jCheckBoxGetterMethods.setText("Getter Methods");
        jCheckBoxGetterMethods.setActionCommand("CheckBox");
        jCheckBoxSetterMethods.setFocusPainted(false);
        jCheckBoxSetterMethods.setSelected(true);
        jCheckBoxSetterMethods.setText("Setter Methods");
        jCheckBoxSetterMethods.setActionCommand("CheckBox");
        jCheckBoxRedefinedMethods.setFocusPainted(false);
        jCheckBoxRedefinedMethods.setSelected(true);
        jCheckBoxRedefinedMethods.setText("Redefined Methods");
        jCheckBoxRedefinedMethods.setActionCommand("CheckBox");
        jCheckBoxInternalClasses.setBackground(Color.lightGray);
        jCheckBoxInternalClasses.setActionCommand("CheckBox");
        jCheckBoxInternalClasses.setFocusPainted(false);
        jCheckBoxInternalClasses.setSelected(true);
        jCheckBoxInternalClasses.setText("Internal Classes");
        jPanelRedefinedMethods.setLayout(verticalFlowLayout11);
        jPanelRedefinedMethods.setBackground(Color.white);
        jPanelRedefinedMethods.setBorder(titledBorder12);
        verticalFlowLayout11.setVgap(0);
        //Build the Panel which contain informations about the fields.
        border1 = BorderFactory.createEmptyBorder();
        // Border titles here become the visible section headings; each border is attached to its
        // panel further down.
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
                new Color(255, 255, 255), new Color(178, 178, 178)), "Instance Fields");
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.WHITE, new Color(178, 178, 178)), "Static Fields");
        border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                178, 178, 178));
        titledBorder3 = new TitledBorder(border2, "Construcors");
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
                148, 145, 140));
        titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
                new Color(255, 255, 255), new Color(148, 145, 140)),
                "Instance Methods");
        // centerPanel stacks its children vertically; each section panel does the same with its
        // own rows.
        centerPanel.setLayout(verticalFlowLayout1);
        jPanelHead.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        // The header checkboxes get distinct background colours; the secondary ones keep the
        // default look, apart from the internal-classes box.
        jCheckBoxFields.setBackground(new Color(196, 0, 0));
        jCheckBoxFields.setSelected(true);
        jCheckBoxFields.setText("Instance Fields   ");
        jCheckBoxStaticFields.setBackground(new Color(79, 190, 138));
        jCheckBoxStaticFields.setSelected(true);
        jCheckBoxStaticFields.setText("Static Fields      ");
        jPanelFields.setLayout(verticalFlowLayout2);
        jPanelStaticFields.setLayout(verticalFlowLayout3);
        jPanelFields.setBackground(Color.white);
        jPanelFields.setBorder(titledBorder1);
        jPanelStaticFields.setBackground(Color.white);
        jPanelStaticFields.setBorder(titledBorder2);
        jCheckBoxConstructors.setBackground(Color.orange);
        jCheckBoxConstructors.setSelected(true);
        jCheckBoxConstructors.setText("Constructors   ");
        jPanelConstructors.setBackground(Color.white);
        jPanelConstructors.setBorder(titledBorder3);
        jPanelConstructors.setLayout(verticalFlowLayout4);
        centerPanel.setBackground(Color.white);
        jPanelHead.setBackground(Color.white);
        verticalFlowLayout2.setVgap(0);
        verticalFlowLayout3.setVgap(0);
        verticalFlowLayout4.setVgap(0);
        jPanelMethods.setLayout(verticalFlowLayout5);
        jPanelMethods.setBackground(Color.white);
        jPanelMethods.setBorder(titledBorder4);
        verticalFlowLayout5.setVgap(0);
        jCheckBoxMethods.setBackground(Color.magenta);
        jCheckBoxMethods.setSelected(true);
        jCheckBoxMethods.setText("Instance Methods    ");

        // First row of centerPanel: the primary category checkboxes, laid out left-aligned with
        // flowLayout1.
        centerPanel.add(jPanelHead, null);
        jPanelHead.add(jCheckBoxFields, null);
        jPanelHead.add(jCheckBoxStaticFields, null);
        jPanelHead.add(jCheckBoxConstructors, null);
        jPanelHead.add(jCheckBoxMethods, null);
        jPanelHead.add(jCheckBoxStaticMethods, null);


        // Second row: the secondary category checkboxes.
        centerPanel.add(jPanelSubHead, null);
        jPanelSubHead.add(jCheckBoxAbstractMethod, null);
        jPanelSubHead.add(jCheckBoxGetterMethods, null);
        jPanelSubHead.add(jCheckBoxSetterMethods, null);
        jPanelSubHead.add(jCheckBoxRedefinedMethods, null);
        jPanelSubHead.add(jCheckBoxInternalClasses, null);


        // The sections follow the two checkbox rows in this order, so the name panel is always
        // shown before the field sections.
        centerPanel.add(jPanelClassifierName, null);
        centerPanel.add(jPanelFields, null);
        centerPanel.add(jPanelStaticFields, null);
        centerPanel.add(jPanelConstructors, null);
        centerPanel.add(jPanelMethods, null);
        centerPanel.add(jPanelStaticMethods, null);
        centerPanel.add(jPanelAbstractMethod, null);
        centerPanel.add(jPanelGetterMethod, null);
        centerPanel.add(jPanelSetterMethods, null);
        centerPanel.add(jPanelRedefinedMethods, null);
        centerPanel.add(jPanelInternalClasses, null);
        flowLayout10.setHgap(2);
        flowLayout10.setVgap(0);
    }

    /**
     * Method which initialize JPanelName with the classifier
     * to be analysed
     */
    public void initializeJPanelName() {
        // The name text comes from the analyser's toString, in monospaced 12-point Courier like
        // every other label in this view.
        JLabel jLabelNameClassifier = new JLabel(classifierAnalyser.toString());
        jLabelNameClassifier.setFont(new Font("Courier", Font.PLAIN, 12));

        // Class.getPackage can return null when no package information is available. In that case
        // the panel keeps flowLayout3 and shows only the name label.
        if (classifierAnalyser.getClassAnalysed().getPackage() != null) {
            // Switching to a vertical layout stacks the package line above the classifier name
            // instead of placing them side by side.
            jPanelClassifierName.setLayout(new VerticalFlowLayout());
            JLabel jLabelNamePackage = new JLabel(classifierAnalyser.getClassAnalysed()
                    .getPackage().toString());
            jLabelNamePackage.setFont(new Font("Courier", Font.PLAIN, 12));
            jPanelClassifierName.add(jLabelNamePackage);
        }
        // Added after the package label, so in the vertical layout the name appears underneath it.
        jPanelClassifierName.add(jLabelNameClassifier);
    }

    /**
     * Method which initialise jPanelFields with the list of fields in the
     * classifier to be analysed.
     */
    public void initializeJPanelFields() {
        // One FlowLayout instance serves as the layout of every field row; rows use a 3-pixel
        // horizontal gap.
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        flowLayout.setHgap(3);
        JPanel jPanelEachField;
        JLabel jLabel1;
        JLabel jLabel2;
        JTextArea modifiers;
        // These count the instance and static fields added; they are used only to detect an empty
        // section after the loop.
        int differentToZero = 0;
        int differentToZero2 = 0;
        for (int i = 0; i < field.length; i++) {
            jPanelEachField = new JPanel();
            jPanelEachField.setLayout(flowLayout);
            jPanelEachField.setBackground(Color.white);
            jLabel1 = new JLabel();
            // The icon is chosen from the field's modifier value by IconBank.
            jLabel1.setIcon(IconBank.getFieldIcon(field[i].getModifier()));
            jPanelEachField.add(jLabel1);
            // Modifiers go in a non-editable bold blue text area rather than a label.
            modifiers = new JTextArea();
            modifiers.setEditable(false);
            modifiers.setFont(new Font("Courier", Font.BOLD, 12));
            modifiers.setForeground(Color.BLUE);
            modifiers.append(field[i].getStringModifier());
            jPanelEachField.add(modifiers);
            // print the name of type field
            if (field[i].getTypeClass().getCl().isPrimitive()) {
                jPanelEachField.add(myJLabel(field[i].getTypeName(), Color.BLACK));
            } else {
                // Build the button which links to the type of the field.
                CustomButton buttonTypeField = new CustomButton(false,
                        field[i].getTypeClass().getCl(), ClassifierAnalyser.shortName(field[i]
                        .getTypeName()), Color.CYAN, false);
                listenedJButtons.add(buttonTypeField);
                jPanelEachField.add(buttonTypeField);
            }

            // Build the JLabel which contains the name of the field.
            jLabel2 = new JLabel();
            jLabel2.setFont(new Font("Courier", Font.PLAIN, 12));
            jLabel2.setForeground(Color.RED);

            // Static fields show their value. For example, a field named MAX whose getValue is 10
            // yields " MAX = 10;", while an instance field named count yields " count;". A null
            // value is concatenated as the text "null".
            if (field[i].isStatic()) {
                differentToZero2++;
                jLabel2.setText(" " + field[i].getField().getName() + " = "
                        + field[i].getValue() + ";");


                jPanelEachField.add(jLabel2);
                jPanelStaticFields.add(jPanelEachField);
            } else {
                differentToZero++;
                jLabel2.setText(" " + field[i].getField().getName() + ";");

                jPanelEachField.add(jLabel2);
                jPanelFields.add(jPanelEachField);
            }
        }

        // The placeholder is added even though the panel is then hidden, so it only shows if the
        // panel is made visible again. Unticking the checkbox keeps it consistent with the hidden
        // panel.
        if (differentToZero == 0) {
            jLabel2 = myJLabel("NO INSTANCE FIELDS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelFields.add(jLabel2);
            jPanelFields.setVisible(false);
            jCheckBoxFields.setSelected(false);
        }
        if (differentToZero2 == 0) {
            jLabel2 = myJLabel("NO STATIC FIELDS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelStaticFields.add(jLabel2);
            jPanelStaticFields.setVisible(false);
            jCheckBoxStaticFields.setSelected(false);
        }
    }

    /**
     * Shared helper for the plain Courier 12 labels used across this view; only the text and
     * colour vary.
     */
    public JLabel myJLabel(String s, Color c) {
        JLabel ret = new JLabel();
        ret.setFont(new Font("Courier", Font.PLAIN, 12));
        ret.setForeground(c);
        ret.setText(s);
        return ret;
    }

    /**
     * Method which builds jPanelConstructors with the list of constructors in
     * the classifier to be analysed.
     */
    public void initializeJPanelConstructors() {
        // Constructor rows share this left-aligned FlowLayout with a 3-pixel horizontal gap.
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        flowLayout.setHgap(3);
        JLabel jLabel1;
        JLabel jLabel2;
        JPanel jPanelConstructorName;
        int differentToZero = 0;
        // i is declared outside the loop so that afterwards it equals constructor.length. The
        // check below uses it to detect a classifier with no constructors.
        int i;
        for (i = 0; i < constructor.length; i++) {
            jPanelConstructorName = new JPanel();
            jPanelConstructorName.setLayout(flowLayout);
            jPanelConstructorName.setBackground(Color.white);
            jLabel1 = new JLabel();
            // The icon is chosen from the raw reflection modifier bits of the constructor.
            jLabel1.setIcon(IconBank.getConstructorIcon(constructor[i].getConstructor()
                    .getModifiers()));
            jPanelConstructorName.add(jLabel1);
            // Constructor.getName returns the declaring class's binary name, so the label reads
            // the modifier string, a space, then the qualified class name, in magenta.
            jPanelConstructorName.add(myJLabel(constructor[i].getStringModifier() + " "
                    + constructor[i].getConstructor().getName(),
                    Color.MAGENTA));
            // The opening and closing parentheses are added around the parameters, which
            // initializeParameter appends as labels or buttons.
            jPanelConstructorName.add(myJLabel("(", Color.BLACK));
            //print the parameter of the constructor
            initializeParameter(constructor[i].getListTypeClass(),
                    jPanelConstructorName);
            jPanelConstructorName.add(myJLabel(")", Color.BLACK));

            //print the Exception that accepts the Constructor
            initializeException(constructor[i].getConstructor().getExceptionTypes(),
                    jPanelConstructorName);

            // Each row is added to the section only after its throws clause, so the whole
            // signature sits in one row.
            jPanelConstructors.add(jPanelConstructorName);
        }
        /*
        this part if DAC haven't any constructor
        */
        if (i == 0) {
            // Same placeholder-hide-untick pattern as the field sections.
            jLabel2 = myJLabel("NO CONSTRUCTORS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelConstructors.add(jLabel2);
            jPanelConstructors.setVisible(false);
            jCheckBoxConstructors.setSelected(false);
        }
    }

    /**
     * Builds one method row: icon, bold blue modifiers, return type, name, then the parenthesised
     * parameters. It does not add exceptions; initializeJPanelMethods appends them afterwards,
     * while initialiseJPanelRedefinedMethod does not.
     */
    public JPanel jPanelEachMethod(MethodAnalyser meth,
                                   FlowLayout flowLayout,
                                   Icon img) {
        JPanel jPanelMethodName;
        jPanelMethodName = new JPanel();
        jPanelMethodName.setLayout(flowLayout);
        jPanelMethodName.setBackground(Color.white);
        JLabel jLabel = new JLabel();
        jLabel.setIcon(img);
        jPanelMethodName.add(jLabel);
        // The icon label is replaced by a fresh label for the modifiers; the first one is already
        // in the panel.
        jLabel = new JLabel();
        jLabel.setFont(new Font("Courier", Font.BOLD, 12));
        jLabel.setForeground(Color.BLUE);
        jLabel.setText(meth.getStringModifier());
        jPanelMethodName.add(jLabel, null);

        /* add the return type of Method */
        TypeClass returnType = meth.getReturnType();
        // void.class also reports isPrimitive as true, so a void return is shown as the plain
        // label "void " rather than a button.
        if (returnType.getCl().isPrimitive()) {
            JLabel jLabelType = new JLabel();
            jLabelType.setFont(new Font("Courier", Font.PLAIN, 12));
            jLabelType.setText(returnType.getName() + " ");
            jPanelMethodName.add(jLabelType, null);
        } else {
            // The trailing space keeps the button text apart from the method name that follows.
            CustomButton buttonReturnType =
                    new CustomButton(false,
                                     returnType.getCl(),
                                     ClassifierAnalyser.shortName(returnType.getName()) + " ",
                                     Color.YELLOW, false);
            listenedJButtons.add(buttonReturnType);
            jPanelMethodName.add(buttonReturnType, null);

        }

        /* add the name of Method */
        jPanelMethodName.add(myJLabel(meth.getMethod().getName(), Color.BLACK));
        /*add the parameter in method*/
        jPanelMethodName.add(myJLabel("(", Color.BLACK));

        // Shared with constructor rows, so parameters look the same in both sections.
        initializeParameter(meth.getListTypeClass(), jPanelMethodName);
        jPanelMethodName.add(myJLabel(")", Color.BLACK));

        return jPanelMethodName;
    }

    /**
     * Method which builds jPanelMethod with the list of methods in the
     * classifier to be analysed.
     */
    public void initializeJPanelMethods() {
        // Method rows share this left-aligned FlowLayout with a 3-pixel horizontal gap.
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        flowLayout.setHgap(3);
        JLabel jLabel2;
        JPanel jEachPanelMethod;
        // One counter per category, used only to find categories with no methods after the loop.
        int jZeroAbstract = 0;
        int jZeroStatic = 0;
        int jZeroInstance = 0;
        int jZeroGetter = 0;
        int jZeroSetter = 0;

        Font font = new Font("Courier", Font.BOLD, 12);
        ArrayList aListRedefinedMethod = classifierAnalyser.getHeritageClasses();

        // Each method is built into a row once and placed into exactly one category panel.
        for (int i = 0; i < method.length; i++) {
            jEachPanelMethod =
                    jPanelEachMethod(method[i],
                                     flowLayout,
                                     IconBank.getMethodIcon(method[i].getModifier()));
            // The throws clause is appended after the closing parenthesis that jPanelEachMethod
            // added.
            initializeException(method[i].getMethod().getExceptionTypes(), jEachPanelMethod);
            //The methods are separate in the categories and then added in the right place

            if (method[i].isStatic()) {
                jZeroStatic++;
                jPanelStaticMethods.add(jEachPanelMethod);
            } else if (method[i].isAbstract()) {
                jPanelAbstractMethod.add(jEachPanelMethod);
                jZeroAbstract++;
            } else if (method[i].isGetter()) {
                jPanelGetterMethod.add(jEachPanelMethod);
                jZeroGetter++;
            } else if (method[i].isSetter()) {
                jPanelSetterMethods.add(jEachPanelMethod);
                jZeroSetter++;
            } else {
                jPanelMethods.add(jEachPanelMethod);
                jZeroInstance++;
            }
        }
        // Each empty category gets a placeholder, is hidden, and has its checkbox unticked, in the
        // same way as the field and constructor sections.
        if (jZeroAbstract == 0) {
            jLabel2 = myJLabel("NO ABSTRACT METHODS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelAbstractMethod.add(jLabel2);
            jPanelAbstractMethod.setVisible(false);
            jCheckBoxAbstractMethod.setSelected(false);
        }
        if (jZeroInstance == 0) {
            jLabel2 = myJLabel("NO INSTANCE METHODS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelMethods.add(jLabel2);
            jPanelMethods.setVisible(false);
            jCheckBoxMethods.setSelected(false);
        }
        if (jZeroStatic == 0) {
            jLabel2 = myJLabel("NO STATIC METHODS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelStaticMethods.add(jLabel2);
            jPanelStaticMethods.setVisible(false);
            jCheckBoxStaticMethods.setSelected(false);
        }
        if (jZeroGetter == 0) {
            jLabel2 = myJLabel("NO GETTER METHODS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelGetterMethod.add(jLabel2);
            jPanelGetterMethod.setVisible(false);
            jCheckBoxGetterMethods.setSelected(false);
        }
        if (jZeroSetter == 0) {
            jLabel2 = myJLabel("NO SETTER METHODS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelSetterMethods.add(jLabel2);
            jPanelSetterMethods.setVisible(false);
            jCheckBoxSetterMethods.setSelected(false);

        }

    }

    /**
     * Method which builds jPanelInternalClasses with the inner and anonymous
     * classes of the classifier in analysis.
     */
    public void initializeJPanelInternalClasses() {
        // The array is stored in the field here, so getInternalClasses is read only when this
        // method runs.
        internalClasses = classifierAnalyser.getInternalClasses();
        JPanel jPanelMyClasses;

        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        flowLayout.setHgap(3);
        ArrayList packageByParent = new ArrayList();
        String packageName = "";
        int i;
        // i is kept after the loop so that it, together with j, shows whether anything was added.
        for (i = 0; i < internalClasses.length; i++) {
            // Each row starts with the class's icon and its modifier string in blue, via
            // jPanelWithTextArea.
            jPanelMyClasses = jPanelWithTextArea(ClassifierAnalyser
                    .modifierToString(internalClasses[i]) + " ",
                                                 IconBank.getClassifierIcon(internalClasses[i]
                                                         .getModifiers()),
                                                 Color.BLUE);
            // Declared internal classes are labelled through ClassifierAnalyser.nameInternalClass
            // and become cyan buttons registered in listenedJButtons.
            CustomButton buttonMyClasses = new CustomButton(false,
                                                            internalClasses[i],
                                                            ClassifierAnalyser.nameInternalClass(internalClasses[i]),
                                                            Color.CYAN,
                                                            false);
            listenedJButtons.add(buttonMyClasses);
            jPanelMyClasses.add(buttonMyClasses);
            jPanelInternalClasses.add(jPanelMyClasses);
        }
        int j;
        ArrayList anonymousClasses = classifierAnalyser.getAnonymousInternalClasses();
        // The anonymous classes come as a raw ArrayList, so each element is cast to Class; a
        // non-Class element would throw ClassCastException, which the constructor would catch.
        for (j = 0; j < anonymousClasses.size(); j++) {
            jPanelMyClasses = jPanelWithTextArea(ClassifierAnalyser.modifierToString((Class) anonymousClasses.get(j))
                    + " ",
                    IconBank.getClassifierIcon(((Class) anonymousClasses.get(j)).getModifiers()),
                    Color.BLUE);
            // Anonymous classes are labelled with their full Class.getName rather than a shortened
            // name.
            CustomButton anonymousButton = new CustomButton(false,
                    (Class) anonymousClasses.get(j),
                    ((Class) anonymousClasses.get(j)).getName(),
                    Color.CYAN,
                    false);
            listenedJButtons.add(anonymousButton);
            jPanelMyClasses.add(anonymousButton);
            jPanelInternalClasses.add(jPanelMyClasses);
        }
        //If there is no internal Class in this classifier.
        if (i == 0 && j == 0) {
            JLabel jLabel2 = myJLabel("NO INTERNAL CLASSES IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelInternalClasses.add(jLabel2);
            jPanelInternalClasses.setVisible(false);
            jCheckBoxInternalClasses.setSelected(false);
        }
    }

    /**
     * For each heritage class after index 0, builds a titled subpanel listing the methods that
     * getMethodRedefinedInClass reports for it, and adds the subpanel only when that list is
     * non-empty. For example, with heritage classes [A, B, C] where B has two such methods and C
     * none, only B's subpanel is added and absZero ends at 1.
     */
    public void initialiseJPanelRedefinedMethod() {
        Font fonte = new Font("Courier", Font.BOLD, 12);
        int absZero = 0;

        // Index 0 of the heritage classes is skipped.
        for (int i = 1; i < classifierAnalyser.getHeritageClasses().size(); i++) {
            Class currentClass = (Class) classifierAnalyser.getHeritageClasses()
                    .get(i);
            JPanel classPanel = new JPanel();
            classPanel.setLayout(new VerticalFlowLayout());
            EtchedBorder blackEtchedBorder = new EtchedBorder
                    (EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
            classPanel.setBorder(new TitledBorder(blackEtchedBorder, "Methods "
                    + "redefined from " + currentClass.getName()));
            classPanel.setBackground(Color.WHITE);

            // A raw list whose elements are cast to Method below.
            ArrayList aList = classifierAnalyser.getMethodRedefinedInClass
                    (currentClass);
            int currentZero = 0;
            int j;
            for (j = 0; j < aList.size(); j++) {
                // FlowLayout(LEFT) uses the default 5-pixel gaps, so these rows are spaced more
                // widely than the 3-pixel rows elsewhere.
                FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
                // A new MethodAnalyser is built for each reflected Method, so the row uses the
                // same modifier, return-type and parameter accessors as the other method sections.
                MethodAnalyser analyser = new MethodAnalyser((Method) aList.get(j),
                        classifierAnalyser);
                // These rows carry no throws clause, since initializeException is not called here.
                classPanel.add(jPanelEachMethod(analyser,
                        flowLayout,
                        IconBank.getMethodIcon(analyser.getModifier())));
            }
            // After the loop j equals aList.size(), so a non-zero j means the subpanel has at
            // least one row.
            if (j != 0) {
                jPanelRedefinedMethods.add(classPanel);
                absZero++;
            }
        }
        // absZero counts the subpanels actually added; zero means no heritage class had a
        // redefined method.
        if (absZero == 0) {
            JLabel tmp = myJLabel("NO REDEFINED METHODS IN CLASSIFIER "
                    + classifierAnalyser.getClassAnalysed().getName(), Color.BLACK);
            jPanelRedefinedMethods.add(tmp);
            jPanelRedefinedMethods.setVisible(false);
            jCheckBoxRedefinedMethods.setSelected(false);
        }


    }

    /**
     * Builds a panel showing an icon followed by a text.
     *
     * @param modifier      modifiers of the current Class
     * @param icon          icon of the current Class
     * @param selectedColor the color in which we want to see the modifier
     */
    public JPanel jPanelWithTextArea(String modifier, Icon icon,
                                     Color selectedColor) {
        // Builds the leading part of an internal-class row: icon label, then a non-editable bold
        // text area holding the modifier text in the given colour. Callers append their own button
        // to the returned panel.
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        flowLayout.setHgap(3);

        JPanel jEachClass;

        JLabel jLabel2;
        JTextArea jTextArea1;

        jEachClass = new JPanel();
        jEachClass.setLayout(flowLayout);
        jEachClass.setBackground(Color.white);
        jLabel2 = new JLabel();
        jLabel2.setIcon(icon);
        jEachClass.add(jLabel2);

        jTextArea1 = new JTextArea();
        jTextArea1.setEditable(false);
        jTextArea1.setFont(new Font("Courier", Font.BOLD, 12));
        jTextArea1.setForeground(selectedColor);
        jTextArea1.append(modifier);
        jEachClass.add(jTextArea1);
        return jEachClass;
    }

    /**
     * Add all exceptions for constructors and methods.
     */
    public void initializeException(Class[] exception, JPanel jPanel) {
        //writing throws just one time at the beginning of the exceptions
        if (exception.length > 0) {
            JLabel jLabelThrows = new JLabel();
            jLabelThrows.setFont(new Font("Courier", Font.PLAIN, 12));
            jLabelThrows.setForeground(Color.BLUE);
            jLabelThrows.setText("throws ");
            jPanel.add(jLabelThrows, null);

            CustomButton buttonException;
            int i;
            // All exceptions but the last get " ," appended, and the last is added after the loop
            // without a comma. For two exceptions the row reads "throws ", then the first short
            // name with " ,", then the second short name. On exit i equals exception.length - 1.
            for (i = 0; i < exception.length - 1; i++) {
                buttonException = new CustomButton(false,
                                                   exception[i],
                                                   ClassifierAnalyser.shortName(exception[i].getName()) + " ,",
                                                   Color.YELLOW, false);
                // Every exception button is registered in listenedJButtons, like the type buttons.
                listenedJButtons.add(buttonException);
                jPanel.add(buttonException);
            }
            buttonException = new CustomButton(false,
                                               exception[i],
                                               ClassifierAnalyser.shortName(exception[i].getName()),
                                               Color.YELLOW, false);
            listenedJButtons.add(buttonException);
            jPanel.add(buttonException);
        }
    }

    /**
     * Method which adds all parameters of the constructor or method to the panel.
     * Each non-primitive parameter type is attached to a button.
     */
    public void initializeParameter(TypeClass[] listeTypeClass, JPanel jPanel) {
        // With no parameters nothing is added, leaving "(" and ")" adjacent.
        if (listeTypeClass.length > 0) {
            int i;
            // Every parameter except the last gets a separator. A primitive becomes a label with
            // ", " appended, for example "int, ", and any other type a yellow button with " ,"
            // appended. The last parameter is handled after the loop without a separator.
            for (i = 0; i < listeTypeClass.length - 1; i++) {
                if (listeTypeClass[i].getCl().isPrimitive()) {
                    jPanel.add(myJLabel(listeTypeClass[i].getName() + ", ", Color.BLACK));
                } else {
                    CustomButton buttonParameter =
                            new CustomButton(false, listeTypeClass[i].getCl(),
                                             ClassifierAnalyser.shortName(listeTypeClass[i].getName()) + " ,",
                                             Color.YELLOW, false);
                    listenedJButtons.add(buttonParameter);
                    jPanel.add(buttonParameter);
                }
            }
            // After the loop i is listeTypeClass.length - 1, the final parameter.
            if (listeTypeClass[i].getCl().isPrimitive()) {
                jPanel.add(myJLabel(listeTypeClass[i].getName(), Color.BLACK));
            } else {

                CustomButton buttonParameter =
                        new CustomButton(false, listeTypeClass[i].getCl(),
                                         ClassifierAnalyser.shortName(listeTypeClass[i].getName()),
                                         Color.YELLOW, false);
                listenedJButtons.add(buttonParameter);
                jPanel.add(buttonParameter);
            }
        }
    }

//*************** The following part allows to access at the swing components built *****************

    public JPopupMenu getPopup() {
        // popup is not assigned anywhere in this class, so this returns whatever the field holds,
        // null unless set elsewhere.
        return popup;
    }

    public JCheckBox getJCheckBoxConstructors() {
        return jCheckBoxConstructors;
    }

    public JCheckBox getJCheckBoxFields() {
        return jCheckBoxFields;
    }

    public JCheckBox getJCheckBoxMethods() {
        return jCheckBoxMethods;
    }

    public JCheckBox getJCheckBoxStaticFields() {
        return jCheckBoxStaticFields;
    }

    public JPanel getJPanelConstructors() {
        return jPanelConstructors;
    }

    public JPanel getJPanelFields() {
        return jPanelFields;
    }

    public JPanel getJPanelHead() {
        return jPanelHead;
    }

    public JPanel getJPanelMethods() {
        return jPanelMethods;
    }

    public JPanel getJPanelStaticFields() {
        return jPanelStaticFields;
    }

    public JCheckBox getJCheckBoxInternalClasses() {
        return jCheckBoxInternalClasses;
    }

    public JCheckBox getJCheckBoxStaticMethods() {
        return jCheckBoxStaticMethods;
    }

    public JPanel getJPanelInternalClasses() {
        return jPanelInternalClasses;
    }

    public JPanel getJPanelStaticMethods() {
        return jPanelStaticMethods;
    }

    public JPanel getJPanelSubHead() {
        return jPanelSubHead;
    }

    public ClassifierAnalyser getClassifierAnalyser() {
        return classifierAnalyser;
    }

    public JCheckBox getJCheckBoxAbstractMethod() {
        return jCheckBoxAbstractMethod;
    }

    public JPanel getJPanelAbstractMethod() {
        return jPanelAbstractMethod;
    }

    public JCheckBox getJCheckBoxSetterMethods() {
        return jCheckBoxSetterMethods;
    }

    public JCheckBox getJCheckBoxGetterMethods() {
        return jCheckBoxGetterMethods;
    }

    public JCheckBox getJCheckBoxRedefinedMethods() {
        return jCheckBoxRedefinedMethods;
    }

    public JPanel getJPanelGetterMethod() {
        return jPanelGetterMethod;
    }

    public JPanel getJPanelSetterMethods() {
        return jPanelSetterMethods;
    }

    public JPanel getJPanelRedefinedMethods() {
        return jPanelRedefinedMethods;
    }

    /**
     * Returns the list itself, so additions made by the caller and later button registrations are
     * shared.
     */
    public ArrayList getListenedJButtons() {
        return listenedJButtons;
    }

    /**
     * Same panel as getViewContainer returns.
     */
    public JPanel getCenterPanel() {
        return centerPanel;
    }

    public FieldAnalyser[] getField() {
        return field;
    }

    /**
     * Replaces only the array reference; panels already built from the previous array are not
     * rebuilt.
     */
    public void setField(FieldAnalyser[] field) {
        this.field = field;
    }

    /**
     * Replaces the reference only. The panel already added to centerPanel stays there, and the new
     * one is not added to it.
     */
    public void setJPanelFields(JPanel jPanelFields) {
        this.jPanelFields = jPanelFields;
    }

    /**
     * As with setJPanelFields, the new panel is not placed in centerPanel, and the old one remains
     * displayed.
     */
    public void setJPanelStaticFields(JPanel jPanelStaticFields) {
        this.jPanelStaticFields = jPanelStaticFields;
    }
}
