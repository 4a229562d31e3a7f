package ter.API.ClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class loader that reads a class file from an URL (file:, http: ...).
 * The classes it refers to are looked up among the system classes, then
 * from the folder of that URL.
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
    * Retrieves the class file at the URL name + ".class", or for a dotted name
    * (a class that the loaded one refers to) at the prefix + its file name,
    * the prefix being the folder of the last URL opened or a folder above it.
    */
   protected byte[] loadClassBytes (String name) {
      ArrayList urls = new ArrayList ();
      // A name holding ':' is taken as a URL without ".class". Its folder becomes the prefix for
      // the classes it refers to.
      if (name.indexOf (':') >= 0) {
         urls.add (name + ".class");
         urlPrefix = name.substring (0, name.lastIndexOf ('/') + 1);
      } else {
         for (int pos = urlPrefix.lastIndexOf ('/'); pos > urlPrefix.indexOf ("//") + 1; pos = urlPrefix.lastIndexOf ('/', pos - 1)) {
            urls.add (urlPrefix.substring (0, pos + 1) + formatClassName (name));
         }
      }
      for (Iterator i = urls.iterator (); i.hasNext ();) {
         String url = (String) i.next ();
         monitor ("Loading class from URL : " + url);
         // The first URL that opens wins. An IOException only moves on to the next candidate, and
         // null is returned when none opens.
         try (InputStream in = new URL (url).openStream ()) {
            return in.readAllBytes ();
         } catch (IOException e) {
            monitor (">> not found");
         }
      }
      return null;
   }
}
