package ter.SDK.manager;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.PluginSettings;

/**
 * Abstracts one of the base manager agent
 * Must be subclassed
 */

public abstract class AbstractTopManager
    extends AbstractManager {

  /**
   * Create an abstract manager
   */

  public AbstractTopManager(Inspector inspector, PluginSettings settings) {
    // There is no parent manager. getInspector, getPlugin, the add*View methods and getTopManager
    // are all overridden, so the null parent is never reached through them.
    super(null);
    this.inspector = inspector;
    this.viewAndControler = settings;
  }

//------------------------------------------------- Implementation //

  /**
   * The type of the manager
   * @return int
   */

  public int getType() {
    // This is 33 rather than the 32 of AbstractManager, marking the top of the manager chain.
    return 33;
  }

  /**
   * Returns the current inspector
   * @return Inspector
   */

  public Inspector getInspector() {
    return this.inspector;
  }

  /**
   * Set a plugin views and controlers
   * @param pluginType int
   * @param pluginClass Class
   */

  public void setPlugin(int pluginType, Class pluginClass) {
    this.viewAndControler.put(pluginType, pluginClass);
  }

  /**
   * Set a plugin views and controlers
   * @param pluginType Integer
   * @param pluginClass Class
   */

  public void setPlugin(Integer pluginType, Class pluginClass) {
    this.viewAndControler.put(pluginType, pluginClass);
  }

  /**
   * Returns the plugin class for a specific type
   * @param pluginType int
   * @return Class
   */

  public Class getPlugin(int pluginType) {
    Class result = this.viewAndControler.get(pluginType);
    // An unregistered plugin type throws a NullPointerException instead of returning null. Callers
    // must register every type they ask for.
    if (result == null)
      throw new NullPointerException();
    return result;
  }

  /**
   * Add a Composion view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public abstract void addCompositionView(ClassifierAnalyser analyser);

  /**
   * Add an Search view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public abstract void addSearchView(ClassifierAnalyser analyser);

  /**
   * Add an Detail view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public abstract void addDetailView(ClassifierAnalyser analyser);

  /**
   * Add an Heritage view of the DAC so representing
   * @param analyser ClassifierAnalyser
   */

  public abstract void addHeritageView(ClassifierAnalyser analyser);

  /**
   * Always return the object that calls
   * @return AbstractTopManager
   */

  public AbstractTopManager getTopManager() {
    // This ends the upward getTopManager chain started by AbstractManager.
    return this;
  }

  private Inspector inspector;
  private PluginSettings viewAndControler;
}
