/*
 * Filters reflected members by the private modifier according to the inherited isActive state: YES
 * keeps only private members, NOT keeps the rest and DONTMIND keeps all.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;

public class PrivateCriterion extends Criterion {
  /** Criterion name
   *
   */
  public PrivateCriterion() {
    name = "private";
  }

  /**
   *
   * @param m Member
   *
   * @return boolean
   */

  public boolean isCriterionValid(Member m) {
    if (this.isActive == EngineSearchConst.NOT) {
      return ( (java.lang.reflect.Modifier.isPrivate(m.getModifiers())) ? false :
              true);
    }
    else if (this.isActive == EngineSearchConst.YES) {
      return ( (java.lang.reflect.Modifier.isPrivate(m.getModifiers())) ? true :
              false);
    }
    else if (this.isActive == EngineSearchConst.DONTMIND) {
      return true;
    } else {
      // An unknown state is only written to standard error, and the member is rejected by
      // returning false, so the caller gets no exception.
      System.err.println("Erreur de const engine search");
      return false;
    }
  }

}
