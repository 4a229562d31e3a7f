/*
 * Abstract base for search views, which report type code 3.
 */
package ter.SDK.view;

public abstract class SearchView extends AbstractView {
	public int getType(){
		return 3;
	}
}
