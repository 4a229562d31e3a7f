/*
 * Matches a reflected member when a regular expression, entered in an editable combo box, is found
 * anywhere in the member's name. The constructor builds the combo box and a help button, wraps
 * them in one panel and adds it to the inherited AdditionalComponent list. Choosing or entering
 * text calls ValidateQuery_actionPerformed, which stores the text as REGEX. isCriterionValid
 * compiles REGEX on each call, and the inherited isActive state decides whether a match, no match
 * or either passes. The pattern and matcher fields are static, so every instance shares them.
 */
package ter.API.EngineSearch;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import ter.GUI.util.VerticalFlowLayout;

/** To provide regexpr that wil be used for searching
 *
 *
 */

public class NameRegexpCriterion extends Criterion {

  /** REGEX
   *  pattern
   *  matcher
   */
  private String REGEX ;
  /**
   * Holds the name of the member tested last; isCriterionValid sets it before matching.
   */
  private String INPUT;
  /**
   * Static, so every isCriterionValid call on any instance replaces these with its own compiled
   * pattern and matcher.
   */
  private static Pattern pattern ;
  private static Matcher matcher ;

  /** help button & help text
   */
  private JButton helpButton;

  /** List and upDown arrow
    */
  private JComboBox searchText = new JComboBox();
  private JPanel jPanel1 = new JPanel();
  private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  private JLabel nameofSearch = new JLabel();

	/**
   * HELP SECTION
   */
  private static JTextPane helpText = new JTextPane();
	/**
	 * Shown as it stands by help_actionPerformed in a message dialog; the rules it lists follow
	 * java.util.regex syntax.
	 */
	String helpS = "Use this text area if you want to use the RegExp Crit\n"+
                  "Exemple : enter [Tt]oto for searching all the Member that contain the pattern toto or Toto\n"+
                  "Here are some of the simple rules that you can use :\n"+
                  "[abc]  a, b, or c (simple class) \n"+
                  "[^abc]  Any character except a, b, or c (negation)  \n"+
                  "[a-zA-Z]  a through z, or A through Z, inclusive (range) \n"+
                  " [a-d[m-p]]  a through d, or m through p: [a-dm-p] (union)  \n"+
                  " [a-z&&[def]]  d, e, or f (intersection)  \n"+
                  "[a-z&&[^bc]]  a through z, except for b and c: [ad-z] (subtraction)  \n"+
                  "[a-z&&[^m-p]]  a through z, and not m through p: [a-lq-z] (subtraction)  \n"+
                  "\\d  A digit: [0-9]  \n"+
                  "\\D  A non-digit: [^0-9]  \n"+
                  "\\s  A whitespace character: [ \\t\\n\\x0B\\f\\r]  \n"+
                  "\\S  A non-whitespace character: [^\\s]  \n"+
                  "\\w  A word character: [a-zA-Z_0-9] \n"+
                  "\\W  A non-word character: [^\\w]  \n"+
                  "^  The beginning of a line \n"+
                  " $  The end of a line \n"+
                  "\\b  A word boundary \n"+
                  "\\B  A non-word boundary \n"+
                  "\\A  The beginning of the input \n"+
                  "\\G  The end of the previous match \n"+
                  "\\Z  The end of the input but for the final terminator, if any \n"+
                  "\\z  The end of the input \n"+
                  "for more information about regexp, go on \n"+
                  "http://java.sun.com/docs/books/tutorial/extra/regex/";


  /**
   * Constructeur.
   */
  public NameRegexpCriterion() {
    this.name = "nameRegexp";
    this.REGEX = "";
    helpText.setFocusable(false);
    Container container = new JPanel();
    this.searchText.setEditable(true);
    // The prompt is a real item, so selecting it makes the prompt text itself the pattern.
    this.searchText.addItem(new String("Input a pattern to search"));
    this.searchText.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ValidateQuery_actionPerformed(e);
      }
    });
    nameofSearch.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 11));
    nameofSearch.setText("name of the method, var to search");
    verticalFlowLayout1.setHgap(10);
    jPanel1.setLayout(verticalFlowLayout1);
    jPanel1.add(nameofSearch, null);
    jPanel1.add(searchText, null);

    this.helpButton = new JButton("help");
    this.helpButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        help_actionPerformed(e);
      }
    });

    container.add(jPanel1);
    // The help button shares the wrapper panel with the input field, so both appear wherever the
    // GUI places this criterion's components.
    container.add(helpButton);
    AdditionalComponent.add(container);

  }

  /**
   *
   * @param nameToCompare String
   * the regular expression to match against all the member of AbstarctMember
   */
  public void setNameToCompare(String nameToCompare) {
    this.REGEX = nameToCompare;
  }

  /**
   *
   * @return ArrayList
   */
  public ArrayList isAdditionnalGraphicsComponent() {
    return this.AdditionalComponent;
  }

  /**
   *
   * @param m Member
   * @return boolean
   */
  public boolean isCriterionValid(Member m) throws SearchEngineException{
    boolean look = false;
    this.INPUT = m.getName();
    // Compiled on every call because REGEX can change between calls. An invalid pattern makes
    // Pattern.compile throw PatternSyntaxException, which is unchecked and is not caught here.
    pattern = Pattern.compile(this.REGEX);

    matcher = pattern.matcher(INPUT);
    // find looks for the pattern anywhere in the name, not across the whole name: [Tt]oto is found
    // inside getToto, so look becomes true. The loop keeps scanning after the first hit, but one
    // hit is enough to set look.
    while (matcher.find()) {
      look = true;
    }
    // The same three-way decision the modifier criteria make, with look taking the place of a
    // modifier test.
    if (this.isActive == EngineSearchConst.NOT) {
      if (look == false) {
        return true;
      } else {
        return false;
      }
    }
    else if (this.isActive == EngineSearchConst.YES) {
      if (look != false) {
        return true;
      } else {
        return false;
      }
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      throw new SearchEngineException("isCriterionValid : NameRegExpr Criterion : ");
    }
  }
  /**
   *
   * @param e ActionEvent
   */
  final void ValidateQuery_actionPerformed(ActionEvent e) {
    this.setNameToCompare((String) this.searchText.getSelectedItem());
    // Index -1 means newly typed text. Adding it keeps the pattern in the list for reuse, without
    // adding entries that are already listed.
    if (this.searchText.getSelectedIndex() == -1) {
      this.searchText.addItem(this.searchText.getSelectedItem());
    }
  }

 /** HELP
  */
 public void help_actionPerformed(ActionEvent e) {
   // With a null parent the dialog does not depend on where the search panel is placed.
   JOptionPane.showMessageDialog(null, helpS, "Help.",JOptionPane.INFORMATION_MESSAGE);
 }
}
