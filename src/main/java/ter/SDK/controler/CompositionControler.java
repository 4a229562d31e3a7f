/*
 * Base for composition controllers: fixes the type code to COMPOSITION_CONTROLER and returns the
 * composition view that subclasses assign.
 */
package ter.SDK.controler;

import ter.SDK.PluginTypes;
import ter.SDK.view.CompositionView;
import ter.SDK.view.View;

public abstract class CompositionControler extends AbstractControler 
{
	protected CompositionView compositionView;
	
	public View getView()
	{
		return compositionView;
	}
	
	public int getType()
	{
	 return PluginTypes.COMPOSITION_CONTROLER;
	}
}
