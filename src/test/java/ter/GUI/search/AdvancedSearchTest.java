/*
 * Tests the advanced search of the search window on an inspector of Integer. One GUI, one search
 * window and one advanced search panel are set up before all tests and shared by them. Each test
 * clears the query pane or sets its text before submitting. Queries are built with the buttons or
 * typed and submitted with Enter or the submit button. The members listed in the new result tab
 * are then compared with reflection over the inspected classes. Two tests check that restyling the
 * query pane keeps the caret where typing goes on.
 */
package ter.GUI.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ter.API.ClassifierAnalyser;
import ter.API.Search.SearchWindow;
import ter.GUI.mainGUI.GuiDriver;
import ter.GUI.mainGUI.JavInspectorGUI;
import ter.GUI.util.JTabbedPaneWithCloseIcons;
import ter.GUI.util.JTextPaneAutoStyled;
import ter.util.DictionnaryWordStyle;

public class AdvancedSearchTest {

    static JavInspectorGUI gui;
    static SearchWindow window;
    static AdvancedSearch advanced;

    @BeforeClass
    public static void openTheAdvancedSearch() throws Exception {
        gui = GuiDriver.startGui();
        GuiDriver.open(gui, "Name", "", "java.lang.Integer");
        GuiDriver.settle();
        // Buttons are found by their tool tips; the launch is clicked through invokeLater so the
        // test thread goes on to wait for the window the click opens.
        AbstractButton search = GuiDriver.find(gui, AbstractButton.class,
            b -> "Launch a search on the current inspector".equals(b.getToolTipText()));
        SwingUtilities.invokeLater(search::doClick);
        window = GuiDriver.waitForWindow(SearchWindow.class, w -> true);
        GuiDriver.onEdt(() -> GuiDriver.find(window, AbstractButton.class,
            b -> "Advanced search".equals(b.getToolTipText())).doClick());
        advanced = GuiDriver.find(window, AdvancedSearch.class, a -> true);
    }

    /** Submits the query written in the pane and returns the members listed in the new result tab. */
    private static Iterable<Member> results(Runnable submit) throws Exception {
        // Shows the window again, runs the submit on the event dispatch thread and expects exactly
        // one new tab titled "advSearch ..."; as tabs are appended, the new one sits at the old
        // count, e.g. index 3 when there were 3 tabs.
        JTabbedPaneWithCloseIcons tabs = gui.getJTabbedPaneSearch();
        int before = GuiDriver.onEdt(() -> tabs.getTabCount());
        SwingUtilities.invokeLater(() -> window.setVisible(true));
        GuiDriver.waitForWindow(SearchWindow.class, w -> true);
        GuiDriver.onEdt(submit);
        GuiDriver.settle();
        assertEquals(before + 1, (int) GuiDriver.onEdt(() -> tabs.getTabCount()));
        assertTrue(tabs.getTitleAt(before).startsWith("advSearch "));
        return ((ResultSearch) tabs.getComponentAt(before)).listResultMember;
    }

    @Test
    public void queryBuiltWithTheButtonsListsExactlyThePublicStaticMembers() throws Exception {
        GuiDriver.onEdt(() -> {
            // The pane is cleared first so text left by another test does not join the query
            // "public and static".
            advanced.jBclear_actionPerformed(null);
            for (String label : new String[] {"public", "and", "static"}) {
                GuiDriver.button(advanced, label).doClick();
            }
        });
        int count = 0;
        for (Member m : results(() -> GuiDriver.button(advanced, "submit").doClick())) {
            assertTrue(m.toString(), Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()));
            count++;
        }
        int expected = 0;
        // The expected count covers every classifier analyser of the current inspector, adding one
        // for each declared constructor, field or method that is both public and static.
        for (Iterator it = gui.getCurrentInspector().getClassifierAnalyserIterator(); it.hasNext();) {
            Class c = ((ClassifierAnalyser) it.next()).getClassAnalysed();
            for (Member[] members : new Member[][] {c.getDeclaredConstructors(), c.getDeclaredFields(), c.getDeclaredMethods()}) {
                for (Member m : members) {
                    expected += Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()) ? 1 : 0;
                }
            }
        }
        // A positive expectation keeps the equality below from passing with two zeros.
        assertTrue(expected > 0);
        assertEquals(expected, count);
    }

    @Test
    public void queryTypedByHandIsSubmittedWithEnterOnTheChosenClass() throws Exception {
        GuiDriver.onEdt(() -> gui.getCurrentInspector().getClassifierAnalyser("java.lang.Number"));
        GuiDriver.onEdt(() -> window.getSs().getChoiceCombo().setSelectedItem("java.lang.Integer"));
        int count = 0;
        for (Member m : results(() -> {
            // The query keeps methods that are neither public nor private; since Integer is chosen
            // in the combo, each result must also be declared by Integer.
            advanced.exprSaisieText.setText("method AND NOT ( public OR private )");
            // Enter is sent as a KEY_PRESSED event with VK_ENTER and the newline character, to
            // submit from the keyboard.
            advanced.exprSaisieText.dispatchEvent(new KeyEvent(advanced.exprSaisieText, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        })) {
            assertTrue(m.toString(), m instanceof Method && m.getDeclaringClass() == Integer.class
                && !Modifier.isPublic(m.getModifiers()) && !Modifier.isPrivate(m.getModifiers()));
            count++;
        }
        assertTrue(count > 0);
    }

    @Test
    public void nameRegexpUsesThePatternOfItsBox() throws Exception {
        GuiDriver.onEdt(() -> {
            // The pattern box is the combo box whose first item is the prompt text.
            JComboBox box = GuiDriver.find(advanced, JComboBox.class, c -> c.getItemCount() > 0
                && "Input a pattern to search".equals(c.getItemAt(0)));
            // The anchored pattern together with "AND method" should keep only methods whose names
            // begin with parse, such as parseInt.
            box.setSelectedItem("^parse");
        });
        int count = 0;
        for (Member m : results(() -> {
            advanced.exprSaisieText.setText("nameRegexp AND method");
            GuiDriver.button(advanced, "submit").doClick();
        })) {
            assertTrue(m.toString(), m instanceof Method && m.getName().startsWith("parse"));
            count++;
        }
        assertTrue(count > 0);
    }

    @Test
    public void anInvalidQueryShowsTheMessageAndAddsNoTab() throws Exception {
        int before = GuiDriver.onEdt(() -> gui.getJTabbedPaneSearch().getTabCount());
        GuiDriver.onEdt(() -> advanced.exprSaisieText.setText("public AND foo"));
        // Submitted through invokeLater so the test thread can read and close the message while it
        // is open.
        SwingUtilities.invokeLater(() -> advanced.submitButton_actionPerformed(null));
        assertEquals("The request writed is invalid", GuiDriver.closeMessage());
        assertEquals(before, (int) GuiDriver.onEdt(() -> gui.getJTabbedPaneSearch().getTabCount()));
    }

    @Test
    public void restylingKeepsTheCaretWhereTheUserTypes() throws Exception {
        // A pane of its own, with a dictionary styling only these two words, keeps this check
        // apart from the shared search pane.
        DictionnaryWordStyle words = new DictionnaryWordStyle();
        words.addEntrie("public", "criterion");
        words.addEntrie("method", "criterion");
        String typed = GuiDriver.onEdt(() -> {
            JTextPaneAutoStyled pane = new JTextPaneAutoStyled(words);
            pane.setText("public AND meth");
            pane.setCaretPosition(pane.getDocument().getLength());
            pane.reStyleWords();
            // If restyling moved the caret to the start, the text would begin with "od" instead of
            // ending with "method".
            pane.replaceSelection("od");
            return pane.getText();
        });
        assertEquals("public AND method", typed.trim());
        assertFalse(typed.startsWith("od"));
    }

    @Test
    public void anEmptyQueryListsEveryMemberAfterAnotherQuery() throws Exception {
        GuiDriver.onEdt(() -> window.getSs().getChoiceCombo().setSelectedItem("java.lang.Integer"));
        // A "static" query is run first so the empty query checks that no earlier filter stays
        // applied.
        results(() -> {
            advanced.exprSaisieText.setText("static");
            GuiDriver.button(advanced, "submit").doClick();
        });
        int count = 0;
        for (Member m : results(() -> {
            advanced.exprSaisieText.setText("");
            GuiDriver.button(advanced, "submit").doClick();
        })) {
            count++;
        }
        // An empty query must list every declared constructor, field and method of Integer.
        assertEquals(Integer.class.getDeclaredConstructors().length + Integer.class.getDeclaredFields().length
            + Integer.class.getDeclaredMethods().length, count);
    }

    @Test
    public void aQueryFinishedOnTheLineAfterARefusedEnterIsSubmitted() throws Exception {
        GuiDriver.onEdt(() -> window.getSs().getChoiceCombo().setSelectedItem("java.lang.Integer"));
        SwingUtilities.invokeLater(() -> window.setVisible(true));
        GuiDriver.waitForWindow(SearchWindow.class, w -> true);
        Runnable enter = () -> advanced.exprSaisieText.dispatchEvent(new KeyEvent(advanced.exprSaisieText,
            KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        GuiDriver.onEdt(() -> advanced.exprSaisieText.setText("public AND"));
        SwingUtilities.invokeLater(enter);
        // Enter on the unfinished "public AND" is refused with the message, and the newline must
        // not be left in the pane.
        assertEquals("The request writed is invalid", GuiDriver.closeMessage());
        GuiDriver.settle();
        assertFalse(GuiDriver.onEdt(() -> advanced.exprSaisieText.getText()).contains("\n"));
        int count = 0;
        for (Member m : results(() -> {
            // The text is typed at the caret after the refused Enter, completing the query that
            // Enter then submits.
            advanced.exprSaisieText.replaceSelection("static");
            enter.run();
        })) {
            assertTrue(m.toString(), Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()));
            count++;
        }
        assertTrue(count > 0);
    }

    @Test
    public void restylingKeepsTheCaretAfterTheSameCharactersWhenSpacesAreDropped() throws Exception {
        String typed = GuiDriver.onEdt(() -> {
            // The shared pane is cleared, then the field button writes the first word.
            JTextPaneAutoStyled pane = advanced.exprSaisieText;
            advanced.jBclear_actionPerformed(null);
            GuiDriver.button(advanced, "field").doClick();
            pane.setCaretPosition(pane.getDocument().getLength());
            pane.reStyleWords();
            // Two spaces are typed so the second restyle has spaces to drop; the caret must stay
            // right after "st" so that "atic" completes "static".
            pane.replaceSelection("AND  st");
            pane.reStyleWords();
            pane.replaceSelection("atic");
            return pane.getText();
        });
        assertEquals("field AND static", typed.trim());
    }
}
