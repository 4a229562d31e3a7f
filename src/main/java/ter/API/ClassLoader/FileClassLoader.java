package ter.API.ClassLoader;

import java.io.File;
import java.io.FileInputStream;

/**
 * Class loader that reads class files from the file system.
 * Classes are looked up relative to a path prefix, which may be
 * adjusted while guessing the package of a class given by its file path.
 */
public class FileClassLoader extends GeneralClassLoader {
    /**
	 * préfixe ajouté au nom des classes dans le systeme de fichier
	 * Ce préfixe peut etre un chemin absolu ou relatif.
	 */
    private String classPath;

    /**
     * Constructs a FileClassLoader using the specified path prefix.
     */
    public FileClassLoader (String prefix) {
        // The prefix is joined to the formatted class name by plain concatenation, so a directory
        // prefix needs its trailing separator.
        classPath = prefix;
    }

   /* ======================================================================== */
   /* Reimplemented methods                                                    */
   /* ======================================================================== */

   /**
    * Attempt to load or find class 'name.' If classes are cached, they will be looked
    * up in the internal class cache, if the class has not yet been resolved, it will be.
    *
    * @param     name        name of the class (dotted or file notated)
    * @param     resolve     if 'true' then the class will be resolved.
    *
    * @return    Class in internal storage which matching 'name.'
    *
    * @exception ClassNotFoundException if the class could not be located in the file that
    *            this classloader instansiated with.
    */
   public synchronized Class loadClass (String name, boolean resolve) throws ClassNotFoundException {

      Class theClass = null;
      byte[] classBytes;
      int i;

      monitor (">> GeneralClassLoader.loadClass(" + name + ", " + resolve + ")");

      // A dotted class name rather than a file path
      if ((name.indexOf(File.separatorChar) < 0) && !name.endsWith(".class")) {
         // A name with no separator and no ".class" suffix is taken as dotted. "C.class" with no
         // separator goes to the path branch, where no guess is possible, so it fails.
         String n = name;
         theClass = loadFromClassName (n);

         // Otherwise we have to find it ourselves for this class loader.
         if (theClass==null) {
            classBytes = loadClassBytes (n);
            if (classBytes == null) {
               // Missing bytes end here with a bare exception. A defineClass failure instead falls
               // through to the detailed exception at the end.
               throw new ClassNotFoundException();
            }

            // Define it (parse the class file)
            try{
               // With a null name, defineClass takes the class name from the bytes themselves.
               theClass = defineClass(null, classBytes, 0,classBytes.length);
            }
            catch (Throwable th) {
               theClass=null;
            }
         }
         if (theClass != null) {
            // Maybe resolve the class.
            if (resolve) {
               resolveClass(theClass);
            }

            // Cache the result.
            classes.put (theClass.getName(), theClass);
            monitor (">> caching result : " + theClass.getName());
         }
      } else {
         // A file path: try successively longer package parts of the path
         String n;
         i = 0;
         // Each guess also moves classPath. For "/a/b/C.class" the tries are "C" under "/a/b/",
         // then "b.C" under "/a/", then "a.b.C" under "/". The loop stops when no separator is
         // left.
         while ((n=guessClassName(name,i))!=null) {
             i++;

             theClass = loadFromClassName (n);
             if (theClass!=null) {
               return theClass;
             }
             classBytes = loadClassBytes (n);
             // Null means the file could not be opened or read, so the next, longer package guess
             // is tried.
             if (classBytes == null) {
               continue;
            }

            try{
               // Define it (parse the class file)
               theClass = defineClass(null, classBytes, 0,classBytes.length);
            }
            catch (Throwable th) {
               // Any definition error moves on to the next guess rather than failing the whole
               // load.
               monitor("### FAILED ==> RETRYING ###");
               continue;
            }
            if (theClass != null) {
               // Resets classPath to the package root taken from the real class name, so classes
               // it refers to resolve from that root.
               prepareResolve(name,theClass.getName());
               if (resolve) {
                  resolveClass(theClass);
               }
               Class aclass;
               // A class already available under this name is returned instead of the new
               // definition, and only a new one is cached.
               if ((aclass = loadFromClassName(theClass.getName())) != null) {
                  theClass = aclass;
               }
               else {
                  // Cache the result.
                  classes.put (theClass.getName(), theClass);
                  monitor (">> caching result : " + theClass.getName());
               }
               return theClass;
            }
         }
      }

      // Reached when a dotted name could not be defined, or when every guess along the path
      // failed.
      if (theClass == null)
         throw new ClassNotFoundException ("could not load the specified class : "+name);
      else
         return theClass;
   }

   /**
    * Retrieves the class in byte array form.
    *
    * @param        name        name of the class to be retrieve (absolute concatenated path)
    * @return       byte[]      array of class bytes
    */
   protected byte[] loadClassBytes (String name) {
      monitor (name);
      // Set before formatting so the name is turned into a path with the platform separator.
      setClassNameReplacementChar(File.separatorChar);

      String cname = formatClassName (name);

      monitor (">> from file: " + classPath + cname);
      String uname = ""+classPath + cname;

      // Open the file.
      try (FileInputStream inStream = new FileInputStream (uname)) {

         // Read the bytes.
         byte[] buffer = new byte[inStream.available()];
                inStream.read (buffer);

         return buffer;

      } catch (Exception e) {
         // Any error gives null, which both branches of loadClass treat as not found.
         return null;
      }
   }

   /**
	 * Set the prefix of the files where are stored the classes
	 */
	 public void setFilePrefix (String prefix) {
	      classPath = prefix;
	 }

   /* ======================================================================== */
   /* Defined methods                                                          */
   /* ======================================================================== */

   /**
    * Guess the class name of the nth parent class.
    * Class files are stored in the form package/subpackage/classname.class,
    * we will guess the n-th parent class name going up the names
    * separated by the file separator, and will guess the actual path, assuming
    * that the package path is correctly given
    */
   public String guessClassName (String name, int nth) {
      // nth counts separators from the end: 0 splits at the last one, 1 at the one before. The
      // method returns null when there are fewer than nth+1 separators.
      int pos=name.length();
      for (int i=0;i<=nth;i++) {
          pos=name.lastIndexOf(File.separatorChar,pos-1);
          if (pos<0) return null;
      }
      // Side effect: the loader's prefix becomes everything up to and including the split
      // separator.
      setFilePrefix(name.substring(0,pos+1));
      monitor(">>> prefix set to : "+classPath);
      String tmp = name.substring(pos+1).replace(File.separatorChar,'.');
      if (tmp.endsWith(".class"))
         tmp = tmp.substring(0,tmp.length()-6);
      monitor(">>> guessed class name : "+tmp);
      return tmp;
      }

   /**
    * Prepare the opening of a class which is in a package
    * define new prefix path defined from the full path path
    * and the package name by comparison
    * @param fullpath which is the full path of the filename were to load
    *                 the class beore any transformation
    * @param packagename which is the package name of the class as seen after
    *                    it has been loaded with defineClass method
    */
   protected void prepareResolve(String fullpath, String packagename) {

      // Example: fullpath "/a/b/C.class" and name "b.C" give prefix "/a/b", namespace "b" and
      // classPath "/a/". In the default package classPath becomes "/a/b/".
      int pos=fullpath.lastIndexOf(File.separatorChar);
      if (pos<0) {
         monitor("### erreur chaine innatendue");
         return;
      }
      String prefix=fullpath.substring(0,pos);

      String namespace="";
      int pos2=packagename.lastIndexOf('.');
      // With no dot, pos2 is -1, so namespace stays empty and classname is the whole name.
      if (pos2>0) namespace=packagename.substring(0,pos2);
      String classname=packagename.substring(pos2+1);
      // Only lengths are used: the dotted namespace is cut from the end of the path, since "b.c"
      // and "b/c" have equal length. If the namespace is longer, classPath keeps the last guessed
      // prefix.
      if (namespace.length()>prefix.length()) return;
      // retrai un nouveau prefixe si on peut (le dossier de la classe pour le package par defaut)
      classPath=(namespace.length()==0) ? prefix+File.separatorChar : prefix.substring(0,prefix.length()-namespace.length());
      setClassNameReplacementChar(File.separatorChar);
      monitor("-->"+classPath);
      monitor("-->"+prefix);
      monitor("--> "+packagename);
      monitor("--> "+namespace);
      monitor("--> "+classname);

      }
}
