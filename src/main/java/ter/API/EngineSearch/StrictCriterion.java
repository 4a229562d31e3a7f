/*
 * Filters reflected members by the strictfp bit of their modifiers. The inherited isActive state
 * requires the bit (YES), forbids it (NOT) or ignores it (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class StrictCriterion extends Criterion {

  /** Criterion Strict name
   */
  public StrictCriterion(){
    name = "strict";
  }

  /**
   *
   * @param m Member
   * @return boolean
   */
  public boolean isCriterionValid(Member m) throws SearchEngineException {
    if (this.isActive == EngineSearchConst.NOT) {
      // ANDing with the STRICT mask gives nonzero only when that bit is set, the same test
      // Modifier.isStrict makes.
      return ( ((m.getModifiers() & Modifier.STRICT) != 0) ? false : true);
    }
    else if (this.isActive == EngineSearchConst.YES) {
      return ( ((m.getModifiers() & Modifier.STRICT) != 0) ? true : false);
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      throw new SearchEngineException("isCriterionValid : Strict Criterion : ");
    }
  }
}
