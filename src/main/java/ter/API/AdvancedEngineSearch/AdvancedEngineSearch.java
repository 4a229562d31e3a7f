package ter.API.AdvancedEngineSearch;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import ter.API.AdvancedEngineSearch.Parser.AdvSearchParser;
import ter.API.AdvancedEngineSearch.Parser.ParseException;
import ter.API.ClassifierAnalyser;
import ter.API.EngineSearch.Criterion;
import ter.API.EngineSearch.EngineSearchConst;
import ter.API.EngineSearch.SearchEngineException;
import ter.API.Inspector;
import ter.util.Tree;

/**
 * gère les recherches décomposées et booléennes.
 */

public class AdvancedEngineSearch
{
    /**
     * the table of criterions
     */
    private Hashtable criterionList;


    private Inspector inspector = null;
    private ClassifierAnalyser classifier = null;
    private AdvSearchParser parser;

    /**
     * <P>The type of the search :
     * 1  for a classifier search<BR>
     * 0  for an inspector search
     * </p>
     */
    private int TYPE_OF_SEARCH = -1;

    private Tree exprTree = new Tree();
    private String emptyExpression="";
   
    /**
     * Inspector mode: search() will walk every classifier the inspector has loaded.
     */
    public AdvancedEngineSearch(Inspector inspector)
    {
        this.inspector = inspector;
        this.criterionList = new Hashtable();
        TYPE_OF_SEARCH = 0;
        // The parser is built once over empty input, so setExpression only has to ReInit it with
        // each new text.
        parser = new AdvSearchParser(new ByteArrayInputStream(emptyExpression.getBytes()));
    }


    /**
     * Classifier mode: search() only looks at the members of this one class.
     */
    public AdvancedEngineSearch(ClassifierAnalyser classifier)
    {
        this.classifier = classifier;
        this.criterionList = new Hashtable();
        TYPE_OF_SEARCH = 1;
        parser = new AdvSearchParser(new ByteArrayInputStream(this.emptyExpression.getBytes()));
    }

    public void setInspector(Inspector inspector)
    {
        this.inspector = inspector;
        this.TYPE_OF_SEARCH = 0;
    }

    public void setClassifierAnalyser(ClassifierAnalyser classifier)
    {
        this.classifier = classifier;
        this.TYPE_OF_SEARCH = 1;
    }


    /**
     * Permet d'ajouter un  criterion dans la liste de critères dont dispose le moteur de recherche.
     * Note : si le critère existe déjà (c'est à dire un critère avec le même nom, il sera écrasé);
     *
     * @param crit:le critère à ajouter
     */
    public void addCriterion(Criterion crit)
    {
        // If marking the criterion as used fails, the error is only printed and the criterion is
        // still stored.
        try{crit.setUseCriterion(EngineSearchConst.YES);}
        catch(SearchEngineException e){System.err.println(e.getMessage()); System.err.println("Error in addCriterion");}
        // Keyed by name, so a criterion with the same name replaces the earlier one.
        criterionList.put(crit.getName(), crit);
    }

    /**
     * @return the table of criterions, keyed by their names
     */
    public Hashtable getCriterion()
    {
        return criterionList;
    }

    /**
     * retourne si le critère existe ou pas dans la liste
     *
     * @param crit : le critère à chercher
     * @return true si le critère est dans la liste sinon false
     */
    public boolean checkCriterion(Criterion crit)
    {
        return (criterionList.get(crit.getName()) == null) ? false : true;
    }

    /**
     * returns if the corresponding criterion in the tree  exists or not
     *
     * @param strCriterion : the name of the criterion
     * @return true if a criterion with this name is in the list
     */
    public boolean checkCriterion(String strCriterion)
    {
        return (criterionList.get(strCriterion) == null) ? false : true;
    }


    /**
     * The tree is kept only if every leaf names a stored criterion, so add criteria before setting
     * the expression.
     */
    public void setExpressionTree(Tree tmpTree) throws Exception
    {
        if(is_ValidateTree(tmpTree))
        {
            this.exprTree = tmpTree;
        }
        else
        {
            throw new Exception("The tree in setExpressionTree is not valid..!!");
        }
    }


    public void setExpression(String expression) throws ParseException
    {
        Tree tmpTreeAnalysed = new Tree();
        if(expression != null && expression.compareTo("") != 0)
        {
            // ReInit must come before Start: Start is called on the class and parses the input
            // given here.
            parser.ReInit(new ByteArrayInputStream(expression.getBytes()));
            tmpTreeAnalysed = AdvSearchParser.Start();
            if(tmpTreeAnalysed != null)
            {
                try
                {
                    setExpressionTree(tmpTreeAnalysed);
                }
                catch(Exception e)
                {
                    System.err.println(e.getMessage());
                    System.err.println("Aborting the setting of the expression tree.");
                    // An invalid tree is reported as a ParseException, and the previous expression
                    // tree stays in place.
                    throw new ParseException(e.getMessage());
                }
            }
            else
            {
                // A null parse result is only printed, and the previous expression tree stays in
                // place.
                System.err.println("Erreur : tmpTreeAnalysed vaut null : cause erreur dans l'analyse");
            }
        }
        else
        {
            // an empty expression : the empty tree, as on the first search
            this.exprTree = tmpTreeAnalysed;
        }
    }


    /**
     * Checks the expression tree currently held.
     */
    protected boolean is_ValidateTree()
    {
        return is_ValidateTree(exprTree);

    }


    /**
     * Only leaves are checked against the criterion table; inner nodes are not checked here, and
     * evaluateTree rejects unknown operators. An empty tree is valid, and any error during the
     * walk counts as invalid.
     */
    private boolean is_ValidateTree(Tree e)
    {
        boolean isLeft = true, isRight = true;
        try
        {
            if(e.is_empty()) return true;
            if(e.is_leaf()) return checkCriterion(e.getValue());
            if(e.getLeftChild() != null) isLeft = is_ValidateTree(e.getLeftChild());
            if(e.getRightChild() != null) isRight = is_ValidateTree(e.getRightChild());
            return isLeft && isRight;
        }
        catch(Exception e2)
        {
            System.out.println(e2.getMessage());
            System.err.println("is_ValidateTree : Error during validation(semantic) of the tree in the Advanced search : aborting"
            );
            return false;
        }
    }


    /**
     * evalue l'arbre d'expression à valider
     *
     * @param e  : arbre d'expression à valider
     * @param cl : membre à valider
     * @return true si l'expression de l'arbre est validée par le membre, false sinon ou en cas d'erreur
     */
    public boolean evaluateTree(Tree e, Member cl) throws Exception, NullPointerException
    {
        // A missing child leaves its side true, which is what NOT relies on below.
        boolean isLeft = true, isRight = true;

        try
        {
            // An empty expression matches every member.
            if(e.is_empty()) return true;
            // A leaf whose name is not in the criterion table raises an exception, which the catch
            // below turns into false.
            if(e.is_leaf()) return ((Criterion) criterionList.get(e.getValue())).isCriterionValid(cl);
            if(e.getLeftChild() != null) isLeft = evaluateTree(e.getLeftChild(), cl);
            if(e.getRightChild() != null) isRight = evaluateTree(e.getRightChild(), cl);
            if(e.getValue().compareTo("AND") == 0)
            {
                if(e.getLeftChild() != null && e.getRightChild() != null)
                {
                    return isLeft && isRight;
                }
                else
                {
                    // This exception and the others thrown in this block are caught below, so
                    // callers get false, not an exception.
                    throw new NullPointerException("exception AND have a null child !!");
                }
            }
            else if(e.getValue().compareTo("OR") == 0)

            {
                if(e.getLeftChild() != null && e.getRightChild() != null)
                {
                    return isLeft || isRight;
                }
                else
                {
                    throw new NullPointerException("exception OR have a null child !!");
                }
            }
            else if(e.getValue().compareTo("NOT") == 0)
            {
                // With only one child, the absent side stays true, so the result is the negation
                // of the child that is present.
                return !isLeft || !isRight;
            }
            else
            {   //On ne doit jamais passer par là
                throw new Exception("AdvancedEngineSearch : unknow keyword : " + e.getValue());
            }
        }
        catch(Exception e2)
        {
            System.err.println("Error during validation of the tree in the Advanced search : aborting");
            System.out.println(e2.getMessage());
            return false;
        }
    }


    /**
     * An unknown type gives an empty list, not null.
     */
    public ArrayList search()
    {
        ArrayList resultList = new ArrayList();
        if(TYPE_OF_SEARCH == 1)
        {
            resultList = classifierSearch();
        }
        else if(TYPE_OF_SEARCH == 0)
        {
            resultList = inspectorSearch();
        }
        else
        {
            System.err.println("bad type of serach");
        }

        return resultList;
    }


    /**
     * <P>This method runs the search of the ClassifierAnalyser assigned to the AdvancedEngineSearch instance
     *
     * @return Arraylist of Members which fullfill the search criterion
     */
    private ArrayList classifierSearch()
    {
        // Only members declared by the class itself are tested, not inherited ones. Results come
        // as constructors, then fields, then methods.
        ArrayList resultList = new ArrayList();


        checkMember(classifier.getClassAnalysed().getDeclaredConstructors(), resultList);

        checkMember(classifier.getClassAnalysed().getDeclaredFields(), resultList);

        checkMember(classifier.getClassAnalysed().getDeclaredMethods(), resultList);


        return resultList;
    }

    /**
     * <P>This method is used to loop on an array of members and to add a member to the arraylist
     * when it matches the criteria. These arrays can be the methods, the fields or the constructors of a class</p>
     *
     * @param tabMember  : An array of members to loop on. These array can be methods array, fields array or constructors array
     * @param resultList : A List of member containing all members which match with the search criteria
     */
    private void checkMember(Member[] tabMember, ArrayList resultList)
    {
        try
        {
            // An exception stops the loop, so the rest of this array is skipped but members
            // already added are kept.
            for(int i = 0; i < tabMember.length; i++)
            {
                if(evaluateTree(this.exprTree, tabMember[i]))
                {
                    resultList.add(tabMember[i]);
                }
            }
        }
        catch(NullPointerException e)
        {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
        catch(Exception e)
        {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * <P>This method use a classifier search described by an advanced search expression to extract a list of all
     * members of all classes found in the inspector assigned to this AdvancedEngineSearch instance</p>
     *
     * @return the members of all classifiers of the inspector which match the search criteria
     */
    private ArrayList inspectorSearch()
    {
        ArrayList resultList = new ArrayList();

        // Hashtable values come in no fixed order, so the order of the combined result can change
        // between runs.
        for(Iterator iterator = inspector.getClassifierAnalyserIterator(); iterator.hasNext();)
        {
            // Overwrites the classifier field, which afterwards points to the last classifier
            // visited.
            classifier = (ClassifierAnalyser) iterator.next();
            ArrayList lstMemberForClassifier = classifierSearch();
            resultList.addAll(lstMemberForClassifier);
        }
        return resultList;
    }


}
