/*
 * Filters members by whether they are methods: YES keeps only Method instances, NOT keeps every
 * other member, DONTMIND keeps all, and other states throw.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public class MethodCriterion extends Criterion {
    public MethodCriterion() {
	this.name = "method";
    }

    public boolean isCriterionValid (Member m) throws SearchEngineException{
	if (this.isActive == EngineSearchConst.YES) {
	    if (m instanceof Method)
		return true;
	    else
		return false;
	}
	if (this.isActive == EngineSearchConst.NOT) {
	    if (m instanceof Method)
		return false;
	    else
		return true;
	}
	if (this.isActive == EngineSearchConst.DONTMIND)
	    return true;
	throw new SearchEngineException("isCriterionValid : Method Criterion : ");
    }
}
