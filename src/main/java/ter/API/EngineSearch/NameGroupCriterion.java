/*
 * Groups name-based criteria. The constructor registers the exact-name criterion in the inherited
 * criterionList, and the two setters pass the text to compare on to the criterion instances held
 * in the fields.
 */
package ter.API.EngineSearch;

/**Name Group criterion; only the plain name criterion is added to its list
 */

public class NameGroupCriterion extends GroupCriterion {
  private Criterion name_Criterion = new NameCriterion();
  private Criterion nameRegExpr_Criterion = new NameRegexpCriterion();

  public NameGroupCriterion() {
    name = "NameGroupCriterion";
    this.criterionList.add(this.name_Criterion);
  }

  /**
   * The casts hold because each field is created as that concrete type in its initializer.
   */
  public void setName(String nameToCompare) {
    ( (NameCriterion)this.name_Criterion).setNameToCompare(nameToCompare);
  }

  public void setNameRegExpr(String regExpr) {
    ( (NameRegexpCriterion)this.nameRegExpr_Criterion).setNameToCompare(regExpr);
  }

  public void selectStatesCriterion(Criterion c,int state) {
    throw new java.lang.UnsupportedOperationException("Method selectStatesCriterion() not yet implemented.");
  }

  public void selectLogicalLinkCriterion(Criterion c,int Link) {
    throw new java.lang.UnsupportedOperationException("Method selectLogicalLinkCriterion() not yet implemented.");
  }
}
