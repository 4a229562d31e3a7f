/*
 * Query editor that restyles its own text: each word is looked up in a word-style dictionary and
 * rewritten in that style. Operators and parentheses fall back to fixed styles, and unknown words
 * are underlined as errors. The dictionary constructor starts a timer that calls reStyleWords once
 * a second on the event thread, and the styles it uses are registered once by name. Each restyle
 * rebuilds the text from scratch, so the caret is restored by counting non-space characters.
 */
package ter.GUI.util;

import java.awt.Color;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import ter.util.DictionnaryWordStyle;

public class JTextPaneAutoStyled extends JTextPane {
    DictionnaryWordStyle dictionnary;
    private Border border1;
    private TitledBorder titledBorder1;

    /**
     * Only this constructor sets the dictionary and starts the timer that reStyleWords relies on;
     * it does not call jbInit, so this pane gets no titled border.
     */
    public JTextPaneAutoStyled(DictionnaryWordStyle dictionnary) {
        this.dictionnary = dictionnary;
        setDoubleBuffered(false);
        // restyles the text every second
        new FrameTimer(this, 1000);
        // The timer's first run comes after its 1000 ms delay, so the styles are registered here
        // before any getStyle lookup.
        initStylesForTextPane(this);
    }

    private void checkStyleName() {
    }

    protected void initStylesForTextPane(final JTextPane textPane) {
        // Every other style inherits from regular, so each gets SansSerif and white text unless it
        // overrides them, as Error does with Verdana.
        Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
        Style regular = textPane.addStyle("regular", def);
        StyleConstants.setFontFamily(regular, "SansSerif");
        StyleConstants.setForeground(regular, new Color(255, 255, 255));
        Style s = textPane.addStyle("criterion", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setForeground(s, new Color(0, 0, 140));

        s = textPane.addStyle("LinkWord", regular);///style pour les mots clé associés à des predicat
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 12);
        StyleConstants.setForeground(s, Color.red);

        s = textPane.addStyle("parenthese", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setForeground(s, Color.green);


        s = textPane.addStyle("Error", regular);
        StyleConstants.setBold(s, false);
        StyleConstants.setUnderline(s, true);
        StyleConstants.setFontFamily(s, "Verdana");
        StyleConstants.setForeground(s, new Color(255, 255, 255));


    }

    public void reStyleWords() {
        Document doc = this.getDocument();
        int caret = getCaretPosition();
        String oui = getText();
        // the caret goes back after the same characters, the spaces aside
        int before = 0;
        for (int i = 0; i < caret; i++) {
            if (oui.charAt(i) != ' ') {
                before++;
            }
        }
        // For "ab " with the caret at 3, before is 2 and afterSpace is true, so the caret lands
        // after the rebuilt space and not on the b.
        boolean afterSpace = (before > 0) && (oui.charAt(caret - 1) == ' ');
        setText("");
        StringTokenizer st = new StringTokenizer(oui, " ");
        this.setBackground(Color.LIGHT_GRAY);
        while (st.hasMoreTokens()) {
            String tok = st.nextToken();
            try {
                if (tok.compareTo(" ") == 0) {
                    continue;
                }
                if ((tok.compareTo("AND") == 0) || (tok.compareTo("and") == 0) || (tok.compareTo("&") == 0) || (tok.compareTo("OR") == 0) || (tok.compareTo("or") == 0) || (tok.compareTo("|") == 0) || (tok.compareTo("NOT") == 0) || (tok.compareTo("!") == 0)) {
                    String temp = dictionnary.getStyleForThisWord(tok);

                    if (temp == null) { //C'est qu'il n'a pas d'item associé !!!
                        temp = "LinkWord";
                    }
                    // Each token is written back followed by a single space, so the rebuilt text
                    // always ends with a space.
                    doc.insertString(doc.getLength(), tok + " ", this.getStyle(temp));
                } else if (((tok.compareTo("(") == 0) || (tok.compareTo(")") == 0))) {
                    String temp = dictionnary.getStyleForThisWord(tok);

                    if (temp == null) { //C'est qu'il n'a pas d'item associé !!!
                        temp = "parenthese";
                    }
                    doc.insertString(doc.getLength(), tok + " ", this.getStyle(temp));
                } else if (dictionnary.getStyleForThisWord(tok) != null) {
                    String temp = dictionnary.getStyleForThisWord(tok);
                    doc.insertString(doc.getLength(), tok + " ", this.getStyle(temp));
                } else {
                    // An unknown word gets the Error style but its trailing space is regular, so
                    // the underline stops at the word.
                    doc.insertString(doc.getLength(), tok, this.getStyle("Error"));
                    doc.insertString(doc.getLength(), " ", this.getStyle("regular"));

                }
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
        String styled = getText();
        int position = 0;
        // Walks the rebuilt text until the same number of non-space characters has passed: "a b "
        // with before 2 stops at position 3, just after the b.
        while (before > 0) {
            if (styled.charAt(position) != ' ') {
                before--;
            }
            position++;
        }
        if (afterSpace) {
            position++;
        }
        // The min keeps the caret inside the document if the walk ends past it.
        setCaretPosition(Math.min(position, doc.getLength()));
    }

    public JTextPaneAutoStyled() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a bevel border titled "Enter your Query"; only the no-argument constructor calls
     * this.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
            Color.white, Color.white, new Color(103, 101, 98),
            new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, "Enter your Query");
        this.setBorder(titledBorder1);
    }

}
