package ter.SDK.controler;

import ter.SDK.Plugin;
import ter.SDK.view.View;

/**
 * A plugin that drives a view. isControlable decides which views it accepts, and getDefaultView
 * gives the name of the view to pair it with.
 */
public interface Controler extends Plugin
{
	/**
	 * 
	 * @return true si le controleur se charge de contrôler ce type de vues(View), sinon false
	 */
	public boolean isControlable(View view);
	
	/**
	 * 
	 * Permet au controleur d'écouter la vue afin de pouvoir appliquer ses actions dessus lorsqu'un boutton de la vue
	 * est activé pour une vue donnée
	 */
	public void listenToView();
	
	/**
	 * 
	 * @return View : La vue ou le contrôleur s'applique
	 */
	public View getView();
	
	/**
	 * 
	 * @return String : le nom de la vue par défaut affichant les résultats des recherches du contrôleur
	 */
	public String getDefaultView();
}
