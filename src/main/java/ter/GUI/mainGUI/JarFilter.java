/*
 * File chooser filter that shows folders and files ending in .jar or .JAR, so a name such as X.Jar
 * is hidden.
 */
package ter.GUI.mainGUI;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class JarFilter extends FileFilter
{
    public boolean accept(File f)
    {
     return f.isDirectory() || f.getName().endsWith(".jar") || f.getName().endsWith(".JAR");
    }

    public String getDescription()
    {
        return "Just JAR files (*.jar)";
    }
   
}
