package ter.SDK;

/**
 * Common contract for every plugin. getType returns one of the PluginTypes codes, and getName
 * identifies the plugin.
 */
public interface Plugin
{
	/**
	 * 
	 * @return int : type du plugin (View ou Controler)
	 */
	public int getType();
	
	/**
	 * 
	 * @return String : L'identificateur du plugin (son nom)
	 */
	public String getName();
}
