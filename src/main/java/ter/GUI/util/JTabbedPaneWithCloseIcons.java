/*
 * Tabbed pane whose tabs carry a close icon; clicking that icon notifies the before-close
 * listeners and then removes the tab. Titles are kept in a table so a title already open is not
 * added twice, and the entry is dropped when its tab closes. With closeLastTab false, a tab added
 * to an empty pane gets no close icon, and clicks on tab index 0 are ignored.
 */
package ter.GUI.util;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

public class JTabbedPaneWithCloseIcons extends JTabbedPane
    implements MouseListener {

    /**
     * Store which names that are currently in use...
     */
    private Hashtable names = new Hashtable();

    private boolean closeLastTab = true;
    private BeforeCloseEvent beforeCLoseEvent = null;

    public JTabbedPaneWithCloseIcons() {
        this(true);
    }

    public JTabbedPaneWithCloseIcons(boolean closeLastTab) {
        super();
        addMouseListener(this);
        this.closeLastTab = closeLastTab;
    }

    public void addTab(String name, Component component) {
        addTab(name, component, null, null);
    }

    public void addTab(String name, Component component, String toolTip) {
        addTab(name, component, null, toolTip);
    }

    public void addTab(String name, Component component, Icon icon,
        String toolTip) {
        // A duplicate title is ignored silently: no tab is added or selected.
        if (names.containsKey(name)) {
            return;
        }
        names.put(name, name);
        if ((getTabCount() == 0) && (!closeLastTab)) {
            super.addTab(name, icon, component, toolTip);
        } else {
            super.addTab(name, new CloseTabIcon(icon), component, toolTip);
        }
    }

    public void addBeforeCloseListener(BeforeCloseListener listener) {
        listenerList.add(BeforeCloseListener.class, listener);
    }

    protected void fireBeforeClose() {
        Object[] listeners = listenerList.getListenerList();
        // listenerList stores class and listener in pairs, so the loop steps by two from the end,
        // and the listener added last is notified first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == BeforeCloseListener.class) {
                // One event is made lazily and reused for every notification, since it holds
                // nothing but this pane.
                if (beforeCLoseEvent == null) {
                    beforeCLoseEvent = new BeforeCloseEvent(this);
                }
                ((BeforeCloseListener) listeners[i + 1])
                    .beforeClose(beforeCLoseEvent);
            }
        }
    }

    public void mouseClicked(MouseEvent e) {
        int tabIndex = getUI().tabForCoordinate(this, e.getX(), e.getY());
        if (tabIndex < 0) {
            return;
        }
        // If tab == 0 and no close on tab 0
        if ((tabIndex == 0) && (!closeLastTab)) {
            return;
        }
        // For tabs added through these addTab methods, the cast holds: only tab 0 can lack a
        // CloseTabIcon, and the check above has already returned for it.
        CloseTabIcon icon = (CloseTabIcon) getIconAt(tabIndex);
        // Only clicks inside the icon close the tab; clicks elsewhere on the tab just select it as
        // usual.
        if (icon.getBounds().contains(e.getX(), e.getY())) {
            fireBeforeClose();
            // The title is read and freed before the tab is removed, while the index is still
            // valid, so the same name can be opened again.
            names.remove(getTitleAt(tabIndex));
            removeTabAt(tabIndex);
        }
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

}
