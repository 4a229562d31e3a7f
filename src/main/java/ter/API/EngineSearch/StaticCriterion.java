/*
 * Filters reflected members by the static modifier. The inherited isActive state picks whether
 * static members pass only (YES), fail (NOT) or whether every member passes (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;

public class StaticCriterion extends Criterion {

        public StaticCriterion() {
          this.name = "static";
        }
       /**
        * Is isStatic
        * @param m Member
        * @return boolean
        */
        public boolean isCriterionValid(Member m) throws SearchEngineException {
          if (this.isActive == EngineSearchConst.NOT) {
            // A static field such as a constant has the static bit set, so NOT rejects it and YES
            // keeps it.
            return ( (java.lang.reflect.Modifier.isStatic(m.getModifiers())) ? false : true);
          }
          else if (this.isActive == EngineSearchConst.YES) {
            return ( (java.lang.reflect.Modifier.isStatic(m.getModifiers())) ? true : false);
          }
          else if (this.isActive == EngineSearchConst.DONTMIND) {
            return true;
          } else {
            throw new SearchEngineException("isCriterionValid : Static Criterion : ");
          }
        }
}
