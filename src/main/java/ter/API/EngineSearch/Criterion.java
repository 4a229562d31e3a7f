/*
 * Base for one search test on a reflected member. Each subclass sets its name and implements
 * isCriterionValid by reading the tri-state isActive, while GroupCriterion combines the results
 * using logicalLink.
 */
package ter.API.EngineSearch;

import java.lang.reflect.Member;
import java.util.ArrayList;

public abstract class Criterion {

    protected String name = "Undefined";
    protected ArrayList uncompatibleCriterionList = new ArrayList();
    /**
     * Starts as DONTMIND, so a fresh criterion accepts every member until a state is set.
     */
    protected int isActive = EngineSearchConst.DONTMIND;
    protected int logicalLink = EngineSearchConst.AND; //Par defaut on fait toutes les tests
    /**
     * Extra Swing components that the front end adds under this criterion; each element is cast to
     * Component there.
     */
    protected ArrayList AdditionalComponent = new ArrayList();

    public String getName() {
	return this.name;
    }

    public void setUseCriterion (int state) throws SearchEngineException {
	// Only the three states 1, 2 and 3 are accepted; 4 or 5, the link constants, throw.
	if ((state == EngineSearchConst.YES) || (state == EngineSearchConst.NOT) || (state == EngineSearchConst.DONTMIND))
	    this.isActive = state;
	else
	    throw new SearchEngineException("setUseCriterion : invalid parameters :"+state);
    }

    public int isCriterionUseable() {
	return this.isActive;
    }

    public int getLogicalLink() {
	return this.logicalLink;
    }

    public void setLogicalLink(int logicalLink) throws SearchEngineException{
	if ((logicalLink == EngineSearchConst.AND) || (logicalLink == EngineSearchConst.OR))
	    this.logicalLink = logicalLink;
	else
	    throw new SearchEngineException("setLogicalLink : invalid parameters :"+logicalLink);
    }
 

    public void addNonCompatibilityCriterion (Criterion c) {
	uncompatibleCriterionList.add(c);
    }
 
    /**
     * Returns the live list, so additions made by a caller change this criterion.
     */
    public ArrayList getNonCompatibilityCriterion() {
	return this.uncompatibleCriterionList;
    }

    public abstract boolean isCriterionValid (Member m) throws SearchEngineException;

    public ArrayList isAdditionnalGraphicsComponent () {
	return this.AdditionalComponent;
    }
}
