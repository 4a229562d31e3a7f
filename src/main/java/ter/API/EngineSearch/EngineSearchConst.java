package ter.API.EngineSearch;

/**
 * YES, NOT and DONTMIND are criterion states. AND and OR are logical links. The setters reject
 * values from the wrong set.
 */
public class EngineSearchConst {

    //Les constantes du moteur de recherche
    public static final int YES = 1;
    public static final int NOT = 2;
    public static final int DONTMIND = 3;

    public static final int AND = 4;
    public static final int OR = 5;

    protected static final int ERROR_CHANGING_STATE = 1000;

    /*la structure se résume donc comme suit :

      on a la possibilité de créer n types de groupes,
      chaque groupe possede un ou plusieurs Criteres
      on a donc :
      1.criteres
      2.groupes de criteres
      3.ensemble de groupes
    */

}
