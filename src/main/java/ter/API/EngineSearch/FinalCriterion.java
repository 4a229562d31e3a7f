/*
 * Filters members on the final modifier: YES keeps final members, NOT keeps non-final ones,
 * DONTMIND keeps all, and other states throw.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class FinalCriterion extends Criterion {
    public FinalCriterion() {
	this.name = "final";
	// Paired with AbstractCriterion, which lists this one the same way, by class name.
	uncompatibleCriterionList.add("AbstractCriterion");
    }
    
    public boolean isCriterionValid (Member m) throws SearchEngineException{
	if (this.isActive == EngineSearchConst.YES)
	    return Modifier.isFinal(m.getModifiers());
	if (this.isActive == EngineSearchConst.NOT)
	    return !Modifier.isFinal(m.getModifiers());
	if (this.isActive == EngineSearchConst.DONTMIND)
	    return true;
	throw new SearchEngineException("isCriterionValid : Final Criterion : ");
    }
}
