/*
 * Holds the ClassifierAnalyser a view reads from and builds concrete views by reflection. create
 * finds the subclass constructor that takes a ClassifierAnalyser and invokes it through
 * createObject. Subclasses supply the container, the type code and the name.
 */
package ter.SDK.view;

import java.awt.Container;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ter.API.ClassifierAnalyser;

public abstract  class AbstractView implements View{

	protected ClassifierAnalyser classifierAnalyser;
	
	public ClassifierAnalyser getClassifierAnalyser(){
		return this.classifierAnalyser;
	}
	
	public void setClassifierAnalyser(ClassifierAnalyser ca){
		classifierAnalyser = ca;
	}
	
	/**
	 * If the constructor is missing, or it fails and createObject prints the cause, v stays null.
	 * The method then throws IllegalArgumentException naming the class, so callers never receive
	 * null.
	 */
	public static View create(Class classview, ClassifierAnalyser ca){
		View v = null;
		Class[] classes = {ClassifierAnalyser.class};
		Object[] parameters = {ca};

		try {
			v = (View) createObject(classview.getConstructor(classes), parameters);
		} catch (NoSuchMethodException e) {
			System.err.println(e);
		}
		
		if (v == null)
			throw new IllegalArgumentException("Can't create the view " + classview.getName());
		return v;
	}
	
	private static Object createObject(Constructor constructor, Object[] arguments){
		Object object = null;
		try {
			object = constructor.newInstance(arguments);
			return object;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.getTargetException().printStackTrace();
		}
		return object;
	}

	abstract public Container getViewContainer();
	abstract public int getType();
	abstract public String getName();
}
