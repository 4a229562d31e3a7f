package ter.XML;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class TransformFile{

    public static boolean transform(File xmlFile, File outputFile, File xslFile) throws Exception
    {
         DocumentBuilderFactory DocBuildFac = DocumentBuilderFactory.newInstance();
         DocBuildFac.setNamespaceAware(true);
         // do not resolve external entities or DTDs of the parsed document
         DocBuildFac.setFeature("http://xml.org/sax/features/external-general-entities", false);
         DocBuildFac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         DocBuildFac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
         DocBuildFac.setExpandEntityReferences(false);
         DocumentBuilder docBuild;

         try
         {
             docBuild = DocBuildFac.newDocumentBuilder();
             Document d = docBuild.parse(xmlFile);

          if (d != null)
          {
              Transformer t = null;

              try (FileInputStream fs = new FileInputStream(xslFile)) {
                  DOMSource s    = new DOMSource(d);
                  TransformerFactory  tf = TransformerFactory.newInstance();
                  t = tf.newTransformer(new StreamSource (fs));
                  t.transform (s, new StreamResult(outputFile));
              }
           }
           return true;
         }
        catch (SAXException sxe)
        {
            System.err.println("ERROR 1");
            JOptionPane.showMessageDialog(null, "Your xml file seems to be corrupted");
            return false;
        }
        catch (Exception e)
        {
            System.err.println("ERROR 2");
            JOptionPane.showMessageDialog(null, "Your xsl file seems to be corrupted");
            return false;
        }
    }
 }
