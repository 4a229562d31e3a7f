package ter.API.ClassLoader;

import java.io.IOException;

public class JARClassLoader extends GeneralClassLoader {
   /**
    * Resources from the JAR.
    */
   private JarResources jarResources;

   /**
    * Constructs a JARClassLoader for the specified JAR file.
    */
   public JARClassLoader (String jarName) throws IOException {
      jarResources = new JarResources (jarName);
   }

   /**
    * <p>Retrieves the class from the JAR resources in byte acutal name</p>
    *
    * @return    byte[]    array of class bytes.
    */
   protected byte[] loadClassBytes (String name) {

      String cname = formatClassName (name);

      monitor ("Loading ressource from JAR : " + cname);
      return jarResources.getResource (cname);
   }

   /**
    * Here the prefix names a JAR file. If it cannot be opened, the constructor throws before
    * assignment and the old resources stay.
    */
   public void setFilePrefix (String prefix) throws IOException {
      jarResources = new JarResources (prefix);
   }
}
