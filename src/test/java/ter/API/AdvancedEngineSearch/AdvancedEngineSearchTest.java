/*
 * Tests the advanced query language in two ways. First, queries are fed to the static parser, and
 * each resulting tree is printed in prefix form to check precedence, grouping, the different
 * spellings and the rejections. Second, queries are evaluated by the engine on JDK classes, and
 * the members it finds are compared with a set built by reflection from an equivalent rule.
 * makeEngine registers the criteria once, and assertFinds swaps the classifier and expression on
 * that shared engine, so the tests use it one after another.
 */
package ter.API.AdvancedEngineSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;

import ter.API.AdvancedEngineSearch.Parser.AdvSearchParser;
import ter.API.AdvancedEngineSearch.Parser.ParseException;
import ter.API.EngineSearch.ClassCriterion;
import ter.API.EngineSearch.FieldCriterion;
import ter.API.EngineSearch.InterfaceCriterion;
import ter.API.EngineSearch.MethodCriterion;
import ter.API.EngineSearch.PrivateCriterion;
import ter.API.EngineSearch.PublicCriterion;
import ter.API.EngineSearch.StaticCriterion;
import ter.API.Inspector;
import ter.util.Tree;

public class AdvancedEngineSearchTest {

    /** The parser is static : the engine makes the only one. */
    static AdvancedEngineSearch engine;

    /**
     * The words registered here are the only criterion names the queries below use.
     */
    @BeforeClass
    public static void makeEngine() {
        engine = new AdvancedEngineSearch(new Inspector(Integer.class).getMainClassifier());
        engine.addCriterion(new PublicCriterion());
        engine.addCriterion(new PrivateCriterion());
        engine.addCriterion(new StaticCriterion());
        engine.addCriterion(new MethodCriterion());
        engine.addCriterion(new FieldCriterion());
        engine.addCriterion(new ClassCriterion());
        engine.addCriterion(new InterfaceCriterion());
    }

    private static String parse(String query) throws Exception {
        // ReInit points the one static parser at a fresh stream before each Start, because the
        // same parser instance serves every query.
        AdvSearchParser.ReInit(new ByteArrayInputStream(query.getBytes()));
        return show(AdvSearchParser.Start());
    }

    /**
     * Prints a tree in prefix form. A leaf is its value, and an inner node is value(left,right). A
     * unary node has no right child and prints one argument, so "NOT static" gives "NOT(static)".
     */
    private static String show(Tree t) throws Exception {
        if (t.is_leaf()) {
            return t.getValue();
        }
        return t.getValue() + "(" + show(t.getLeftChild()) + (t.getRightChild() == null ? "" : "," + show(t.getRightChild())) + ")";
    }

    @Test
    public void notBindsTighterThanAndWhichBindsTighterThanOr() throws Exception {
        // The expected strings show that NOT binds tightest, then AND, then OR, and that a chain
        // of AND groups to the left.
        assertEquals("OR(public,AND(private,NOT(static)))", parse("public OR private AND NOT static"));
        assertEquals("OR(AND(NOT(NOT(public)),static),method)", parse("NOT NOT public AND static OR method"));
        assertEquals("AND(AND(public,static),method)", parse("public AND static AND method"));
    }

    @Test
    public void parenthesesGroupAndSpacesAndLineBreaksAreIgnored() throws Exception {
        assertEquals("AND(OR(public,private),NOT(OR(static,field)))", parse("( public OR private )\nAND NOT(static OR field)"));
    }

    @Test
    public void eachOperatorSpellingIsTheSameOperator() throws Exception {
        // Lowercase and/or, and the symbols & | !, must give the same tree as the uppercase words,
        // even with no spaces around the symbols.
        assertEquals(parse("public AND static OR NOT method"), parse("public and static or ! method"));
        assertEquals(parse("public AND static OR NOT method"), parse("public&static|!method"));
    }

    @Test
    public void badQueriesThrowParseException() {
        // Each query must end in ParseException. A normal return fails the test, and so does any
        // other throwable, which is reported with the query. Lowercase "not" is listed as
        // rejected, while lowercase "and" and "or" are accepted above.
        for (String query : new String[] {"public AND foo", "( public OR static", "public )", "public AND", "NOT",
                "public static", "publicity", "public # static", "", "OR public", "not public"}) {
            try {
                parse(query);
                fail("accepted: " + query);
            } catch (ParseException expected) {
            } catch (Throwable other) {
                fail(query + " threw " + other);
            }
        }
    }

    /**
     * The expected members are the type's declared constructors, fields and methods that pass the
     * rule. Comparing sets ignores order and duplicates. assertFalse stops a rule that matches
     * nothing from letting an empty search pass, and the query is the message of the final
     * assertion.
     */
    private static void assertFinds(Class<?> type, String query, Predicate<Member> rule) throws Exception {
        engine.setClassifierAnalyser(new Inspector(type).getMainClassifier());
        engine.setExpression(query);
        List<Member> expected = new ArrayList<>();
        for (Member[] members : new Member[][] {type.getDeclaredConstructors(),
                type.getDeclaredFields(), type.getDeclaredMethods()}) {
            for (Member m : members) {
                if (rule.test(m)) {
                    expected.add(m);
                }
            }
        }
        assertFalse(expected.isEmpty());
        assertEquals(query, new HashSet<>(expected), new HashSet<>(engine.search()));
    }

    @Test
    public void andOrNotAreEvaluatedOnTheMembers() throws Exception {
        assertFinds(Integer.class, "public AND static", m -> Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()));
        // A field is written as neither a method nor a constructor, since the three arrays hold
        // only those three kinds.
        assertFinds(Integer.class, "field OR private", m -> !(m instanceof Method) && !(m instanceof java.lang.reflect.Constructor)
            || Modifier.isPrivate(m.getModifiers()));
        assertFinds(Integer.class, "method AND NOT ( public OR private )", m -> m instanceof Method
            && !Modifier.isPublic(m.getModifiers()) && !Modifier.isPrivate(m.getModifiers()));
    }

    @Test
    public void classAndInterfaceTellTheKindOfTheClassifierThatDeclaresTheMember() throws Exception {
        // Both queries expect every declared member, because the test treats class and interface
        // as a property of the declaring classifier: the whole member list passes or none of it
        // does.
        assertFinds(java.util.List.class, "interface AND NOT class", m -> true);
        assertFinds(Integer.class, "class AND NOT interface", m -> true);
    }
}
