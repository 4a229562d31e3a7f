/*
 * Detects default (package) access by checking that none of the public, protected and private bits
 * is set, because Java has no modifier bit for package access. The inherited isActive state
 * decides whether such members pass (YES), fail (NOT) or whether every member passes (DONTMIND).
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/** Package class criterion
 * return true if the member is package protected
 */

public class packageCriterion
    extends Criterion {


    /** Criterion name
     *
     */
    public packageCriterion() {
      name = "package";
    }

    /**
     * isCriterionValid
     * @param m Member
     * @return boolean
     */
    public boolean isCriterionValid(Member m) throws SearchEngineException{
      if (this.isActive == EngineSearchConst.NOT) {
        // NOT is the exact negation of YES: a member with any explicit access modifier passes. For
        // a private field isPrivate is true, so NOT returns true and YES returns false.
        return (Modifier.isPublic(m.getModifiers())||
                Modifier.isProtected(m.getModifiers())||
                Modifier.isPrivate(m.getModifiers()));
      }
      else if (this.isActive == EngineSearchConst.YES) {
        // A member declared without an access keyword has all three tests false, so YES returns
        // true.
        return !(Modifier.isPublic(m.getModifiers())||
                Modifier.isProtected(m.getModifiers())||
                Modifier.isPrivate(m.getModifiers()));
      }
      else if (this.isActive == EngineSearchConst.DONTMIND) {
        return true;
      } else {
        throw new SearchEngineException("isCriterionValid : Public Criterion : ");
      }
    }

}
