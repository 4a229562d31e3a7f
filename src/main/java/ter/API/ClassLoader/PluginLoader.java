/*
 * Loads each top-level class file found directly in a plugin directory and returns the classes in
 * a Hashtable keyed by class name. loadPlugins scans the stored directory through a
 * FileClassLoader rooted there; setParam replaces the directory between calls.
 */
package ter.API.ClassLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Arrays;
import java.util.Hashtable;

import ter.SDK.Plugin;

public class PluginLoader {

   private String rep;
   private String packagename;


   public PluginLoader (String repert, String pack) {
      rep = repert;
      packagename = pack;
   }

   public void setParam (String repert, String pack) {
      rep = repert;
      packagename = pack;
   }


   public Hashtable loadPlugins () throws FileNotFoundException {
      System.out.println ("rep = " + rep);
      return loadClassFromDir (null, rep, packagename);
   }

   private Hashtable loadClassFromDir (URL url, String adirectory, String packageName) throws FileNotFoundException {
      // The directory is the loader's file prefix, so a bare class name resolves to a file inside
      // it.
      FileClassLoader ccls= new FileClassLoader (adirectory);
      Class cl=null;
      Hashtable table=new Hashtable();

      File directory=new File (adirectory);
      String classname="";

      if ((directory!=null) && (directory.isDirectory ())) {
         String[] l=directory.list();
         // Sorting makes the load order alphabetical rather than whatever order File.list returns.
         Arrays.sort(l);
         for (int i=0;i<l.length;i++) {
      if ((l[i].indexOf ('$')==-1) && (l[i].endsWith(".class"))) {
            // Cuts at the first dot, so "Foo.class" gives "Foo"; names with '$' (nested-class
            // files) were skipped above.
            classname=l[i].substring (0,l[i].indexOf('.'));
            try {
                                   cl=ccls.loadClass (classname);
            }
            catch (Exception e) {
               // A failed class is reported and skipped; the scan goes on.
               System.err.println ("le chargement de "+classname+" a echoué");
               System.err.println ("à pertir de : "+directory);
               e.printStackTrace ();
               continue;
                        }
                        // A later class with the same name replaces an earlier entry.
                        table.put (cl.getName(),cl);
         }
         }
      }
      else {
         System.err.println ("Erreur : "+adirectory);
         System.err.println (": il ne s'agit pas d'un repertoire");
         throw new FileNotFoundException();
      }

          return table;
   }

   private Plugin createInstance (String name) {
      System.out.println ("nom de la classe : "+name);
      Plugin pl=null;
      try {
                  // instanciation de la classe
                  pl = (Plugin )(Class.forName (name)).newInstance();
      }
      catch (Exception e) {
         System.out.println (e);
      }
          return pl;
   }
}
