/*
 * Filters members by whether they are fields: YES keeps only Field instances, NOT keeps every
 * other member, DONTMIND keeps all, and any other state throws.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

public class FieldCriterion extends Criterion{
 public FieldCriterion() {
	this.name = "field";
    }

    public boolean isCriterionValid (Member m) throws SearchEngineException{
	if (this.isActive == EngineSearchConst.YES) {
	    if (m instanceof Field)
		return true;
	    else
		return false;
	}
	if (this.isActive == EngineSearchConst.NOT) {
	    if (m instanceof Field)
		return false;
	    else
		return true;
	}
	if (this.isActive == EngineSearchConst.DONTMIND)
	    return true;
	throw new SearchEngineException("isCriterionValid : Field Criterion : ");
    }
}
