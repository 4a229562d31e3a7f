/*
 * Base for detail controllers, reporting DETAIL_CONTROLER as type and returning the detail view
 * that subclasses assign.
 */
package ter.SDK.controler;

import ter.SDK.PluginTypes;
import ter.SDK.view.DetailView;
import ter.SDK.view.View;

public abstract class DetailControler extends AbstractControler 
{
	protected DetailView detailView;
	
	public View getView()
	{
		return detailView;
	}
	
 public int getType()
 {
  return PluginTypes.DETAIL_CONTROLER;
 }
}
