/*
 * Filters reflected members on the abstract modifier: YES keeps abstract ones, NOT keeps the rest,
 * DONTMIND keeps everything, and any other state throws.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class AbstractCriterion extends Criterion {
    public AbstractCriterion() {
	this.name = "abstract";
	// Records the conflicting criterion by its class name as a String.
	uncompatibleCriterionList.add("FinalCriterion");
    }
    
    public boolean isCriterionValid (Member m) throws SearchEngineException{
	if (this.isActive == EngineSearchConst.YES)
	    return Modifier.isAbstract(m.getModifiers());
	if (this.isActive == EngineSearchConst.NOT)
	    return !Modifier.isAbstract(m.getModifiers());
	if (this.isActive == EngineSearchConst.DONTMIND)
	    return true;
	throw new SearchEngineException("isCriterionValid : Abstract Criterion : ");
    }
}
