/*
 * Arranges the visible children of a container in a single column. layoutSize sums their heights,
 * plus vgap between them and the gaps and insets around the column. layoutContainer then places
 * each child at its preferred height, moving y down by that height plus vgap. The setters only
 * change fields that are read during layout, so a change shows at the next layout pass. Horizontal
 * fill stretches every child to the column width, and vertical fill stretches only the last
 * visible child down to the bottom gap.
 */
package ter.GUI.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the children of a container in one column, top to bottom,
 * each at its preferred height, separated by vgap and inset by hgap.
 */
public class VerticalFlowLayout implements LayoutManager {
    /**
     * hgap is applied on both the left and the right of the column. vgap is applied above it,
     * below it and between each pair of children.
     */
    private int hgap = 5;
    private int vgap = 5;
    /**
     * FlowLayout.CENTER centres the column vertically, otherwise it starts at the top.
     */
    private int alignment = 0;
    private boolean horizontalFill = true;
    private boolean verticalFill = false;

    public VerticalFlowLayout() {
    }

    public void setHgap(int hgap) {
        this.hgap = hgap;
    }

    public void setVgap(int vgap) {
        this.vgap = vgap;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setHorizontalFill(boolean horizontalFill) {
        this.horizontalFill = horizontalFill;
    }

    public void setVerticalFill(boolean verticalFill) {
        this.verticalFill = verticalFill;
    }

    /**
     * No per-component state is kept, because each call reads the parent's current children, so
     * adding or removing a child needs no bookkeeping here.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    /**
     * Example: two visible children of 40x20 and 60x30 with both gaps at 5 and zero insets give a
     * width of 60+10=70 and a height of 20+30+5+10=65. Invisible children count neither in size
     * nor in gaps.
     */
    private Dimension layoutSize(Container parent, boolean preferred) {
        int width = 0;
        int height = 0;
        int visible = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) {
                continue;
            }
            Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
            width = Math.max(width, d.width);
            height += d.height;
            visible++;
        }
        // With one visible child or none there is no gap between children, so an empty container
        // is only its outer gaps and insets.
        if (visible > 1) {
            height += (visible - 1) * vgap;
        }
        Insets insets = parent.getInsets();
        return new Dimension(width + 2 * hgap + insets.left + insets.right,
            height + 2 * vgap + insets.top + insets.bottom);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int width = parent.getWidth() - insets.left - insets.right - 2 * hgap;
        int bottom = parent.getHeight() - insets.bottom - vgap;
        int y = insets.top + vgap;
        if (alignment == FlowLayout.CENTER) {
            // free is the room left under the content, which is the preferred height without its
            // outer gaps and insets. Example: height 200, no insets, vgap 5, content 100 gives
            // free = 195-5-100 = 90, so y moves from 5 to 50. Math.max keeps content that is too
            // tall starting at the top.
            int free = bottom - y - (preferredLayoutSize(parent).height - 2 * vgap - insets.top - insets.bottom);
            y += Math.max(0, free / 2);
        }
        // This first pass finds the last visible child, so that vertical fill stretches that child
        // alone.
        Component last = null;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            if (parent.getComponent(i).isVisible()) {
                last = parent.getComponent(i);
            }
        }
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) {
                continue;
            }
            Dimension d = c.getPreferredSize();
            int w = horizontalFill ? width : Math.min(d.width, width);
            // Math.max keeps the last child at least at its preferred height, even when less room
            // than that is left.
            int h = (verticalFill && c == last) ? Math.max(d.height, bottom - y) : d.height;
            c.setBounds(insets.left + hgap, y, w, h);
            y += h + vgap;
        }
    }
}
