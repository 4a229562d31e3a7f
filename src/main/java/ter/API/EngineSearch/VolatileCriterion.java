/*
 * Filters reflected members by the volatile modifier. The inherited isActive state requires it
 * (YES), excludes it (NOT) or ignores it (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;

public class VolatileCriterion extends Criterion {
  /** Criterion Volatile name
   */
  public VolatileCriterion() {
    name = "volatile";
  }
/**
 *
 * @param m Member
 * @return boolean
 */
public boolean isCriterionValid(Member m) throws SearchEngineException {
  if (this.isActive == EngineSearchConst.NOT) {
    // A field declared volatile gives isVolatile true, so NOT rejects it and YES keeps it.
    return ( (java.lang.reflect.Modifier.isVolatile(m.getModifiers())) ? false :
            true);
  }
  else if (this.isActive == EngineSearchConst.YES) {
    return ( (java.lang.reflect.Modifier.isVolatile(m.getModifiers())) ? true :
            false);
  }
  else if (this.isActive == EngineSearchConst.DONTMIND) {
    return true;
  } else {
    throw new SearchEngineException("isCriterionValid : Volatile Criterion : ");
  }
}

}
