package ter.GUI.util;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class CustomButton extends JButton {
	private static int STD_BUTTON_WIDTH = 150;
	private static int STD_BUTTON_HEIGHT = 25;
	private static int CUS_BUTTON_WIDTH = 150;
	private static int CUS_BUTTON_HEIGHT = 20;
	private Class classe;// nom de la classe de la forme x.y.z
	private String name;

	/**
	 * constructeur
	 * 
	 * @param size
	 *            (true if u wanna the button to be bigger than the previous
	 *            one.)
	 * @param c
	 *            (the enclosed class)
	 * @param s
	 *            (The string on the button)
	 * @param couleur
	 *            (the color for buttons background)
	 * @param flag
	 *            (you wanna see the borders or not ?)
	 */
	public CustomButton(boolean size, Class c, String s, Color couleur,
			boolean flag) {
		super(s);
		setFont(new Font("Courier", Font.BOLD, 12));
		setBackground(couleur);
		setFocusPainted(false);
		setBorder(BorderFactory.createLineBorder(Color.black));
		setBorderPainted(flag);
		classe = c;
		// c must not be null, because its name is read at once and its kind sets the tooltip.
		name = c.getName();
		// Exactly one of the two tooltips applies: primitive types get a notice, any other class
		// gets the heritage view hint.
		if (classe.isPrimitive() == false)
			setToolTipText("Double click to open the heritage view for "
					+ classe.getName());
		if (classe.isPrimitive() == true)
			setToolTipText(classe.getName() + " is a primitive type");
		// The size flag only swaps the Courier 12 font for Dialog 13; the button's dimensions are
		// not set here.
		if (size)
			setFont(new Font("Dialog", Font.BOLD, 13));
		setHorizontalTextPosition(SwingConstants.CENTER);
		// Every CustomButton shares this action command, so a listener can tell buttons apart only
		// by getClasse().
		setActionCommand("CustomButton");

	}

	public Class getClasse() {
		return classe;
	}

}
