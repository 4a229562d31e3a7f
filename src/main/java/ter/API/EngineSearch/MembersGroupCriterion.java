/*
 * A group preset with constructor, field and method criteria, all DONTMIND and AND-linked, so it
 * passes every member until states change; its change callbacks do nothing.
 */
package ter.API.EngineSearch;

public class MembersGroupCriterion extends GroupCriterion {
    
    public MembersGroupCriterion() {
	this.name = "MembersGroupCriterion";
	criterionList.add(new ConstructorCriterion());
	criterionList.add(new FieldCriterion());
	criterionList.add(new MethodCriterion());
    }
    public void selectStatesCriterion (Criterion c, int state) {}
    public void selectLogicalLinkCriterion (Criterion c, int logicalLink) {}
    

}
