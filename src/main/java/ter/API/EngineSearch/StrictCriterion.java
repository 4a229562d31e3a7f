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
    if (this.isActive == 2) {
      return ( ((m.getModifiers() & Modifier.STRICT) != 0) ? false : true);
    }
    else if (this.isActive == 1) {
      return ( ((m.getModifiers() & Modifier.STRICT) != 0) ? true : false);
    }
    else if (this.isActive == 3) {
      return true;
    } else {
      throw new SearchEngineException("isCriterionValid : Strict Criterion : ");
    }
  }
}
