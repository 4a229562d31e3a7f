/*
 * Forwards each action event it receives to boxClassAttrdontmind_actionPerformed on the
 * SearchFrontEnd given at construction, passing the event through unchanged and adding no logic.
 */
package ter.API.Search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class SearchFrontEnd_boxClassAttrdontmind_actionAdapter implements ActionListener {
	private final SearchFrontEnd frontEnd;

     SearchFrontEnd_boxClassAttrdontmind_actionAdapter(SearchFrontEnd frontEnd) {
         this.frontEnd = frontEnd;
     }

     public void actionPerformed(ActionEvent e) {
         frontEnd.boxClassAttrdontmind_actionPerformed(e);
     }
 }
