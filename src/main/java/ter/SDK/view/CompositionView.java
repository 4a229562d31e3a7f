/*
 * Abstract base for composition views, which report type code 2.
 */
package ter.SDK.view;

public abstract class CompositionView extends AbstractView {

	public int getType(){
		return 2;
	}
}
