/*
 * Maps a member kind plus Java modifier bits to a preloaded icon. The static initializer loads
 * each image from the classpath under a key made by OR-ing the masked kind with the masked
 * modifiers, and every public getter rebuilds the same key to look the icon up. Kind bits start at
 * 0x010000, above all the modifier bits, so the two parts of a key never overlap.
 */
package ter.GUI.util;

import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconBank {
    public static int FIELD = 0x010000;
    public static int METHOD = 0x020000;
    public static int CONSTRUCTOR = 0x040000;
    public static int CLASSIFIER = 0x100000;
    private static int STATIC = 0x000008;
    /**
     * Package access has no bit of its own, so it is the case where no access bit is set.
     */
    private static int PACKAGE = 0x000000;
    private static int PRIVATE = 0x000002;
    private static int PROTECTED = 0x000004;
    private static int INTERFACE = 0x000200;
    private static int PUBLIC = 0x000001;
    /**
     * The masks drop bits with no icon of their own, such as final (0x10): a public static final
     * method, 0x19, masks to 0x09, giving key 0x020009 and the same icon as a public static
     * method.
     */
    private static int TYPE_MASK = FIELD | METHOD | CONSTRUCTOR | CLASSIFIER;
    private static int MODIFIER_MASK = STATIC | PRIVATE | PROTECTED| PUBLIC | INTERFACE;
    private static Hashtable allIcons = new Hashtable();
    private static String imgRep = "/imgs/";

    public IconBank() {
    }

    /**
     * Calling this forces the class to initialize, which runs the static block and loads every
     * image ahead of first use.
     */
    public static void load(){}


    static{
    	
        // first the variables
        setIcon(FIELD, PRIVATE, imgRep + "variablePrivate.gif");
        setIcon(FIELD, PROTECTED, imgRep + "variableProtected.gif");
        setIcon(FIELD, PACKAGE, imgRep + "variablePackage.gif");
        setIcon(FIELD, PUBLIC, imgRep + "variablePublic.gif");
        // static ones
        setIcon(FIELD, PRIVATE | STATIC, imgRep + "variableStPrivate.gif");
        setIcon(FIELD, PROTECTED | STATIC, imgRep + "variableStProtected.gif");
        setIcon(FIELD, PACKAGE | STATIC, imgRep + "variableStPackage.gif");
        setIcon(FIELD, PUBLIC | STATIC, imgRep + "variableStPublic.gif");


        // now the methods
        setIcon(METHOD, PRIVATE, imgRep + "methodPrivate.gif");
        setIcon(METHOD, PROTECTED, imgRep + "methodProtected.gif");
        setIcon(METHOD, PACKAGE, imgRep + "methodPackage.gif");
        setIcon(METHOD, PUBLIC, imgRep + "methodPublic.gif");
        // static ones
        setIcon(METHOD, PRIVATE | STATIC, imgRep + "methodStPrivate.gif");
        setIcon(METHOD, PROTECTED | STATIC, imgRep + "methodStProtected.gif");
        setIcon(METHOD, PACKAGE | STATIC, imgRep + "methodStPackage.gif");
        setIcon(METHOD, PUBLIC | STATIC, imgRep + "methodStPublic.gif");



        /* now the constructors */
        setIcon(CONSTRUCTOR, PRIVATE, imgRep + "constructorPrivate.gif");
        setIcon(CONSTRUCTOR, PROTECTED, imgRep + "constructorProtected.gif");
        setIcon(CONSTRUCTOR, PACKAGE, imgRep + "constructorPackage.gif");
        setIcon(CONSTRUCTOR, PUBLIC, imgRep + "constructorPublic.gif");


        /* now the classifiers */
        setIcon(CLASSIFIER, 0, imgRep + "class.gif");
        setIcon(CLASSIFIER, INTERFACE, imgRep + "interface.gif");



    }




    /**
     * Returns null for any combination that no setIcon call registered, for instance a constructor
     * with the static bit.
     */
    private static Icon getIcon(int type, int modifiers) {
        type = (type & TYPE_MASK);
        modifiers = (modifiers & MODIFIER_MASK);
        Integer i = new Integer((type | modifiers));

        return (Icon) allIcons.get(i);
    }

    private static void setIcon(int type, int modifiers, String image) {
        type = (type & TYPE_MASK);
        modifiers = (modifiers & MODIFIER_MASK);
        // The leading slash makes the resource path absolute from the classpath root rather than
        // relative to this package.
        ImageIcon I = new ImageIcon(IconBank.class.getResource(image));
        Integer i = new Integer((type | modifiers));

        allIcons.put(i, I);
    }

    public static Icon getClassIcon() {
        return getIcon(CLASSIFIER, 0);
    }

    public static Icon getInterfaceIcon() {
        return getIcon(CLASSIFIER, INTERFACE);
    }

    /**
     * Only the interface bit is kept, so every class gets the class icon whatever its access:
     * 0x201 gives the interface icon and 0x001 the class icon.
     */
    public static Icon getClassifierIcon(int modifiers) {
        return getIcon(CLASSIFIER, (modifiers & INTERFACE));
    }

    public static Icon getMethodIcon(int modifiers) {
        return getIcon(METHOD, modifiers);
    }

    public static Icon getFieldIcon(int modifiers) {
        return getIcon(FIELD, modifiers);
    }

    public static Icon getConstructorIcon(int modifiers) {
        return getIcon(CONSTRUCTOR, modifiers);
    }



}
