/*
 * Wraps one reflected constructor. On creation it converts each parameter type into a TypeClass
 * through the owning ClassifierAnalyser's formatParametre and records the modifiers. getFullName
 * then builds a source-like signature from those values and the declared exception types.
 */
package ter.API;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public class ConstructorAnalyser {

    /** le constructeur associe a l'instance courante. */
    private Constructor constructor;

    /** la liste de classes correspondant aux types des parametres formels */
    private TypeClass[] listTypeClass;

    /** le modifier associe au constructeur. */
    private int modifier;

    private ClassifierAnalyser classifierAnalyser;

    /**
     * constructeur de la classe
     * @param c : un objet de type Constructor
     */
    public ConstructorAnalyser(Constructor c, ClassifierAnalyser generator) {
        this.constructor = c;
	Class args[] = this.constructor.getParameterTypes();
        this.listTypeClass = new TypeClass[args.length];
	this.classifierAnalyser = generator;
        for (int i = 0; i < args.length; i ++)
            this.listTypeClass[i] = this.classifierAnalyser.formatParametre(args[i]);
        this.modifier = this.constructor.getModifiers();
    }

    public String getStringModifier() {
        return Modifier.toString(this.modifier);
    }

    public String getFullName() {
        String args = "";
        String excep = "throws ";
        String lastExcep = "";
        int i = 0;
        // The last argument is added after the loop without a trailing comma, so the types int and
        // java.lang.String read "int, java.lang.String".
        if (this.listTypeClass.length > 0) {
            for (i = 0; i <  this.listTypeClass.length - 1; i ++)
                args += this.listTypeClass[i].getName()+", ";
            args += this.listTypeClass[i].getName();
        }

        i = 0;
        Class[] excepT = null;
        excepT = this.constructor.getExceptionTypes();
        if (excepT.length > 0) {
            for (i = 0; i <  excepT.length - 1; i ++)
                try {
                    excep += excepT[i].getName()+", ";
                } catch (Exception e) { System.err.println("ACTUNG ACHTUNG!!!!!");e.printStackTrace(); }
            // The throws clause is added only when at least one exception is declared; otherwise
            // the signature ends after the closing parenthesis.
            lastExcep = excep + excepT[i].getName();
            return this.getStringModifier()+" "+this.constructor.getName()+"("+args+") "+lastExcep;
        }
        return this.getStringModifier()+" "+this.constructor.getName()+"("+args+") ";
    }

    public Constructor getConstructor() {
        return this.constructor;
    }

    public TypeClass[] getListTypeClass() {
        return this.listTypeClass;
    }

}
