/*
 * Forwards each action event it receives to none_actionPerformed on the SearchFrontEnd passed to
 * its constructor, passing the event through unchanged.
 */
package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFrontEnd_none_actionAdapter implements ActionListener {
	private final SearchFrontEnd frontEnd;

    SearchFrontEnd_none_actionAdapter(SearchFrontEnd frontEnd) {
        this.frontEnd = frontEnd;
    }

    public void actionPerformed(ActionEvent e) {
        frontEnd.none_actionPerformed(e);
    }
}
