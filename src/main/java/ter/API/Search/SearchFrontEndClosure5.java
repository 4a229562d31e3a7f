package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFrontEndClosure5 implements ActionListener {
	private final SearchFrontEnd frontEnd;

    SearchFrontEndClosure5(SearchFrontEnd frontEnd) {
        this.frontEnd = frontEnd;
    }

    public void actionPerformed(ActionEvent e) {
        frontEnd.all_actionPerformed(e);
    }
}
