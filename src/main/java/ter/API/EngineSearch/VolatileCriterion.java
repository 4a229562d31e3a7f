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
  if (this.isActive == 2) {
    return ( (java.lang.reflect.Modifier.isVolatile(m.getModifiers())) ? false :
            true);
  }
  else if (this.isActive == 1) {
    return ( (java.lang.reflect.Modifier.isVolatile(m.getModifiers())) ? true :
            false);
  }
  else if (this.isActive == 3) {
    return true;
  } else {
    throw new SearchEngineException("isCriterionValid : Volatile Criterion : ");
  }
}

}
