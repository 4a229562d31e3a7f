package ter.SDK.manager;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;
import ter.SDK.controler.Controler;
import ter.SDK.view.View;

/**
 * This interface defines the role of Manager agent
 */

public interface Manager
    extends View, Controler {

  /**
   * Returns the inspector
   * @return Inspector
   */

  public Inspector getInspector();

  /**
   * Returns the plugins classses
   * @param type int
   * @return Class
   */

  public Class getPlugin(int type);

  /**
   * Add an Heritage view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addHeritageView(ClassifierAnalyser cssa);

  /**
   * Add a Detail view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addDetailView(ClassifierAnalyser cssa);

  /**
   * Add a Composition view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addCompositionView(ClassifierAnalyser cssa);

  /**
   * Add an Search view of the DAC so representing
   * @param cssa ClassifierAnalyser
   */

  public void addSearchView(ClassifierAnalyser cssa);

  /**
   * Returns the top manager agent
   * @return AbstractTopManager
   */

  public AbstractTopManager getTopManager();
}
