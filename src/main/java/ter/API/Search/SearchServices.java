package ter.API.Search;

import java.util.ArrayList;

import ter.API.ClassifierAnalyser;

/**
 *
 * This interface describe the services that can be used to focus a search
 * window on a classifier, a line; a method, a method on a line, a variable, a
 * variable on a line,...
 */
public interface SearchServices {
	/**
	 * This method show a search window on an ClassifierAnalyse;
	 * 
	 * @param c
	 *            an ClassifierAnalyse
	 * @return the ArrayList of results
	 */
	public ArrayList getMethod(ClassifierAnalyser c, String methodName);

	/**
	 * The overloads that take line and column pairs narrow the search to a position range. Those
	 * without a name search by position alone.
	 */
	public ArrayList getMethod(ClassifierAnalyser c, String methodName, int line, int column, int line2, int column2);

	public ArrayList getMethod(ClassifierAnalyser c, int line, int column, int line2, int column2);

	public ArrayList getVariable(ClassifierAnalyser c, String variableName);

	public ArrayList getVariable(ClassifierAnalyser c, String variableName, int line, int column);

	public ArrayList getVariable(ClassifierAnalyser c, int line, int column);
}
