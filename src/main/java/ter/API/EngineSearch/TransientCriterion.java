/*
 * Filters reflected members by the transient modifier. The inherited isActive state requires it
 * (YES), excludes it (NOT) or ignores it (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;

public class TransientCriterion extends Criterion {
  /** Conctructor
   *
   */
  public TransientCriterion() {
    name = "transient";
  }
  /**
   *
   * @param m Member
   * @return boolean
   */
  public boolean isCriterionValid(Member m) throws SearchEngineException {
    if (this.isActive == EngineSearchConst.NOT) {
      // A field declared transient gives isTransient true, so NOT rejects it.
      return ( (java.lang.reflect.Modifier.isTransient(m.getModifiers())) ? false : true);
    }
    else if (this.isActive == EngineSearchConst.YES) {
      return ( (java.lang.reflect.Modifier.isTransient(m.getModifiers())) ? true : false);
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      throw new SearchEngineException("isCriterionValid : Transient Criterion : ");
    }
  }
}
