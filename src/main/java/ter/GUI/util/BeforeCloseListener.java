/*
 * Callback that a tabbed pane invokes just before it removes a tab.
 */
package ter.GUI.util;

import java.util.EventListener;

public interface BeforeCloseListener extends EventListener {
    public void beforeClose(BeforeCloseEvent e);
}
