/*
 * File chooser filter that shows folders and files ending in .class or .CLASS, so a name such as
 * X.Class is hidden.
 */
package ter.GUI.mainGUI;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ClassFilter extends FileFilter
{
    public boolean accept(File f)
    {
     return f.isDirectory() || f.getName().endsWith(".class") || f.getName().endsWith(".CLASS");
    }

    public String getDescription()
    {
        return "Just class files (*.class)";
    }
   
}
