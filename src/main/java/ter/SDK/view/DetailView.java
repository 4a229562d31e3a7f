/*
 * Abstract base for detail views, which report type code 1.
 */
package ter.SDK.view;

public abstract class DetailView extends AbstractView {
	public int getType(){
		return 1;
	}
}
