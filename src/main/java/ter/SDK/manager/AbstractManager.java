package ter.SDK.manager;

import java.awt.Container;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.view.View;

/**
 * Base class for all managers
 */

public abstract class AbstractManager
    implements Manager {

  /**
   * Nothing to listen in case of viewAndControler manager
   */

  public void listenToView() {}

  /**
   * View and manager are the same in case of manager
   * @return View
   */

  public View getView() {
    // A manager is its own view, so it returns itself.
    return this;
  }

  /**
   * Method not use with manager agent
   * @return ClassifierAnalyser
   */

  public ClassifierAnalyser getClassifierAnalyser() {
    // This always returns null, so callers must not expect an analyser from a manager.
    return null;
  }

  /**
   * Method not used with manager agent
   * @param analyser ClassifierAnalyser
   */

  public void setClassifierAnalyser(ClassifierAnalyser analyser) {}

  /**
   * Name of default view
   * By default return the name and so can't be controled
   * Override to plugin a view controler for a manager agent
   * @return String
   */

  public String getDefaultView() {
    // The default view name equals the manager name. With the default isControlable, the manager
    // therefore controls only a view named like itself.
    return this.getName();
  }

  /**
   * Each Manager subclass has a type
   * @return int
   */

  public int getType() {
    // AbstractTopManager overrides this with 33, which tells a top manager apart from other
    // managers.
    return 32;
  }

  /**
   * Create an abstract manager
   * @param topManager Manager
   */

  public AbstractManager(Manager topManager) {
    // The top manager passes null here. Every method below that delegates to topManager must
    // therefore be overridden by the top manager, or it throws a NullPointerException.
    this.topManager = topManager;
  }

  /**
   * By default a view is controlable when it has the name of this manager,
   * override it by implementing a viewcontroler in plugin
   * @param view View The view that could be controlable by this controler
   * @return boolean
   */

  public boolean isControlable(View view) {
    return view.getName().compareTo(this.getName()) == 0;
  }

  /**
   * Returns the inspector
   * @return Inspector
   */

  public Inspector getInspector() {
    // Each call climbs the chain of managers until it reaches the top manager, which answers
    // itself.
    return this.topManager.getInspector();
  }

  /**
   * Returns the plugins classses
   * @param type int
   * @return Class
   */

  public Class getPlugin(int type) {
    return this.topManager.getPlugin(type);
  }

  /**
   * Add an Heritage view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addHeritageView(ClassifierAnalyser cssa) {
    this.topManager.addHeritageView(cssa);
  }

  /**
   * Add a Detail view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addDetailView(ClassifierAnalyser cssa) {
    this.topManager.addDetailView(cssa);
  }

  /**
   * Add a Composition view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addCompositionView(ClassifierAnalyser cssa) {
    this.topManager.addCompositionView(cssa);
  }

  /**
   * Add an Search view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addSearchView(ClassifierAnalyser cssa) {
    this.topManager.addSearchView(cssa);
  }

  /**
   * Returns the top manager agent
   * @return AbstractTopManager
   */

  public AbstractTopManager getTopManager() {
    // The recursion ends at AbstractTopManager, whose getTopManager returns itself.
    return this.topManager.getTopManager();
  }

  /**
   * The container that has to be returned
   * @return Container
   */

  public abstract Container getViewContainer();

  /**
   * The name of the manager
   * @return String
   */

  public abstract String getName();

  private Manager topManager;
}
