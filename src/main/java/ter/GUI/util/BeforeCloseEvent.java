/*
 * Event holding only its source, sent to listeners just before a tab closes.
 */
package ter.GUI.util;

import java.util.EventObject;

public class BeforeCloseEvent extends EventObject {
    public BeforeCloseEvent(Object source) {
        super(source);
    }
}
