package ter.SDK.controler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ter.SDK.manager.Manager;
import ter.SDK.view.View;

public abstract class AbstractControler implements Controler
{
 	/**
 	 * Package-private, so subclasses in this package assign it directly in their constructors.
 	 */
 	Manager manager;
 	
	public AbstractControler() {}
	
	public AbstractControler(Manager manager) 
	{
		this.manager = manager;
	}

	public void setManager(Manager manager) 
	{
		this.manager = manager;
	}

	public Manager getManager() 
	{
		return this.manager;
	}
	
	/**
	 * Builds a controller by reflection. The class needs a public constructor taking (Manager,
	 * View). If that constructor is missing or construction fails, the error is printed and null
	 * is returned, so callers must check the result.
	 */
	public static Controler create(Class controlerClass, Manager manager, View view)
	{
		//Controlers créés par AbstractControler.create(...) !
		Controler controler = null;
		
		Class[] constructorArguments = new Class[] { Manager.class, View.class };
		
		Object[] arguments = new Object[] { manager, view };
		
		try
		{
		 Constructor constructor = controlerClass.getConstructor(constructorArguments);
		 controler = (Controler)createObject(constructor, arguments);
		}
		catch(NoSuchMethodException ex)
		{System.err.println(ex);}
		
		return controler;
	}

	/**
	 * Construction errors are printed, not rethrown. For InvocationTargetException, the exception
	 * thrown by the constructor itself is printed.
	 */
	private static Object createObject(Constructor constructor, Object[] arguments)
    {
     Object object = null;
     
     try
     {object = constructor.newInstance(arguments);}
     catch(InstantiationException ex)
     {ex.printStackTrace();}
     catch (IllegalAccessException ex) 
     {ex.printStackTrace();}
     catch(IllegalArgumentException ex)
     {ex.printStackTrace();}
     catch(InvocationTargetException ex) 
     {ex.getTargetException().printStackTrace();}

     return object;
    }
	
	/**
	 * 
	 * @return String : le nom de la vue par défaut affichant les résultas des recherches du contrôleur
	 */
	public abstract String getDefaultView();
	
	/**
	 * 
	 * @param view : un plugin de type "View"
	 * @return true si le controleur se charge de contrôler ce type de vues(View), sinon false
	 */
	public abstract boolean isControlable(View view);
	
	/**
	 * 
	 * Permet au controleur d'écouter la vue afin de pouvoir appliquer ses actions dessus lorsqu'un boutton de la vue
	 * est activé pour une vue donnée
	 */
	public abstract void listenToView();
		
	/**
	 * 
	 * @return View : La vue ou le contrôleur intervient
	 */
	public abstract View getView();
	
	 /**
	  * 
	  * @return int : type du plugin (View ou Controler)
	  */
	 public abstract int getType();
		
	 /**
	  * 
	  * @return String : L'identificateur du plugin (son nom)
	  */
	 public abstract String getName();
}
