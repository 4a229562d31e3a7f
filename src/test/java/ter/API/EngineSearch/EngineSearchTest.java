/*
 * Tests EngineSearch on JDK classes. An engine scoped to one classifier finds only that class's
 * own members, while an engine over an inspector finds members of every classifier the inspector
 * loaded. Criteria linked with OR keep members that match either one. found adds a name group to
 * the engine, runs the search and reduces each member to Class.member.
 */
package ter.API.EngineSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import ter.API.Inspector;

public class EngineSearchTest {

    private static Set<String> found(EngineSearch engine) throws Exception {
        NameGroupCriterion group = new NameGroupCriterion();
        group.setName("add");
        ((Criterion) group.getCriterion().get(0)).setUseCriterion(EngineSearchConst.YES);
        engine.addGroup(group);
        Set<String> names = new HashSet<>();
        for (Member m : (ArrayList<Member>) engine.search()) {
            names.add(m.getDeclaringClass().getSimpleName() + "." + m.getName());
        }
        return names;
    }

    @Test
    public void searchesOneClassifierOrEveryClassifierOfTheInspector() throws Exception {
        Inspector inspector = new Inspector(java.util.ArrayList.class);
        // Loading AbstractList gives the inspector a second classifier, whose add the
        // inspector-wide search must also report.
        inspector.getClassifierAnalyser("java.util.AbstractList");

        assertEquals(Set.of("ArrayList.add"), found(new EngineSearch(inspector.getMainClassifier())));
        Set<String> all = found(new EngineSearch(inspector));
        // containsAll is used rather than equality, since other classifiers the inspector holds
        // may declare add too.
        assertTrue(all.toString(), all.containsAll(Set.of("ArrayList.add", "AbstractList.add")));
    }

    @Test
    public void criteriaLinkedWithOrKeepTheMembersThatMatchOneOfThem() throws Exception {
        GroupCriterion group = new ProtectionGroupCriterion();
        // The default criteria are cleared so that only the two added below take part.
        group.getCriterion().clear();
        for (Criterion c : new Criterion[] {new PublicCriterion(), new PrivateCriterion()}) {
            c.setUseCriterion(EngineSearchConst.YES);
            c.setLogicalLink(EngineSearchConst.OR);
            group.addCriterion(c);
        }
        EngineSearch engine = new EngineSearch(new Inspector(Integer.class).getMainClassifier());
        engine.addGroup(group);
        ArrayList<Member> found = engine.search();
        // The first check shows that OR brought in private members. The second shows that nothing
        // outside the two protections got in.
        assertTrue(found.stream().anyMatch(m -> Modifier.isPrivate(m.getModifiers())));
        assertTrue(found.stream().allMatch(m -> Modifier.isPublic(m.getModifiers()) || Modifier.isPrivate(m.getModifiers())));
    }
}
