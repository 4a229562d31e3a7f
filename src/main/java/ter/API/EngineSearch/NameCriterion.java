/*
 * Matches a reflected member by exact name. The constructor builds an editable combo box and adds
 * it, inside a panel, to the inherited AdditionalComponent list. Picking an entry or pressing
 * Enter calls ValidateQuery_actionPerformed, which stores the chosen text as the name to compare.
 * isCriterionValid then tests m.getName() against that text, and the inherited isActive state
 * decides whether a match, a mismatch or any member passes.
 */
package ter.API.EngineSearch;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.lang.reflect.Member;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ter.GUI.util.VerticalFlowLayout;

public class NameCriterion extends Criterion {
  /** Name to compare with members
   */
  private String nameToCompareWith;

  /** List and upDown arrow
   * */
  private JComboBox searchText = new JComboBox();
  private JPanel jPanel1 = new JPanel();
  private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  private JLabel nameofSearch = new JLabel();

  public NameCriterion() {
    name = "name";
    nameToCompareWith = "";
    Container container = new JPanel();
    searchText.setEditable(true);
    // The prompt is an ordinary item at index 0, so selecting it makes the prompt text itself the
    // name to compare.
    searchText.addItem(new String("Input a pattern to search"));
    searchText.addActionListener(
        new java.awt.event.ActionListener() {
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
    container.add(jPanel1);
    // The wrapper panel goes into the inherited list that isAdditionnalGraphicsComponent returns,
    // which is how the search GUI gets this input field.
    AdditionalComponent.add(container);
  }

  /**
   *
   * @param nameToCompareWith String
   * the name to compare with all the member of AbstarctMember
   */
  public void setNameToCompare(String nameToCompareWith) {
    this.nameToCompareWith = nameToCompareWith;
  }

  /**
   *
   * @param m Member
   * @return boolean
   */
  public boolean isCriterionValid(Member m) throws SearchEngineException{
    if (this.isActive == EngineSearchConst.NOT) {
      // compareTo returns 0 only for identical strings, so the test is exact and case-sensitive:
      // getName compared with getname is a mismatch, so NOT returns true.
      if (m.getName().compareTo(nameToCompareWith) != 0) {
        return true;
      } else {
        return false;
      }
    }
    else if (this.isActive == EngineSearchConst.YES) {
      if (m.getName().compareTo(nameToCompareWith) == 0) {
        return true;
      } else {
        return false;
      }
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      // Any isActive value other than NOT, YES or DONTMIND is rejected instead of being given a
      // default result.
      throw new SearchEngineException("isCriterionValid : Name Criterion : ");
    }

  }

  public ArrayList isAdditionnalGraphicsComponent() {
    return this.AdditionalComponent;
  }

  /**
   *
   * @param e ActionEvent
   */
  final void ValidateQuery_actionPerformed(ActionEvent e) {
    this.setNameToCompare( (String) this.searchText.getSelectedItem());
    // An index of -1 means the text was typed and is not yet an item. Adding it lets it be picked
    // again later, and text already in the list is not added twice.
    if (this.searchText.getSelectedIndex() == -1) {
      searchText.addItem(this.searchText.getSelectedItem());
    }
  }

}
