package ter.API;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Builds, at construction, reflective views of one class or interface: its declared constructors,
 * fields and methods, its superclass chain or superinterfaces, and its numbered anonymous inner
 * classes. Analysers for related types are obtained through the inspector.
 */
public class ClassifierAnalyser {
    /** la classe surveillee par cette instance */
    private Class classAnalysed;

    private Inspector inspector;

    /** le package de la classe surveillee par cette instance */
    private Package classPackage;

    /** le modifier associe a la classe */
    private int classModifiers;

    /**
     * l'ensemble des classes internes.
     * cet ensemble est initialise avec une valeur nulle.
     */
    private Class[] internalClasses = null;

    /**
     * la liste des constructeurs associes a la classe surveillee par l'instance
     * courante.
     * cette liste est initialise avec une valeur nulle.
     */
    private ConstructorAnalyser[] constructor = null;

    /**
     * la liste des champs que declare la classe.
     * cette liste est initialisee avec une valeur nulle.
     */
    private FieldAnalyser[] field = null;

    /**
     * les classes permettant de specifier l'heritage d'une classe
     */
    private ArrayList heritageClasses;

    /**
     * la liste de toutes les methodes que la classe surveillee
     * par cette instance implemente.
     * cette liste est initialisee avec une valeur nulle et ne contient que les methodes
     * qui sont definies dans la classe.
     */
    private MethodAnalyser[] method = null;

    /** la liste des classifieurs hierachiquement au dessus de la classe surveillee */
    private ArrayList heritageClassifier;

    /** la liste de l'ensemble des interface connexe a la classe surveillee */
    private ArrayList allSuperInterfaces;

    /** la liste des classes internes anonymes declarees dans la classe surveillee */
    private ArrayList anonymousInternalClasses;

    /**
     * constructeur de la classe.
     * @param classAnalysed : la classe qui va etre surveille par l'instance courante.
     */
    public ClassifierAnalyser(Class classAnalysed, Inspector inspector) {
        heritageClassifier = new ArrayList();
	allSuperInterfaces = new ArrayList();
	anonymousInternalClasses = new ArrayList();
	heritageClasses = new ArrayList();
        this.classAnalysed = classAnalysed;
        // The inspector must be set before the constructor, field and method analysers are built.
        // They call formatParametre, which loads array element classes through the inspector's
        // main class loader.
        this.inspector = inspector;
        this.classPackage  = this.classAnalysed.getPackage();
        this.classModifiers  = this.classAnalysed.getModifiers();
        this.internalClasses = this.classAnalysed.getDeclaredClasses();
        this.initialiseConstructor();
        this.initialiseField();
        this.initialiseMethod();
	// For an interface only allSuperInterfaces is filled and both heritage lists stay empty. For a
	// class the reverse holds.
	if (this.classAnalysed.isInterface())
	    this.initialiseAllSuperInterfaces(this.classAnalysed);
	else {
	    this.initialiseHeritageClasses();
	    this.initialiseHeritageClassifier();
	}
	this.initialiseAnonymousInternalClasses();
    }

    /** retourne la classe associe a l'instance courante. */
    public Class getClassAnalysed() {
        return this.classAnalysed;
    }

    /** retourne l'ensemble des constructeurs associes a l'instance courante */
    public ConstructorAnalyser[] getConstructor() {
        return this.constructor;
    }

    /** initialise la liste des constructeurs */
    private void initialiseConstructor() {
        Constructor c[] = this.classAnalysed.getDeclaredConstructors();
        this.constructor = new ConstructorAnalyser[c.length];
        for (int i = 0; i < c.length; i ++)
            this.constructor[i] = new ConstructorAnalyser(c[i], this);
    }

    /** retourne le tableau de chanps précédemment calculé*/
    public FieldAnalyser[] getField() {
        return this.field;
    }

    /**
     * initialise la liste des champs de la classe surveillee
     * ATTENTION : les champs calcules sont les champs que DECLARE la classe.
     */
    public void initialiseField() {
        Field f[] = this.classAnalysed.getDeclaredFields();
        this.field = new FieldAnalyser[f.length];
        for (int i = 0; i < f.length; i ++)
            this.field[i] = new FieldAnalyser(f[i], this);
    }

    /** retourne le tableau des methodes declarees dans la classe */
    public MethodAnalyser[] getMethod() {
        return this.method;
    }

    /** initialise la liste des methodes de la classe */
    private void initialiseMethod() {
        Method m[] = this.classAnalysed.getDeclaredMethods();
        this.method = new MethodAnalyser[m.length];
        for (int i = 0; i < m.length; i ++)
            this.method[i] = new MethodAnalyser(m[i], this);
    }

    /**
     * initialise le tableau contenant tous les classifieur situes
     * hierachiquement au dessus de l'instance courante dans l'ordre croissant.
     */
    public void initialiseHeritageClassifier() {
        // Rebuilt from scratch on each call. It starts with this analyser, then holds one analyser
        // per superclass, nearest first, ending with the one for java.lang.Object.
        this.heritageClassifier = new ArrayList();
        this.heritageClassifier.add(this);
        if (!this.classAnalysed.isInterface()) {
            Class tmp = this.classAnalysed;
            Class sup = null;
            while ((sup = tmp.getSuperclass()) != null) {
                ClassifierAnalyser a = this.inspector.getClassifierAnalyser(sup);
                this.heritageClassifier.add(a);
                tmp = sup;
            }
        }
    }


    /**
     * initialise le tableau contenant tous les classes situes
     * hierachiquement au dessus de l'instance courante dans l'ordre croissant.
     */
    public void initialiseHeritageClasses()	{
         // Appends to the existing list without clearing it, so a second call repeats the chain.
         // The order matches heritageClassifier: the class itself, then each superclass up to
         // java.lang.Object.
         this.heritageClasses.add(this.classAnalysed);
        if (!this.classAnalysed.isInterface()) {
           Class tmp = this.classAnalysed;
           Class sup = null;
           while ((sup = tmp.getSuperclass()) != null) {
               this.heritageClasses.add(sup);
               tmp = sup;
           }
        }
    }

    /**
     * retourne le tableau contenant tous les classifieur situes
     * hierachiquement au dessus de l'instance courante dans l'ordre croissant.
     */
    public ArrayList getHeritageClassifier() {
        return this.heritageClassifier;
    }

    /** retourne le Modifier du Classifieur surveillee par cette instance */
    public int getClassModifiers() {
        return this.classModifiers;
    }

    /** retourne le package du Classifieur surveillee par cette instance */
    public Package getClassPackage() {
        return this.classPackage;
    }

    /**
     * formate la classe passee en parametre afin de lui donner un format adequate
     * pour la generation de code java.
     * Formatage genre [[I => int[][]
     * @param cl : la classe a formater.
     */
    public TypeClass formatParametre(Class cl) {
        // For int[][] the name is "[[I", so f counts 2 and the result is "int[][]" with dimension
        // 2. For "[Ljava.lang.String;" f is 1, and the element name between 'L' and ';' is loaded
        // through the inspector's main class loader.
        String name = cl.getName();
        if (name.charAt(0) == '[') {
            int f = 0;
            for (int i = 0; name.charAt(i) == '['; i ++) f += 1;
            switch (name.charAt(f)) {
            case 'Z' : return createTypeClass(f, Boolean.TYPE);
            case 'S' : return createTypeClass(f, Short.TYPE);
            case 'F' : return createTypeClass(f, Float.TYPE);
            case 'D' : return createTypeClass(f, Double.TYPE);
            case 'J' : return createTypeClass(f, Long.TYPE);
            case 'I' : return createTypeClass(f, Integer.TYPE);
            case 'B' : return createTypeClass(f, Byte.TYPE);
            case 'C' : return createTypeClass(f, Character.TYPE);
            case 'L' : try {
                 return createTypeClass(f, this.inspector.getMainClassLoader().loadClass(name.substring(f+1, name.indexOf(";"))));
             } catch (Exception ex) { ex.printStackTrace(System.out); }
            }
            // Reached when the element code is none of the handled ones or the element class could
            // not be loaded. Callers then receive null.
            return null;
        }
        // Non-array types keep their getName form, so nested classes appear with '$'.
        return createTypeClass(0, cl);
    }

    /**
     * Appends one "[]" per dimension to the element class name, e.g. dim 2 with int gives
     * "int[][]".
     */
    public static TypeClass createTypeClass(int dim, Class cl) {
        String mod = "";
        for (int i = 0; i < dim; i ++) mod += "[]";
        String typeName = (cl.getName())+mod;
        return (new TypeClass(typeName, cl, dim));
    }

    /** retourne le nom raccourcie de la chaine entre par formatage */
    public static String shortName(String name) {
        // Keeps the last dot-separated token: "java.util.List" gives "List". A string with no
        // tokens, such as "" or ".", gives null.
        StringTokenizer st = new StringTokenizer(name, ".");
        String classe = null;
        while (st.hasMoreTokens())
            classe = st.nextToken();
        return classe;
    }

    /**
     * This and the following collectors return distinct classes in first-seen order. Duplicates
     * are dropped with indexOf, so each lookup is linear in the list size.
     */
    public ArrayList getMethodsExceptions() {
        ArrayList excep = new ArrayList();
        for (int i = 0; i < this.method.length; i ++) {
            Class e[] = method[i].getMethod().getExceptionTypes();
            for (int j = 0; j < e.length; j ++)
                if (excep.indexOf(e[j]) == -1)
                    excep.add(e[j]);
        }
        return excep;
    }

    public ArrayList getConstructorsParameterType() {
        ArrayList types = new ArrayList();
        for (int i = 0; i < this.constructor.length; i ++) {
            TypeClass param[] = this.constructor[i].getListTypeClass();
            for (int j = 0; j < param.length; j ++)
                if (types.indexOf(param[j].getCl()) == -1)
                    types.add(param[j].getCl());
        }
        return types;
    }

    public ArrayList getConstructorsException() {
        ArrayList excep = new ArrayList();
        for (int i = 0; i < this.constructor.length; i ++) {
            Class e[] = this.constructor[i].getConstructor().getExceptionTypes();
            for (int j = 0; j < e.length; j ++)
                if (excep.indexOf(e[j]) == -1)
                    excep.add(e[j]);
        }
        return excep;
    }

    public ArrayList getTypeField() {
        ArrayList lType = new ArrayList();
        for (int i = 0; i < this.field.length; i ++) {
            Class f = this.field[i].getTypeClass().getCl();
            if (lType.indexOf(f) == -1) lType.add(f);
        }
        return lType;
    }

    public ArrayList getMethodsParameterType() {
        ArrayList types = new ArrayList();
        for (int i = 0; i < this.method.length; i ++) {
            TypeClass param[] = this.method[i].getListTypeClass();
            for (int j = 0; j < param.length; j ++)
                if (types.indexOf(param[j].getCl()) == -1)
                    types.add(param[j].getCl());
        }
        return types;
    }

    public ArrayList getMethodReturnType() {
        ArrayList types = new ArrayList();
        for (int i = 0; i < this.method.length; i ++) {
            Class c = this.method[i].getReturnType().getCl();
            if (types.indexOf(c) == -1) types.add(c);
        }
        return types;
    }

    private void initialiseAllSuperInterfaces(Class cl) {
	// Walks depth-first and adds each superinterface the first time it is met. A shared ancestor
	// is walked again from each path but listed once. The recursion ends because interface
	// hierarchies cannot be cyclic.
	if (cl.getInterfaces().length != 0) {
	    for (int i =0; i < cl.getInterfaces().length; i ++) {
		if (this.allSuperInterfaces.indexOf(cl.getInterfaces()[i]) == -1)
		    this.allSuperInterfaces.add(cl.getInterfaces()[i]);
		initialiseAllSuperInterfaces(cl.getInterfaces()[i]);
	    }
	}
    }

    public ArrayList getAllSuperInterfaces() {
        return this.allSuperInterfaces;
    }

    public ClassifierAnalyser[] getAllSuperInterfacesClassifier() {
	// Same order as getAllSuperInterfaces, with each entry coming from the inspector. It is empty
	// for classes, since allSuperInterfaces is filled only for interfaces.
	ClassifierAnalyser tmp[] = new ClassifierAnalyser[this.allSuperInterfaces.size()];
	for (int i = 0; i < this.allSuperInterfaces.size(); i ++)
	    tmp[i] = this.inspector.getClassifierAnalyser((Class)this.allSuperInterfaces.get(i));
	return tmp;
    }

    /**
     * retourne l'ensemble des classes internes declarees
     * dans la classe courante.
     */
    public Class[] getInternalClasses() {
        // The constructor already fills this field, so this lookup only runs if it is null.
        if (this.internalClasses == null)
            this.internalClasses = classAnalysed.getDeclaredClasses();
        return this.internalClasses;
    }

    /**
     * retourne le nom raccourcie de la classe entre en parametre
     * @param cl : la classe dont on veut extraire le nom.
     */
    public static String nameInternalClass(Class cl) {
        // Keeps the text after the last '$': "a.Outer$Inner" gives "Inner". A name without '$'
        // comes back whole.
        StringTokenizer st = new StringTokenizer(cl.getName(), "$");
        String nom = "";
        while (st.hasMoreTokens())
            nom = st.nextToken();
        return nom;
    }

    public static String  modifierToString(Class cl) {
        return Modifier.toString(cl.getModifiers());
    }

    public ClassifierAnalyser[] getInterfacesClassifier() {
        // Only the interfaces the class names directly, in declaration order. Inherited ones are
        // not included.
        ClassifierAnalyser tmp[] = new ClassifierAnalyser[this.classAnalysed.getInterfaces().length];
        for(int i = 0; i < this.classAnalysed.getInterfaces().length; i ++) {
            tmp[i] = this.inspector.getClassifierAnalyser(this.classAnalysed.getInterfaces()[i]);
        }
        return tmp;
    }

    public String modifierToString() {
        return Modifier.toString(this.classAnalysed.getModifiers());
    }

    public String getCompleteName() {
        String tmp ="";
        // Interfaces get no keyword here, only their name.
        if (!this.classAnalysed.isInterface())
            tmp += "class "+this.classAnalysed.getName();
        else
            tmp += this.classAnalysed.getName();
        return tmp;
    }

    public String fullName() {
        String clas =" class ";
        String ext = " extends ";
        if (this.classAnalysed.isInterface()) {
            clas = " ";
        }
        return this.modifierToString()+clas+this.classAnalysed.getName();
    }


    public String toString() {
        // Class.toString already starts with "class " or "interface ". The loops put ", " after
        // every name but the last, so with interfaces A and B the text ends "extends A, B" for an
        // interface or "implements A, B" for a class.
        String tmp = this.modifierToString()+" "+this.classAnalysed.toString();
	if (this.classAnalysed.isInterface()) {
            if (this.classAnalysed.getInterfaces().length > 0) {
		tmp += " extends ";
		int i = 0;
		for (i = 0; i < this.classAnalysed.getInterfaces().length - 1; i ++) {
                    tmp += this.classAnalysed.getInterfaces()[i].getName()+", ";
		}
		tmp += this.classAnalysed.getInterfaces()[i].getName();
            }
        } else {
	    // Among classes only java.lang.Object has no superclass, so it gets no extends clause.
	    if (this.classAnalysed.getSuperclass() != null) {
		tmp += " extends "+this.classAnalysed.getSuperclass().getName();
	    }
            if (this.classAnalysed.getInterfaces().length > 0) {
		tmp += " implements ";
		int i = 0;
		for (i = 0; i < this.classAnalysed.getInterfaces().length - 1; i ++) {
                    tmp += this.classAnalysed.getInterfaces()[i].getName()+", ";
		}
		tmp += this.classAnalysed.getInterfaces()[i].getName();
            }
	}
	return tmp;
    }

    /** charge les classes Nom$1, Nom$2, ... jusqu'au premier echec de chargement */
    public void initialiseAnonymousInternalClasses() {
	// Probes Name$1, Name$2, ... and stops at the first name that fails to load, so a gap in the
	// numbering hides every later class. For a class of the bootstrap loader, getClassLoader
	// returns null and the resulting exception also ends the loop, leaving the list empty.
	Class cl = null;
	int i = 1;
	try {
	    while (true) {
		cl = this.classAnalysed.getClassLoader().loadClass(this.classAnalysed.getName()+"$"+i);
		this.anonymousInternalClasses.add(cl);
		i += 1;
	    }
	} catch (Exception e) { return; }
    }

    public ArrayList getAnonymousInternalClasses() {
	return this.anonymousInternalClasses;
    }

    //retourne la liste des methodes redefines dans la classe head
    public ArrayList getMethodRedefinedInClass(Class head) {
        // Returns methods declared in head, not in this class, whose name, modifiers, return type
        // and parameter types equal those of a method declared here. A failure on one method is
        // reported and the loop moves on.
        Method h = null;
        ArrayList c = new ArrayList();
        for (int i = 0; i < this.method.length; i ++) {
            try {
                Method m = null;
                m = this.method[i].getMethod();
                h = null;
                if ((h = this.getMethod(m.getName(), m.getParameterTypes(), head, m.getReturnType(), m.getModifiers())) != null)
                    c.add(h);
            } catch (Exception e) {
                System.err.println("error in method getMethodRedefinedInClass in class ClassifierAnalyser");
                e.printStackTrace();
            }
        }
        return c;
    }

    public Method getMethod(String name, Class types[], Class head, Class returnType, int modifier) {
        // Only methods declared directly in head are searched. Modifiers must be identical, so a
        // public method does not match a protected one with the same signature. Types are compared
        // with !=, so same-named classes from different loaders never match.
        Method h[] = head.getDeclaredMethods();
        for (int i = 0; i < h.length; i ++) {
            if (h[i].getName().compareTo(name) == 0){
                if (h[i].getModifiers() != modifier) continue;
                if (h[i].getReturnType() != returnType) continue;
                Class hargs[] = h[i].getParameterTypes();
                // The zero-parameter case would also pass the general check below; this only
                // returns early.
                if ((hargs.length == types.length) && (hargs.length == 0)) {
                    return h[i];
                }
                if (hargs.length == types.length) {
                    boolean same = true;
                    for (int j = 0; j < types.length; j ++) {
                        if (types[j] != hargs[j]) { same = false; break; }
                    }
                    if (same) return h[i];
                }
            }
        }
        return null;
    }

    public ArrayList getHeritageClasses() {
        return this.heritageClasses;
    }
}
