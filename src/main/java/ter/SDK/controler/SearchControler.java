/*
 * Base for search controllers, reporting SEARCH_CONTROLER and exposing the search view a subclass
 * sets.
 */
package ter.SDK.controler;

import ter.SDK.PluginTypes;
import ter.SDK.view.SearchView;
import ter.SDK.view.View;

public abstract class SearchControler  extends AbstractControler
{
	protected SearchView searchView;
	
	public View getView()
	{
		return searchView;
	}
	
	public int getType()
	{
	 return PluginTypes.SEARCH_CONTROLER;
	}
}
