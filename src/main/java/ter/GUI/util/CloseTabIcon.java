package ter.GUI.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;

/**
 * Icon of a closable tab : a small close cross, then the
 * wrapped icon (if any) beside it.
 */
public class CloseTabIcon implements Icon {
    private static final int SIZE = 8;
    private Icon icon;
    /**
     * Where the cross was last painted, in the coordinates of the tab pane.
     */
    private Rectangle bounds = new Rectangle();

    public CloseTabIcon(Icon icon) {
        this.icon = icon;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Centres the cross on the taller of the two icons. With a 16-pixel icon, top = y + (16 -
        // 8) / 2 = y + 4.
        int top = y + (getIconHeight() - SIZE) / 2;
        // Updated at each paint, so getBounds is an empty rectangle at 0,0 until the icon has been
        // painted once.
        bounds = new Rectangle(x, top, SIZE, SIZE);
        g.setColor(Color.black);
        g.drawRect(x, top, SIZE, SIZE);
        g.drawLine(x + 2, top + 2, x + SIZE - 2, top + SIZE - 2);
        g.drawLine(x + SIZE - 2, top + 2, x + 2, top + SIZE - 2);
        if (icon != null) {
            icon.paintIcon(c, g, x + SIZE + 4, y);
        }
    }

    public int getIconWidth() {
        // drawRect of SIZE covers SIZE + 1 pixels. The wrapped icon starts 4 pixels after the
        // cross.
        return SIZE + 1 + (icon == null ? 0 : icon.getIconWidth() + 4);
    }

    public int getIconHeight() {
        return Math.max(SIZE + 1, icon == null ? 0 : icon.getIconHeight());
    }

    public Rectangle getBounds() {
        return bounds;
    }
}
