package ter.API.ClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Class loader that reads a class file from an URL (file:, http: ...).
 * The classes it refers to are looked up among the system classes.
 */
public class URLClassLoader extends GeneralClassLoader {
   /**
    * prefix added to the name of the classes to make their URL.
    */
   private String urlPrefix;

   public URLClassLoader (String prefix) {
      urlPrefix = prefix;
   }

   /**
    * Retrieves the class file at the URL prefix + name + ".class".
    */
   protected byte[] loadClassBytes (String name) {
      monitor ("Loading class from URL : " + urlPrefix + name + ".class");
      try {
         InputStream in = new URL (urlPrefix + name + ".class").openStream ();
         byte[] buffer = in.readAllBytes ();
         in.close ();
         return buffer;
      } catch (IOException e) {
         return null;
      }
   }
}
