package ter.XML;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import ter.API.ClassifierAnalyser;
import ter.API.ConstructorAnalyser;
import ter.API.FieldAnalyser;
import ter.API.MethodAnalyser;

public class SaveFileXML
{

    private static String newline = System.getProperty("line.separator");

    public static void writeElements(BufferedWriter bw, ArrayList e, boolean empty)
    {
        try
        {
            if(empty) // if the array is not empty
            {
                Iterator it = e.iterator();
                while(it.hasNext())
                {
                    // the characters that XML reserves are escaped
                    bw.write(((String)it.next()).trim().replace("&", "&amp;")
                             .replace("<", "&lt;").replace(">", "&gt;"));
                    bw.write(System.getProperty("line.separator"));
                }
            }
            else
            //we write just "EMPTY"
            {
                bw.write("EMPTY");
                bw.write(System.getProperty("line.separator"));
            }
        }catch(Exception e1){}
    }

    public static void save(File file, ClassifierAnalyser classifierAnalyser)
    {

        String name_mdi = classifierAnalyser.toString();

        ArrayList name_class      = new ArrayList();
                  name_class.add(name_mdi);

        if(classifierAnalyser.getClassAnalysed().getPackage() != null) /* no package for classes of the "default" package */
            name_class.add((classifierAnalyser.getClassAnalysed().getPackage()).toString());
        
        
        //Constructors Analyser Elements
        ConstructorAnalyser[] fce = classifierAnalyser.getConstructor();
        ArrayList constructor     = new ArrayList();

        for(int i=0; i < fce.length; i++)
            constructor.add((fce[i]).getFullName());

        // Field Analyser Elements
        FieldAnalyser fa[] = classifierAnalyser.getField();
        ArrayList instance_field = new ArrayList();
        ArrayList static_field = new ArrayList();

        for(int i=0; i < fa.length; i++)
        {
            if(!fa[i].isStatic())
                instance_field.add((fa[i]).getFullName());
            else
                static_field.add((fa[i]).getFullName());
        }

        // Methods Analyser Elements
        MethodAnalyser ma[] = classifierAnalyser.getMethod();
        ArrayList instance_method = new ArrayList();
        ArrayList static_method   = new ArrayList();
        ArrayList getter_method   = new ArrayList();
        ArrayList setter_method   = new ArrayList();
        

        for(int i=0; i < ma.length; i++)
        {
            if(ma[i].isStatic())
                static_method.add(ma[i].getFullName());
            else
                if(ma[i].isGetter())
                    getter_method.add(ma[i].getFullName());
                else
                    if(ma[i].isSetter())
                        setter_method.add(ma[i].getFullName());
                    else
                        instance_method.add(ma[i].getFullName());
        }

        //Internal classes analyser elements
        Class[] ic              = classifierAnalyser.getInternalClasses();
        ArrayList aic           = classifierAnalyser.getAnonymousInternalClasses();
        ArrayList internal_class = new ArrayList();
        
        for(int i=0; i < ic.length; i++)
            internal_class.add((ClassifierAnalyser.modifierToString(ic[i])) + " " + (ClassifierAnalyser.nameInternalClass(ic[i])));
       for(int i=0; i < aic.size(); i++)
            internal_class.add(ClassifierAnalyser.modifierToString((Class)aic.get(i)) + " " + (((Class)aic.get(i)).getName()));
        

        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new XMLFilter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setDialogType(JFileChooser.SAVE_DIALOG);
        int returnVal = 12345;
        int overwrite = JOptionPane.NO_OPTION;
        // ask again while the user refuses to overwrite an existing file
        while (overwrite == JOptionPane.NO_OPTION)
        {
            returnVal = fc.showSaveDialog(null);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                file = fc.getSelectedFile();
                if (!file.getName().endsWith(".xml"))
                {
                    file = new File(file.getAbsolutePath() + ".xml");
                }
                if (!file.exists()) {
                    break;
                } else {
                    overwrite = JOptionPane.showConfirmDialog(null, file.toString()+" exists.  Overwrite?", "Save the File", JOptionPane.YES_NO_OPTION);
                    if (overwrite == JOptionPane.YES_OPTION) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        if (returnVal == JFileChooser.CANCEL_OPTION) {
            return;
        }
        if (file == null) {
            return;
        }

        try
        {
            // written in the encoding that the header declares
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file), "ISO-8859-1"));


            bw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"+newline+newline+"<document>"+newline);

                // CLASS-NAME
                    bw.write("<class-name>"+newline);
                    SaveFileXML.writeElements(bw,name_class,true);
                    bw.write("</class-name>"+newline);

                // INSTANCE-FIELDS
                    bw.write("<instance-fields>"+newline);
                    SaveFileXML.writeElements(bw,instance_field,true);
                    bw.write("</instance-fields>"+newline);

                // STATIC-FIELDS
                    bw.write("<static-fields>"+newline);
                    SaveFileXML.writeElements(bw,static_field,true);
                    bw.write("</static-fields>"+newline);

                // CONSTRUCTORS
                    bw.write("<constructors>"+newline);
                    SaveFileXML.writeElements(bw,constructor,true);
                    bw.write("</constructors>"+newline);

                // INSTANCE-METHODS
                    bw.write("<instance-methods>"+newline);
                    SaveFileXML.writeElements(bw,instance_method,true);
                    bw.write("</instance-methods>"+newline);

                // STATIC-METHODS
                    bw.write("<static-methods>"+newline);
                    SaveFileXML.writeElements(bw,static_method,true);
                    bw.write("</static-methods>"+newline);

                // GETTER-METHODS
                    bw.write("<getter-methods>"+newline);
                    SaveFileXML.writeElements(bw, getter_method, true);
                    bw.write("</getter-methods>"+newline);

                // SETTER-METHODS
                    bw.write("<setter-methods>"+newline);
                    SaveFileXML.writeElements(bw, setter_method, true);
                    bw.write("</setter-methods>"+newline);

                // INTERNAL-CLASSES
                    bw.write("<internal-classes>"+newline);
                    SaveFileXML.writeElements(bw,internal_class,true);
                    bw.write("</internal-classes>"+newline);

            bw.write("</document>");

            bw.close();
        } catch (Exception e2){};
    }
 }
