/*
 * Filters reflected members by the synchronized modifier. The inherited isActive state keeps only
 * synchronized members (YES), drops them (NOT) or accepts every member (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;

public class SynchronizedCriterion extends Criterion {

  /** Criterion Synchronized name
   */
  public SynchronizedCriterion() {
    name = "synchronized";
  }

  /**
   *
   * @param m Member
   * @return boolean
   */
  public boolean isCriterionValid(Member m) throws SearchEngineException {
    if (this.isActive == EngineSearchConst.NOT) {
      // For a method declared synchronized isSynchronized is true, so NOT returns false and YES
      // returns true.
      return ( (java.lang.reflect.Modifier.isSynchronized(m.getModifiers())) ?
              false : true);
    }
    else if (this.isActive == EngineSearchConst.YES) {
      return ( (java.lang.reflect.Modifier.isSynchronized(m.getModifiers())) ?
              true : false);
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      throw new SearchEngineException("isCriterionValid : Synchronized Criterion : ");
    }
  }
}
