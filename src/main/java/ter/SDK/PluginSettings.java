/*
 * Maps plugin type codes to plugin classes in a Hashtable, wrapping int keys as Integer so int and
 * Integer calls reach the same entry.
 */
package ter.SDK;

import java.util.Hashtable;

public class PluginSettings extends Hashtable
{
	public void put(int pluginType, Class pluginClass)
	{
		super.put(new Integer(pluginType), pluginClass);
	}
	
	public void put(Integer pluginType, Class pluginClass)
	{
		super.put(pluginType, pluginClass);
	}
	
	public Class get(int pluginType)
	{
		return (Class)super.get(new Integer(pluginType));
	}
	
	public Class get(Integer pluginType)
	{
		return (Class)super.get(pluginType);
	}
}
