package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class SearchFrontEndClosure9 implements ActionListener {
	private final SearchFrontEnd frontEnd;

     SearchFrontEndClosure9(SearchFrontEnd frontEnd) {
         this.frontEnd = frontEnd;
     }

     public void actionPerformed(ActionEvent e) {
         frontEnd.boxTypeSearchdontmind_actionPerformed(e);
     }
 }
