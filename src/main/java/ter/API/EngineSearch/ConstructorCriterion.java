/*
 * Filters members by whether they are constructors: YES keeps only Constructor instances, NOT
 * keeps every other member, DONTMIND keeps all, and other states throw.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;

public class ConstructorCriterion extends Criterion {
    
    public ConstructorCriterion() {
	this.name = "constructor";
    }
    
    public boolean isCriterionValid (Member m) throws SearchEngineException{
	if (this.isActive == EngineSearchConst.YES) {
	    if (m instanceof Constructor)
		return true;
	    return false;
	}
	if (this.isActive == EngineSearchConst.NOT) {
	    if (m instanceof Constructor)
		return false;
	    return true;
	}
	if (this.isActive == EngineSearchConst.DONTMIND)
	    return true;
	throw new SearchEngineException("isCriterionValid : Constructor Criterion : ");
    }
}
