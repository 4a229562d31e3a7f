/*
 * A panel that shows a list of reflection `Member` objects as a tree in a scroll pane, drawn by
 * `TreeCellRendererResultSearchView`. The root reads "No result found" for an empty list and
 * "resultSearch" otherwise. Under it, `buildHiearchy` adds one node per consecutive run of members
 * sharing a declaring class, then one node per consecutive run of the same member-kind name, then
 * one leaf per member.
 */
package ter.GUI.search;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.lang.reflect.Member;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;

import ter.API.ClassifierAnalyser;

public class ResultSearch extends JPanel{
    ArrayList listResultMember;
    private DefaultMutableTreeNode racine;
    private JTree resultTree = new JTree();
    private TreeCellRendererResultSearchView tcrrsv = new TreeCellRendererResultSearchView();
    private JScrollPane jScrollPane;
    private BorderLayout borderLayout1 = new BorderLayout();
    private Border border1;
    
    public ResultSearch(ArrayList listResMember){
        listResultMember = listResMember;
        
        //builder Tree
         String s="";
         // The list must not be null: `isEmpty` is called here, before `buildHiearchy`'s own null
         // check.
         if(listResMember.isEmpty()){
             s = "No result found";
         }else {
             s = "resultSearch";
         }
        racine = new DefaultMutableTreeNode(s);
        // Replaces the `JTree` made in the field initializer, so the renderer is set on this new
        // tree.
        resultTree = new JTree(racine);
        resultTree.setCellRenderer(tcrrsv);
        buildHiearchy(listResultMember);
        
    	try {
            jbInit();
            
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    
    private void jbInit() throws Exception {
        jScrollPane = new JScrollPane(resultTree);
        border1 = BorderFactory.createCompoundBorder
                (BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140)),
                BorderFactory.createEmptyBorder(5,5,5,5));
        // The scroll pane's border is removed, and the bevelled compound border goes on the panel
        // itself.
        jScrollPane.setBorder(null);
        jScrollPane.setPreferredSize(new Dimension(400, 300));
        this.setLayout(borderLayout1);
        this.setBackground(Color.WHITE);
        this.setBorder(border1);
        this.add(jScrollPane, BorderLayout.CENTER);
    }
    public void buildHiearchy(ArrayList listMember){
         if((listMember == null)||(listMember.isEmpty())) return;
        // The first member seeds the current class. Its class node is added before the loop, so
        // the first iteration always takes the same-class branch.
        Member member = ((Member)listMember.get(0));
        String className = member.getDeclaringClass().getName();
        String methodName="";
        DefaultMutableTreeNode noeudClasse = new DefaultMutableTreeNode(className);
        DefaultMutableTreeNode noeudMethode = null;
        //build tree for return member
       
        racine.add(noeudClasse);
        for(Member m : (ArrayList<Member>)listMember){
            String nameClassTemp = m.getDeclaringClass().getName();
            // Grouping works on consecutive runs only. A list ordered A.x, B.y, A.z yields three
            // class nodes: A, B, then a second A.
            if(className.compareTo(nameClassTemp) == 0){
                // The name passed to `shortName` is the runtime class of the member object, such
                // as `java.lang.reflect.Method`. Nodes therefore group members by kind, not by
                // each member's own name.
                String nameMethodeTemp = ClassifierAnalyser.shortName(m.getClass().getName());
                // A new kind node is started when none exists yet for this class or the kind
                // differs from the previous member's.
                if(noeudMethode ==null || methodName.compareTo(nameMethodeTemp) !=0){
                    noeudMethode = new DefaultMutableTreeNode(nameMethodeTemp);
                    noeudClasse.add(noeudMethode);
                    methodName = nameMethodeTemp;
                }
                DefaultMutableTreeNode tmp = new DefaultMutableTreeNode(m);
                noeudMethode.add(tmp);
            }else{
                //changed classe
                className=nameClassTemp;
                // On a change of declaring class, new class and kind nodes are always created,
                // even if the kind matches the previous member's.
                noeudClasse = new DefaultMutableTreeNode(className);
                racine.add(noeudClasse);
                String nameMethodeTemp = ClassifierAnalyser.shortName(m.getClass().getName());
                noeudMethode = new DefaultMutableTreeNode(nameMethodeTemp);
                noeudClasse.add(noeudMethode);
                methodName = nameMethodeTemp;
                DefaultMutableTreeNode tmp = new DefaultMutableTreeNode(m);
                noeudMethode.add(tmp);
            }
        }
    }
}
