package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFrontEndClosure4 implements ActionListener {
	private final SearchFrontEnd frontEnd;

    SearchFrontEndClosure4(SearchFrontEnd frontEnd) {
        this.frontEnd = frontEnd;
    }

    public void actionPerformed(ActionEvent e) {
        frontEnd.publicBox_actionPerformed(e);
    }
}
