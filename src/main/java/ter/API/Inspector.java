package ter.API;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import ter.API.ClassLoader.FileClassLoader;
import ter.API.ClassLoader.GeneralClassLoader;

/**
 * <p><b> Main object of the API </b></p>
 * <p>Has a table of the different ClassAnalysed.</p>
 * <p>It is it that gets the data from the classes.</p>
 */
public class Inspector
{
	/**
	 * Name of the main analysed class.
	 * eg "java.lang.String".
	 */
    private String classifierName;
/**
 * Reflection "Class instance" of the main class.
 */
    private Class classInspected;

    /**
     * <p> Object main,responsible of the analysis of the main class</p>
     */
    private ClassifierAnalyser mainClassifierAnalyser;

    /**
     * Class loader used to load classes.
     */
    private GeneralClassLoader mcl;

	/**
	 * Classloader that loaded the main class. Classes loaded by the bootstrap class loader
	 * return null for <CODE>getClassLoader()</CODE>, in which case the system class loader is used.
	 * So it stores here the classloader that loaded the main class.
	 */
    private ClassLoader mainClassifierClassLoader;
    
    /**
     * Keeps insertion order and may hold the same analyser twice; classifierAnalysers keeps one
     * analyser per class name.
     */
    private ArrayList advancedAnalysers=new ArrayList();
    private Hashtable classifierAnalysers=new Hashtable();

    /**
     * Constructor when Inspector is built with a class
     * @param clz : the class analysed
     */
    public Inspector(Class clz)
    {
        try{
            // Bootstrap classes return null here, so the system loader is used instead.
            mainClassifierClassLoader=clz.getClassLoader();
            if(mainClassifierClassLoader==null) mainClassifierClassLoader=ClassLoader.getSystemClassLoader();
            classifierName=clz.getName();
            classInspected=clz;
            mainClassifierAnalyser=new ClassifierAnalyser(classInspected,this);
            // The main class is registered in both collections, so name lookups find it.
            classifierAnalysers.put(classifierName,mainClassifierAnalyser);
            advancedAnalysers.add(mainClassifierAnalyser);
        } catch(Throwable e){throw new NoClassDefFoundError(e.getMessage());}

    }

    /**
     * Constructor when Inspector is built with a classname
     * @param className:the class's name
     */
    public Inspector(String className)
    {
        // Classes named by string are loaded through a FileClassLoader, which later lookups by
        // name also use.
        mainClassifierClassLoader=new FileClassLoader("");
        classifierName=className;
        try {
            classInspected=mainClassifierClassLoader.loadClass(classifierName);
        } catch (ClassNotFoundException e) {System.err.println("Class not found !");throw new NoClassDefFoundError(className);}
        mainClassifierAnalyser=new ClassifierAnalyser(classInspected,this);
        classifierAnalysers.put(classifierName,mainClassifierAnalyser);
        advancedAnalysers.add(mainClassifierAnalyser);
    }

	/**
	 * @return the classloader used to load all classes of the inspected classes.
	 */
	public ClassLoader getMainClassLoader(){
    	return mainClassifierClassLoader;
    }

    public void addClassifierAnalyser(ClassifierAnalyser classifierAnalyser)
    {
    	advancedAnalysers.add(classifierAnalyser);
    	// The table entry for this class name is replaced, but the list keeps any analyser added
    	// earlier.
    	classifierAnalysers.put(classifierAnalyser.getClassAnalysed().getName(),classifierAnalyser);
    }
    public void removeClassifierAnalyser(ClassifierAnalyser classifierAnalyser)
    {
    	// Removes whatever analyser is stored under this class name, which may not be the one
    	// passed in.
    	classifierAnalysers.remove(classifierAnalyser.getClassAnalysed().getName());
    	advancedAnalysers.remove(classifierAnalyser);
    }
    public ArrayList getAdvancedAnalysers(){return advancedAnalysers;}

	/**
	 * This method is only a shortcut for a classical use of this method :
	 * someclass=inspector.getMainClassLoader().loadClass(classname);
	 * classifierAnalyser=inspector.getClassifierAnalyser(someclass);
	 * @param classname : fullname of the class (eg java.lang.String).
	 * @return the classifier analyser associated to the class, or null if the class cannot be loaded.
	 */
    public ClassifierAnalyser getClassifierAnalyser(String classname){

    	Class someClass;
    	ClassifierAnalyser classifierAnalyser;
		// First, we try to find it in the table of the inspector, keyed by class name
		classifierAnalyser=(ClassifierAnalyser)classifierAnalysers.get(classname);
		if(classifierAnalyser!=null) return classifierAnalyser;

		// If is it not loaded we try to load it using the main classloader
    	try	{
    		// Any loading failure is printed and gives null; nothing is registered.
    		someClass=mainClassifierClassLoader.loadClass(classname);
    	}catch(Exception e){System.err.println("Class "+classname+" not loaded !");return null;}
    	
    	// We add new ClassifierAnalyser to the arraylist, and more important, in the hashtable
    	classifierAnalyser=new ClassifierAnalyser(someClass,this);
    	classifierAnalysers.put(someClass.getName(),classifierAnalyser);
		advancedAnalysers.add(classifierAnalyser);
		return classifierAnalyser;

    }
    
    /**
     * <p>Method that the ClassifierAnalyser use to use an already loaded class or to create one and register it in the hashtable of ClassifierAnalyser.
     * WARNING : A class can be loaded with different classloaders but we manage that only one ClassifierAnalyser is created for a classname.
     * @param someClass : the Class concerned.
     * @return the ClassifierAnalyser associated with the class .</p>
     */
    public ClassifierAnalyser getClassifierAnalyser(Class someClass){
//  	First, we try to find it in the table of the inspector, keyed by class name
		ClassifierAnalyser classifierAnalyser=(ClassifierAnalyser)classifierAnalysers.get(someClass.getName());
		// The lookup is by name only, so a class with the same name from another loader reuses the
		// existing analyser.
		if(classifierAnalyser!=null) return classifierAnalyser;
		
//		 We add new ClassifierAnalyser to the arraylist, and more important, in the hashtable
    	classifierAnalyser=new ClassifierAnalyser(someClass,this);
    	classifierAnalysers.put(someClass.getName(),classifierAnalyser);
		advancedAnalysers.add(classifierAnalyser);
		return classifierAnalyser;
    }
    
    public ClassifierAnalyser getMainClassifier() {
    	return mainClassifierAnalyser;
    }

    /**
     *
     * @return an iterator on all the classifiers that the inspector has currently loaded
     */
    public Iterator getClassifierAnalyserIterator()
    {
        // A live view of the table: adding analysers while iterating may break the iteration.
        return classifierAnalysers.values().iterator();
    }

    /**
     *
     * @return the name of the main class analysed
     */
    public String getClassifierName()
    {
        return classifierName;
    }

    /**
     * @return the main class
     */
	public Class getClassInspected() {
		return classInspected;
	}
	public Hashtable getClassifierAnalysers()
	{
		return classifierAnalysers;
	}
}
