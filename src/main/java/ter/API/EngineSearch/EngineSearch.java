package ter.API.EngineSearch;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import ter.API.ClassifierAnalyser;
import ter.API.Inspector;

/**
 * Runs every GroupCriterion over the constructors, fields and methods declared by one
 * ClassifierAnalyser, or by each one an Inspector yields.
 */
public class EngineSearch {
    //le boulot ici :

    //etant donnée un ensemble de ClassifierAnalyser
    //on doit on deuxieme niveau si ce classifier analyser respecte tous les critere res de recherche
    

    private Inspector inspector;
    private ClassifierAnalyser classifier;
    /**
     * 0 searches the Inspector and 1 searches the ClassifierAnalyser. The last constructor or
     * setter called decides which. Both constructors assign it, so search() never sees -1.
     */
    private int TYPE_OF_SEARCH = -1;
    private ArrayList groupSearch; //les ensemble de group de critere


    public EngineSearch(Inspector inspector) {
	this.inspector = inspector; // inspector may be "null"
	groupSearch = new ArrayList();
	TYPE_OF_SEARCH = 0; // search-type = Inspector
    }

    public EngineSearch(ClassifierAnalyser classifier) {
	this.classifier = classifier; // classifier may be "null"
	groupSearch = new ArrayList();
	TYPE_OF_SEARCH = 1; // search-type = ClassifierAnalyser
    }
    
    public void setInspector(Inspector ins){
	this.inspector = ins;
	TYPE_OF_SEARCH = 0; // search-type = Inspector
    }
      
    public void setClassifierAnalyser(ClassifierAnalyser ca){
	this.classifier = ca;
	TYPE_OF_SEARCH = 1; // search-type = ClassifierAnalyser
    }

    public void addGroup(GroupCriterion gc) {
	groupSearch.add(gc);
    }

    
    /**
     * The result holds Constructor, Field and Method objects. For each class they come in that
     * order.
     */
    public ArrayList search () throws SearchEngineException {
	//lance le systeme de recherche et renvoi
	//une liste d'objet trouvé
	
	ArrayList results = new ArrayList(); //resultat de la recherche
	if (TYPE_OF_SEARCH == 0) // search-type = Inspector
	    results = searchInspector();
	else if (TYPE_OF_SEARCH == 1) // search-type = ClassifierAnalyser
	    results = searchClassifieurAnalyser();
	else throw new SearchEngineException("Invalid type of search : aborting");

	return results;
    }

    //recherche la classe demandé (classifieur) les membres constructeurs etc...
    private ArrayList searchClassifieurAnalyser() throws SearchEngineException {
	ArrayList results = new ArrayList();

	//la on assume qu'une classe ne peut etre separé en plusieurs parties
	//alors a la difference avec la fonction searchInspector, pas besoin d'un parcourt double
	//suivant les classeur puis les membres, mais juste choisir la classe demandee
	
	//extraction des constructeurs
	
	ClassifierAnalyser current=classifier;
	// Only members the class declares itself are searched, private ones included. Inherited
	// members are not.
	Constructor[] consts = current.getClassAnalysed().getDeclaredConstructors();
	for (int i=0; i<consts.length; i++) {
	    boolean ok = true;
	    // A member is kept only if every group accepts it. After the first rejection, && skips the
	    // remaining groups. With no groups, every member is kept.
	    for (Iterator e = groupSearch.iterator(); e.hasNext();) {
		GroupCriterion group = (GroupCriterion) e.next();
		// One failing evaluation aborts the whole search and drops the partial results.
		try {
		    ok = ok && group.evaluateCriterion(consts[i]);
		} catch (SearchEngineException ex) {
		    System.err.println(ex);
		    ex.printStackTrace();
		    throw new SearchEngineException("An internal error in the search occur : aborting");
		}
	    }
	    if (ok)
		results.add(consts[i]);
	}

	//extraction des fields
	Field[] fields = current.getClassAnalysed().getDeclaredFields();
	for (int i=0; i<fields.length; i++) {
	    boolean ok = true;
	    for (Iterator e = groupSearch.iterator(); e.hasNext();) {
		GroupCriterion group = (GroupCriterion) e.next();
		try {
		    ok = ok && group.evaluateCriterion(fields[i]);
		} catch (SearchEngineException ex) {
		    System.err.println(ex);
		    ex.printStackTrace();
		    throw new SearchEngineException("An internal error in the search occur : abborting");
		}
	    }
	    if (ok)
		results.add(fields[i]);
	}

	//extraction des methodes
	
	Method[] methods = current.getClassAnalysed().getDeclaredMethods();
	for (int i=0; i<methods.length; i++) {
	    boolean ok = true;
	    for (Iterator e = groupSearch.iterator(); e.hasNext();) {
		GroupCriterion group = (GroupCriterion) e.next();
		try {
		    ok = ok && group.evaluateCriterion(methods[i]);
		} catch (SearchEngineException ex) {
		    System.err.println(ex);
		    ex.printStackTrace();
		    throw new SearchEngineException("An internal error in the search occur : aborting");
		}
	    }
	    if (ok)
		results.add(methods[i]);
	}
	
	
	return results;
    }	

    //recherche de tous les classifer analyser de l'inspecteur
    private ArrayList searchInspector() throws SearchEngineException {
	ArrayList results = new ArrayList();
	// Each ClassifierAnalyser gets the same per-member test as searchClassifieurAnalyser, and all
	// results go into one list.
	for (Iterator d = this.inspector.getClassifierAnalyserIterator(); d.hasNext();) { //pour chaque classifieurAnalyser
	    ClassifierAnalyser current = (ClassifierAnalyser) d.next();

	    //extraction des constructeurs
	    
	    Constructor[] consts = current.getClassAnalysed().getDeclaredConstructors();
	    for (int i=0; i<consts.length; i++) { //pour chaque constructeur
		boolean ok = true;
		for (Iterator e = groupSearch.iterator(); e.hasNext();) { //pour chaque groupCriterion
		    GroupCriterion group = (GroupCriterion) e.next();
		    try {
			ok = ok && group.evaluateCriterion(consts[i]);
		    } catch (SearchEngineException ex) {
			System.err.println(ex);
			ex.printStackTrace();
			throw new SearchEngineException("An internal error in the search occur : aborting");
		    }
		}
		if (ok) //si tous les criteres recherchés sont ok
		    results.add(consts[i]);
	    }

	    //extraction des fields
	    Field[] fields = current.getClassAnalysed().getDeclaredFields();
	    for (int i=0; i<fields.length; i++) {
		boolean ok = true;
		for (Iterator e = groupSearch.iterator(); e.hasNext();) {
		    GroupCriterion group = (GroupCriterion) e.next();
		    try {
			ok = ok && group.evaluateCriterion(fields[i]);
		    } catch (SearchEngineException ex) {
			System.err.println(ex);
			ex.printStackTrace();
			throw new SearchEngineException("An internal error in the search occur : abborting");
		    }
		}
		if (ok) 
		    results.add(fields[i]);
	    }

	    //extraction des methodes
		
	    Method[] methods = current.getClassAnalysed().getDeclaredMethods();
	    for (int i=0; i<methods.length; i++) {
		boolean ok = true;
		for (Iterator e = groupSearch.iterator(); e.hasNext();) {
		    GroupCriterion group = (GroupCriterion) e.next();
		    try {
			ok = ok && group.evaluateCriterion(methods[i]);
		    } catch (SearchEngineException ex) {
			System.err.println(ex);
			ex.printStackTrace();
			throw new SearchEngineException("An internal error in the search occur : aborting");
		    }
		}
		    
		if (ok)
		    results.add(methods[i]);
	    }
	}
	return results;
    }	

    /**
     * Returns the live list, not a copy. The front end builds one panel per group from it.
     */
    public ArrayList getGroupSearch () {
	return this.groupSearch;
    }
}
