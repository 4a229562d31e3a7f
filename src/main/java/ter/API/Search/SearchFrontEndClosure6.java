package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFrontEndClosure6 implements ActionListener {
	private final SearchFrontEnd frontEnd;

    SearchFrontEndClosure6(SearchFrontEnd frontEnd) {
        this.frontEnd = frontEnd;
    }

    public void actionPerformed(ActionEvent e) {
        frontEnd.none_actionPerformed(e);
    }
}
