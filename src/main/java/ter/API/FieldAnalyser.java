/*
 * Describes one reflected field for printing. The constructor records the field's modifiers,
 * converts its type into a TypeClass through the owning ClassifierAnalyser, and reads the current
 * value when the field is static. getFullName and getValue recompute that value on every call for
 * static fields, so the text shows the field's state at the time of the call. Instance fields
 * carry no value and print as a bare declaration.
 */
package ter.API;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * cette classe permet de surveiller un champs, de le caracteriser
 * plus en detail.
 *
  */
public class FieldAnalyser {

    /** le champs. */
    private Field field;

    /** la valeur d'un champs si celui-ci est statique. */
    private Object value;

    /** le modifier de(s) (l')objet(s) que represente le champs de l'objet. */
    private int modifier;

    /** le type name du champs represente par l'instance */
    private TypeClass typeClass;

    /** le nom complet du champs. */
    private String fullName;

    private ClassifierAnalyser classifierAnalyser;

    /**
     * constructeur de la classe.
     * @param f : le champs que va representer l'objet courant.
     */
    public FieldAnalyser(Field f, ClassifierAnalyser gen) {
        super();
        this.value = null;
        // This lets later reads of private static fields succeed. If access is refused it returns
        // false, and the read in computeValue then throws and is caught there.
        f.trySetAccessible();
        this.field = f;
        this.classifierAnalyser = gen;
        this.modifier = f.getModifiers();
        this.typeClass = this.classifierAnalyser.formatParametre(f.getType());
        // Only static fields can be read without an instance, so the value stays null for all
        // other fields.
        if (this.isStatic())
            this.computeValue();
    }

    public String getFullName() {
        if (!this.isStatic())
            return this.getStringModifier()+" "+this.getTypeName()+" "+this.field.getName()+"; ";
        else {
            this.computeValue();
            return this.getStringModifier()+" "+this.getTypeName()+" "+this.field.getName()+" = "+this.value+"; ";
        }
    }

    public String getStringModifier() {
        return Modifier.toString(this.modifier);
    }

    public boolean isStatic() {
        return Modifier.isStatic(this.modifier);
    }

    public String getName() {
        return this.field.getName();
    }

    public String getTypeName() {
        return this.typeClass.getName();
    }

    /**
     * For a primitive, the type name picks the getter. int, double, float and long values are
     * boxed, while char, boolean, short and byte are stored as strings: a static int 3 gives
     * Integer 3 and a static boolean true gives "true". The object argument is ignored for static
     * fields, so the field itself can be passed.
     */
    public void computeValue() {
        if (field.getType().isPrimitive() == true) {
            Class c = field.getType();
            try {
                if (c.getName().compareTo("int") == 0 )
                    this.value = new Integer(field.getInt(this.field));
                else if (c.getName().compareTo("double") == 0)
                    this.value = new Double(field.getDouble(this.field));
                else if (c.getName().compareTo("float") == 0)
                    this.value = new Float(field.getFloat(this.field));
                else if (c.getName().compareTo("long") == 0)
                    this.value = new Long(field.getLong(this.field));
                else if (c.getName().compareTo("char") == 0)
                    this.value = Character.toString(field.getChar(this.field));
                else if (c.getName().compareTo("boolean") == 0)
                    this.value = Boolean.toString(field.getBoolean(this.field));
                else if (c.getName().compareTo("short") == 0)
                    this.value = Short.toString(field.getShort(this.field));
                else if (c.getName().compareTo("byte") == 0)
                    this.value = Byte.toString(field.getByte(this.field));
                else
                    this.value = "PRIMITIVE TYPE UNKNOWN";
            } catch (Exception e) { e.printStackTrace(); this.value = "TYPE PRIMITIF INCONNU .... 2";}
        }
        else {
            // For a reference type, only Strings keep their content, wrapped in double quotes so
            // that hello prints as "hello" in getFullName. Any other non-null object becomes the
            // text unknown value, and null stays null.
            Object o = null;
            try {
                o = this.field.get(null);
                if (o == null)
                    this.value = null;
                else if ((o != null) && (this.field.getType().getName().compareTo("java.lang.String") != 0))
                    this.value = "unknown value";
                else if ((o != null) && (this.field.getType().getName().compareTo("java.lang.String") == 0))
                    this.value = "\""+o.toString()+"\"";
            } catch (Exception e) { e.printStackTrace(); this.value = "EERRREUR BUG SYSTEM"; }
        }
    }

    public String toString() {
	return "toto";
    }

    public Field getField() {
        return this.field;
    }

    public int getModifier() {
        return this.modifier;
    }

    public TypeClass getTypeClass() {
        return this.typeClass;
    }

    public Object getValue() {
	if (this.isStatic())
	    this.computeValue();
        return this.value;
    }
}
