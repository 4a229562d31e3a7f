/*
 * Abstract base for heritage views, which report type code 0.
 */
package ter.SDK.view;

public abstract class HeritageView extends AbstractView {
	public int getType(){
		return 0;
	}
}
