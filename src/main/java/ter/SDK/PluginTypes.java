/*
 * Defines the integer codes for plugin types and classifies a code by range: views sit below 15,
 * controllers between 16 and 30, and the two manager codes are matched exactly. A static table
 * turns view and controller codes into display names for getName.
 */
package ter.SDK;

import java.util.Hashtable;

public final class PluginTypes
{
 public static final int HERITAGE_VIEW = 0;
 public static final int DETAIL_VIEW = 1;
 public static final int COMPOSITION_VIEW = 2;
 public static final int SEARCH_VIEW = 3;
 
 public static final int HERITAGE_CONTROLER = 16;
 public static final int DETAIL_CONTROLER = 17;
 public static final int COMPOSITION_CONTROLER = 18;
 public static final int SEARCH_CONTROLER = 19;
 public static final int CONTROLER_MANAGER_LIMIT = 31;
 
 public static final int MANAGER = 32;
 public static final int TOP_MANAGER = 33;
     
 //Hashtable permettant de renvoyer le nom du plugin à partir de son type
 private static final Hashtable typeNames = new Hashtable();
         
 //Initialisation de la table statique
 static
 {
  typeNames.put(new Integer(HERITAGE_VIEW), "Heritage View");
  typeNames.put(new Integer(DETAIL_VIEW), "Detail View");
  typeNames.put(new Integer(COMPOSITION_VIEW), "Composition View");
  typeNames.put(new Integer(SEARCH_VIEW), "Search View");
  
  typeNames.put(new Integer(HERITAGE_CONTROLER), "Heritage Controler");
  typeNames.put(new Integer(DETAIL_CONTROLER), "Detail Controler");
  typeNames.put(new Integer(COMPOSITION_CONTROLER), "Composition Controler");
  typeNames.put(new Integer(SEARCH_CONTROLER), "Search Controler");
 }
 
 /**
  * Boundary between the view and controller ranges: isView tests type < 15 and isControler tests
  * 15 < type < 31, so HERITAGE_CONTROLER (16) counts as a controller and DETAIL_VIEW (1) as a
  * view.
  */
 private static final int CONTROLER_VIEW_LIMIT = 15;
 
 public static boolean isControler(Plugin plugin)
 {
  return plugin.getType() > CONTROLER_VIEW_LIMIT && plugin.getType() < CONTROLER_MANAGER_LIMIT;
 }
 
 public static boolean isControler(int type)
 {
  return type > CONTROLER_VIEW_LIMIT && type < CONTROLER_MANAGER_LIMIT;
 }
 
 public static boolean isView(Plugin plugin)
 {
  return plugin.getType() < CONTROLER_VIEW_LIMIT;
 }
 
 public static boolean isView(int type)
 {
  return type < CONTROLER_VIEW_LIMIT;
 }
 
 public static boolean isManager(Plugin plugin)
 {
  return plugin.getType() == MANAGER;
 }
 
 public static boolean isTopManager(Plugin plugin)
 {
  return plugin.getType() == TOP_MANAGER;
 }
 
 public static String getName(int type)
 {
  String name = (String)typeNames.get(new Integer(type));
  
  // Only the eight view and controller codes are in the table, so any other code, MANAGER (32)
  // included, throws NullPointerException instead of returning null.
  if(name == null)
   throw new NullPointerException();
   
  return name;
 }
}
