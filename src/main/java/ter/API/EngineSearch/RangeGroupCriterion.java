package ter.API.EngineSearch;

/**Range Group criterion that is a group of 2 final & static criterion
 */

public class RangeGroupCriterion extends GroupCriterion {
  /**
   * Groups the final and static criteria; the selection methods below do nothing.
   */
  public RangeGroupCriterion() {
    name = "RangeGroupCriterion";
    this.criterionList.add(new FinalCriterion());
    this.criterionList.add(new StaticCriterion());
  }

  public void selectStatesCriterion(Criterion c,int state) {
  }

  public void selectLogicalLinkCriterion(Criterion c,int Link) {
  }
}
