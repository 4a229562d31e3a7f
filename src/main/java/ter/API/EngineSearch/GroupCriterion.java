/*
 * Holds an ordered list of criteria and judges a member against them in one left-to-right pass.
 * Subclasses fill the list and name the group, and EngineSearch ANDs the results of all groups.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class GroupCriterion{
    
    protected String name = "Undefined";
    protected ArrayList criterionList = new ArrayList();

    public String getName() {
	return this.name;
    }

    public void addCriterion (Criterion c) {
	criterionList.add(c);
    }
    
    //fonction evoqué si la valeur d'un criteres change ...
    public abstract void selectStatesCriterion (Criterion c, int state) ;
    public abstract void selectLogicalLinkCriterion (Criterion c, int logicalLink) ;

    public ArrayList getCriterion () {
	return this.criterionList;
    }
  
    public boolean evaluateCriterion(Member member) throws SearchEngineException {
	// the link of the first criterion joins it to nothing : an OR starts from false
	boolean res = criterionList.isEmpty() || ((Criterion) criterionList.get(0)).getLogicalLink() != EngineSearchConst.OR;
	Criterion current;
	// Links are applied in list order with no precedence: links AND, OR, AND with results false,
	// true, false take res from true to false, true, then false.
	for (Iterator e=criterionList.iterator(); e.hasNext();) {
	    current = (Criterion) e.next();
	    // Java short-circuits && and ||, so once res decides a step that criterion is not tested,
	    // and its bad state cannot throw.
	    if ((current.getLogicalLink() == EngineSearchConst.AND)) 
		res = res && current.isCriterionValid(member);
	    else if ((current.getLogicalLink() == EngineSearchConst.OR)) 
		res = res || current.isCriterionValid(member);
	    else throw new SearchEngineException("evaluateCriterion : bad logical link");
	}
	return res;
    }
    
}
