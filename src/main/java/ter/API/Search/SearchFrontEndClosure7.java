package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFrontEndClosure7 implements ActionListener {
	private final SearchFrontEnd frontEnd;

    SearchFrontEndClosure7(SearchFrontEnd frontEnd) {
        this.frontEnd = frontEnd;
    }

    public void actionPerformed(ActionEvent e) {
        frontEnd.boxProtectiondontmind_actionPerformed(e);
    }
}
