package ter.XML;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class XMLFilter extends FileFilter
{
    public boolean accept(File f)
    {
     return f.isDirectory() || f.getName().endsWith("xml") || f.getName().endsWith("XML");
    }

    public String getDescription()
    {
        return "Just XML file (*.xml)";
    }
   
}
