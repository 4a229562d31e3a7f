package ter.API.ClassLoader;

import java.util.Hashtable;

/**
 * Base of the class loaders of JavInspector : a cache of the classes
 * already loaded, the system classes, then the bytes that each
 * subclass finds its own way (file, JAR, URL).
 */
public abstract class GeneralClassLoader extends ClassLoader {
   /**
    * Set to true to trace the loading of the classes on the standard output.
    */
   private static boolean MONITOR = false;

   /**
    * Classes already loaded, keyed by their dotted name.
    */
   protected Hashtable classes = new Hashtable ();

   /**
    * Character replacing the '.' of a dotted name to find the class file,
    * '/' when it is '\0'.
    */
   private char classNameReplacementChar = '\0';

   /**
    * Retrieves the class in byte array form, or null if it can not be found.
    */
   protected abstract byte[] loadClassBytes (String name);

   /**
    * Looks up a class by its dotted name in the internal cache, then among
    * the system classes (in CLASSPATH).
    *
    * @param     name        dotted name of the class
    *
    * @return    the class found, or null if none.
    */
    protected Class loadFromClassName(String name) {
      // The cache is checked first, so a class that was defined once always comes back as the same
      // Class object.
      Class theClass=null;
      theClass = (Class)classes.get (name);

      if (theClass != null) {
            monitor (">> returning cached result.");
            return theClass;
      }
      try {
            // Check for a system class (in CLASSPATH).
            theClass = super.findSystemClass (name);
            monitor (">> returning system class (in CLASSPATH).");
            return theClass;

      } catch (ClassNotFoundException e) {
            monitor (">> Not a system class.");
            // theClass is still null here, because findSystemClass threw before assigning it. The
            // caller then falls back to loadClassBytes.
            return theClass;
      }
    }
   /**
    * Looks up the class in the cache, then among the system classes,
    * then defines it from the bytes given by loadClassBytes.
    */
   public synchronized Class loadClass (String name, boolean resolve) throws ClassNotFoundException {
      monitor (">> GeneralClassLoader.loadClass(" + name + ", " + resolve + ")");
      Class theClass = loadFromClassName (name);
      if (theClass != null) {
         return theClass;
      }

      byte[] classBytes = loadClassBytes (name);
      if (classBytes == null) {
         throw new ClassNotFoundException ("could not load the specified class : " + name);
      }
      // The null name makes defineClass take the name from the bytes. A caller may therefore pass
      // a path or a URL instead of the class name.
      theClass = defineClass (null, classBytes, 0, classBytes.length);
      if (resolve) {
         resolveClass (theClass);
      }
      // The class is cached under its real dotted name, not the requested one. A later
      // loadClass("com.acme.Circle") after loading by path hits this entry.
      classes.put (theClass.getName (), theClass);
      monitor (">> caching result : " + theClass.getName ());
      return theClass;
   }

   public void setClassNameReplacementChar (char replacement) {
      classNameReplacementChar = replacement;
   }

   /**
    * @return the name of the class file of a dotted class name
    */
   protected String formatClassName (String className) {
      // '\0' means unset, which gives '/'. For example, "com.acme.Circle" becomes
      // "com/acme/Circle.class".
      char replacement = (classNameReplacementChar == '\0') ? '/' : classNameReplacementChar;
      return className.replace ('.', replacement) + ".class";
   }

   protected void monitor (String text) {
      if (MONITOR) {
         System.out.println (text);
      }
   }
}
