/*
 * Base for heritage controllers that reports HERITAGE_CONTROLER and returns the heritage view a
 * subclass assigns.
 */
package ter.SDK.controler;

import ter.SDK.PluginTypes;
import ter.SDK.view.HeritageView;
import ter.SDK.view.View;

public abstract class HeritageControler extends AbstractControler
{
	protected HeritageView heritageView;
	
	public View getView()
	{
		return heritageView;
	}
	
 public int getType()
 {
  return PluginTypes.HERITAGE_CONTROLER;
 }
}
