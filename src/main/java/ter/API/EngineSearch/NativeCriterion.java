/*
 * Filters reflected members by the native modifier. The inherited isActive state requires it
 * (YES), excludes it (NOT) or ignores it (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;

public class NativeCriterion extends Criterion {

  /** Conctructor
   * */
  public NativeCriterion() {
    name = "native";
  }

   /** isCriterionValid
    * @param m Member
    * @return boolean
    */
  public boolean isCriterionValid(Member m) throws SearchEngineException {
    if (this.isActive == EngineSearchConst.NOT) {
      // For a native method isNative is true, so NOT returns false here and YES returns true
      // below.
      return ( (java.lang.reflect.Modifier.isNative(m.getModifiers())) ? false : true);
    }
    else if (this.isActive == EngineSearchConst.YES) {
      return ( (java.lang.reflect.Modifier.isNative(m.getModifiers())) ? true : false);
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      throw new SearchEngineException("isCriterionValid : Native Criterion : ");
    }
  }
}
