/*
 * Mirror of ClassCriterion on the declaring type: YES keeps members declared in interfaces, NOT
 * keeps those of classes, DONTMIND keeps all, and other states throw.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class InterfaceCriterion extends Criterion {
    
    public InterfaceCriterion() {
	this.name = "interface";
    }
    
    public boolean isCriterionValid (Member m) throws SearchEngineException{
	if (this.isActive == EngineSearchConst.YES)
	    return Modifier.isInterface(m.getDeclaringClass().getModifiers());
	if (this.isActive == EngineSearchConst.NOT)
	    return !Modifier.isInterface(m.getDeclaringClass().getModifiers());
	if (this.isActive == EngineSearchConst.DONTMIND)
	    return true;
	throw new SearchEngineException("isCriterionValid : Public Criterion : ");
    }
}
