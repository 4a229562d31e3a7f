package ter.API;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Generates all the informations we need about a method, to perform an analysis of this method.
 */
public class MethodAnalyser
{

    /**
     * the analysed method
     */
    private Method method;

    private int modifier;

    private TypeClass[] listTypeClass;


    private TypeClass returnType;

    private ArrayList classesWhereThisMethodIsDefined = new ArrayList();

    private ClassifierAnalyser classifierAnalyser;


    /**
     * Constructor
     *
     * @param m : method
     */
    public MethodAnalyser(Method m, ClassifierAnalyser classifierAnalyser)
    {
        method = m;
        // Modifiers are read once here and cached for the other queries.
        modifier = method.getModifiers();
        this.classifierAnalyser = classifierAnalyser;
        Class[] tabClass;

        //On recupere la liste des parametres des methodes
        tabClass = method.getParameterTypes();
        listTypeClass = new TypeClass[tabClass.length];
        for(int i = 0; i < tabClass.length; i++)
        {
            // Each parameter type goes through formatParametre, so array parameters carry their
            // dimension.
            listTypeClass[i] = classifierAnalyser.formatParametre(tabClass[i]);
        }

        returnType = this.classifierAnalyser.formatParametre(method.getReturnType());
    }

    public String getStringModifier()
    {
        return Modifier.toString(modifier);
    }

    /**
     * @return true if the method is static
     */
    public boolean isStatic()
    {
        return Modifier.isStatic(modifier);
    }

    public boolean isAbstract()
    {
        return Modifier.isAbstract(modifier);
    }

    /**
     * get the full name of the method described by this method analyser.
     * Example : public void myMethod(java.lang.Object, char, int, boolean) throws java.io.IOException
     *
     * @return the full name of the method described by this method analyser
     */

    public String getFullName()
    {
        String parameters = "";
        String throwable = "throws ";
        String returnedValue = returnType.getName();
        int i = 0;

        // Parameters are joined with ", "; for int and char this gives "int, char".
        if(listTypeClass.length > 0)
        {
            for(i = 0; i < listTypeClass.length - 1; i++) parameters += listTypeClass[i].getName() + ", ";
            parameters += listTypeClass[i].getName();
        }

        Class[] listException = method.getExceptionTypes();
        String line2;
        // The throws clause is added only when the method declares exceptions.
        if(listException.length > 0)
        {

            for(i = 0; i < listException.length - 1; i++)
            {
                try
                {
                    throwable += listException[i].getName() + ", ";
                }
                catch(Exception e)
                {
                    System.err.println("ACTUNG ACHTUNG!!!!!");
                    e.printStackTrace();
                }
            }
            throwable += listException[i].getName();

            line2 = getStringModifier() + " " + returnedValue + " " + method.getName() + "(" + parameters + ") " + throwable;
        }
        else
        {
            // Without exceptions the text still ends with a space after ")", e.g. "public void
            // m(int, char) ".
            line2 = getStringModifier() + " " + returnedValue + " " + method.getName() + "(" + parameters + ") ";
        }

        return line2;
    }

    /**
     * Based only on the name prefix: any name starting with "get" counts, whatever the signature.
     */
    public boolean isGetter()
    {
        return (method.getName().startsWith("get"));

    }

    /**
     * Based only on the name prefix, so a name like "settle" also counts.
     */
    public boolean isSetter()
    {
        return (method.getName().startsWith("set"));
    }

    public Method getMethod()
    {
        return method;
    }

    public int getModifier()
    {
        return modifier;
    }

    public TypeClass[] getListTypeClass()
    {
        return listTypeClass;
    }

    public TypeClass getReturnType()
    {
        return returnType;
    }

    public ArrayList getClassesWhereThisMethodIsDefined()
    {
        return classesWhereThisMethodIsDefined;
    }


}
