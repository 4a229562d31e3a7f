/*
 * Filters reflected members by the protected modifier. The inherited isActive state chooses
 * whether protected members are the only ones kept (YES), the ones dropped (NOT) or are not
 * considered (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;

public class ProtectedCriterion extends Criterion {
  /** Criterion name
   *
   */
  public ProtectedCriterion() {
    name = "protected";
  }

  /**
   *
   * @param m Member
   *
   * @return boolean
   */

  public boolean isCriterionValid(Member m) throws SearchEngineException {
    if (this.isActive == EngineSearchConst.NOT) {
      return ( (java.lang.reflect.Modifier.isProtected(m.getModifiers())) ? false :
              true);
    }
    else if (this.isActive == EngineSearchConst.YES) {
      return ( (java.lang.reflect.Modifier.isProtected(m.getModifiers())) ? true :
              false);
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      // SearchEngineException is declared but never thrown; an unknown state is logged and the
      // member is rejected with false.
      System.err.println("Erreur de const engine search");
      return false;
    }

  }
}
