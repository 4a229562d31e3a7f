/*
 * Concrete search view with a fixed display name; it inherits type code 3 from SearchView.
 */
package ter.SDK.view;

import java.awt.Container;

public class EngineSearchView extends SearchView {
	public String getName(){
		return "EngineSearchSearchView";
	}
	public Container getViewContainer(){
	   throw new UnsupportedOperationException("Method getViewContainer() not yet implemented.");
	}
}
