/*
 * Groups the four access-level criteria in the inherited criterionList in the order private,
 * public, protected, package, so code walking the list meets them in that order.
 */
package ter.API.EngineSearch;

/**Protection Group criterion that is a group of 4 access criteria
 */

public class ProtectionGroupCriterion extends GroupCriterion {
  public ProtectionGroupCriterion() {
    name = "ProtectionGroupCriterion";
    this.criterionList.add(new PrivateCriterion());
    this.criterionList.add(new PublicCriterion());
    this.criterionList.add(new ProtectedCriterion());
    this.criterionList.add(new packageCriterion());
  }


  public void selectStatesCriterion(Criterion c,int state) {
  }

  public void selectLogicalLinkCriterion(Criterion c,int Link) {
  }
}
