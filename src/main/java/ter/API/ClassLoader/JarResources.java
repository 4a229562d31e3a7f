package ter.API.ClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The entries of a JAR file, read once, keyed by their names.
 */
public class JarResources {
   /**
    * Keyed by entry name as stored in the JAR, e.g. "com/acme/Circle.class". Every entry's bytes
    * are held in memory.
    */
   private Hashtable entries = new Hashtable ();

   public JarResources (String jarFile) throws IOException {
      JarFile jar = new JarFile (jarFile);
      try {
         for (Enumeration e = jar.entries (); e.hasMoreElements ();) {
            JarEntry entry = (JarEntry)e.nextElement ();
            // Folders are skipped, so getResource of a folder name returns null.
            if (!entry.isDirectory ()) {
               InputStream in = jar.getInputStream (entry);
               entries.put (entry.getName (), in.readAllBytes ());
               in.close ();
            }
         }
      } finally {
         // The JAR is closed even when reading an entry fails.
         jar.close ();
      }
   }

   /**
    * @return the bytes of the entry, or null if the JAR has no such entry
    */
   public byte[] getResource (String entryName) {
      return (byte[])entries.get (entryName);
   }
}
