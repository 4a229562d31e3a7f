/*
 * Filters members by the kind of their declaring type: YES keeps members of classes, NOT keeps
 * members of interfaces, DONTMIND keeps all, and other states throw.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class ClassCriterion extends Criterion {
    
    public ClassCriterion() {
	this.name = "class";
    }
    
    public boolean isCriterionValid (Member m) throws SearchEngineException{
	if (this.isActive == EngineSearchConst.YES)
	    return !Modifier.isInterface(m.getDeclaringClass().getModifiers());
	if (this.isActive == EngineSearchConst.NOT)
	    return Modifier.isInterface(m.getDeclaringClass().getModifiers());
	if (this.isActive == EngineSearchConst.DONTMIND)
	    return true;
	throw new SearchEngineException("isCriterionValid : Class Criterion : ");
    }

}
