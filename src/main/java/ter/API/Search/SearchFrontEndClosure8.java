package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class SearchFrontEndClosure8 implements ActionListener {
	private final SearchFrontEnd frontEnd;

     SearchFrontEndClosure8(SearchFrontEnd frontEnd) {
         this.frontEnd = frontEnd;
     }

     public void actionPerformed(ActionEvent e) {
         frontEnd.boxClassAttrdontmind_actionPerformed(e);
     }
 }
