package ter.API;

/**
 * encapsulates a class and his name. This class makes easier the management
 * of the arrays of any dimensions.
 * For example, a two-dimensional array of int will be stored as a class with name int[][] and
 * with a class int, and a dimension of 2.
 */
public class TypeClass
{
    private String name;
    private Class cl;
    private int dimension;

    /**
     * Constructor of TypeClass.
     *
     * @param name      : the name, for example int[][]
     * @param cl        : the intern class, for the example int
     * @param dimension : the dimension of the array, for the example 2.
     */
    public TypeClass(String name, Class cl, int dimension)
    {
        this.name = name;
        this.cl = cl;
        this.dimension = dimension;
    }

    public Class getCl()
    {
        return cl;
    }

    public boolean isArray()
    {
        // Any nonzero dimension counts as an array; 0 means a plain type.
        return (dimension == 0) ? false : true;
    }

    public int getDimension()
    {
        return dimension;
    }

    public String getName()
    {
        return name;
    }
}
