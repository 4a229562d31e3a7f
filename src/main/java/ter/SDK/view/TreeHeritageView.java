package ter.SDK.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;

import ter.API.ClassifierAnalyser;
import ter.GUI.util.TreeCellRendererHeritageView;

public class TreeHeritageView extends HeritageView{
	
	protected ClassifierAnalyser classifierAnalyser;
	protected JPanel globalPanel            = new JPanel();
	protected JTree heritageTree;
	protected TreeCellRendererHeritageView cellRenderer;
	protected Hashtable hashtable;
	protected BorderLayout borderLayout1    = new BorderLayout();
	protected JPanel jPanelTree             = new JPanel();
	protected JPanel jPanelStatut           = new JPanel();
	protected FlowLayout flowLayout1        = new FlowLayout();
	protected JPanel centerPanel            = new JPanel();
	protected JScrollPane jScrollPane;
	protected BorderLayout borderLayout3    = new BorderLayout();
	protected BorderLayout borderLayout4    = new BorderLayout();
	protected Border border2;
	protected FlowLayout flowLayout2        = new FlowLayout();
	protected JLabel jLabelClassifierNameValue = new JLabel();
   
	
	
	public TreeHeritageView(ClassifierAnalyser classifierAnalyser) {
	       
	       try {
	           jbInit();
	       }
	       catch (Exception e) {
	           e.printStackTrace();
	       } 
	       this.classifierAnalyser=classifierAnalyser;
	       this.hashtable = new Hashtable();
	       jLabelClassifierNameValue.setText(classifierAnalyser.getClassAnalysed().getName());
	      
	       updateView();
	       jScrollPane= new JScrollPane(centerPanel);
	       jScrollPane.setBorder(null);

	       globalPanel.add(jScrollPane,BorderLayout.CENTER);
	       globalPanel.add(jPanelStatut,BorderLayout.SOUTH);
		 }
	
   
   public TreeHeritageView(){};
	
	
   public String getName(){
      return this.getClass().getName();	
   }
   
   public Container getViewContainer(){
	   return globalPanel;
   }
   
   public JTree getHeritageTree(){
	   return heritageTree;
   }
   
   public Hashtable getHastable(){
	   return hashtable;
   }
   
   /**
    * update whole view
    *
    */
   
   public void updateView(){
       constructTree();
       cellRenderer = new TreeCellRendererHeritageView(hashtable);
       heritageTree.setCellRenderer(cellRenderer);
       heritageTree.putClientProperty( "JTree.lineStyle", "Angled" );
       centerPanel.add(heritageTree,BorderLayout.CENTER);
	}
   
   /**
    * construct the tree with the datas of the classifierAnalyser field
    */
   
   public void constructTree(){
		DefaultMutableTreeNode rootNode = null;
		if (!classifierAnalyser.getClassAnalysed().isInterface()){
			rootNode = new DefaultMutableTreeNode("hide/show");
			constructClassTree(rootNode);
		}
		
		else if (classifierAnalyser.getClassAnalysed().isInterface()){
			String nameInterface = "interface ";
			nameInterface=nameInterface+classifierAnalyser.getClassAnalysed().getName() ;
			rootNode = new DefaultMutableTreeNode(nameInterface);
			rootNode.add(constructInterfaceTree());
		}
		heritageTree = new JTree(rootNode);
	}
	
   
	/**
	 * return a node "Interfaces implemented" containing all the interfaces implemented by *classifierAnalyser*
	 * 
	 * @param classifierAnalyser
	 * @return DefaultMutableTreeNode interface node
	 */
	public DefaultMutableTreeNode getClassInterfaceNode(ClassifierAnalyser classifierAnalyser){
		ClassifierAnalyser[] tab = classifierAnalyser.getInterfacesClassifier();
		String name = "";
		Class cl = null;
		DefaultMutableTreeNode node, interfaceNode;
		if (tab == null || tab.length < 1 ) {
			node = new DefaultMutableTreeNode("No interfaces implemented");
		}
		else { /* if interfaces implemented */
			node = new DefaultMutableTreeNode("Interfaces implemented");
			for (int i=0;i<tab.length;i++)
			{
				name = tab[i].getClassAnalysed().getName();
				cl = tab[i].getClassAnalysed();
				interfaceNode = new DefaultMutableTreeNode(name);
				node.add(interfaceNode);
				hashtable.put(name,cl);
			}
		}
		return node;
	}

	public void constructClassTree(DefaultMutableTreeNode heritage){
		
		
		DefaultMutableTreeNode node;
                ArrayList mList = classifierAnalyser.getHeritageClassifier();
                ClassifierAnalyser classA = null;
		
		String name = "";
		Class cl = null;
		
		
			node=new DefaultMutableTreeNode("No class extended");
		
		if (mList == null || mList.size() < 1)
			heritage.add(node);
		
		else
		{
			for (int i= mList.size()-1;i>= 0;i--) /* new class node in the tree node */
			{
				classA = (ClassifierAnalyser)mList.get(i);
				name = classA.getClassAnalysed().getName();
				cl = classA.getClassAnalysed();
				node = new DefaultMutableTreeNode(name);
				node.add(getClassInterfaceNode(classA));
				hashtable.put(name,cl);
				heritage.add(node);
			}
		}
	}
	
	
	public DefaultMutableTreeNode constructInterfaceTree(){
		DefaultMutableTreeNode rootNode, subNode;
		ClassifierAnalyser[] tab = classifierAnalyser.getAllSuperInterfacesClassifier();
		ClassifierAnalyser classA = null;
		
		String name = "";
		Class cl = null;
			
		name = classifierAnalyser.getClassAnalysed().getName();
		cl = classifierAnalyser.getClassAnalysed();
		rootNode = new DefaultMutableTreeNode(name);
		String methodName = "";
		subNode = null;
		hashtable.put(name,cl);
		
		if (tab == null || tab.length < 1 ) {
			subNode=new DefaultMutableTreeNode("No interfaces extended");
		}
		else {
			subNode = new DefaultMutableTreeNode("Interfaces extended");
			for (int i=0; i<tab.length;i++){
				classA = tab[i];
				methodName = classA.getClassAnalysed().getName();
				cl = classA.getClassAnalysed();
				hashtable.put(methodName,cl);
				subNode.add(new DefaultMutableTreeNode(methodName));
			}
			
		}
		rootNode.add(subNode);
		return rootNode;
	}




    private void jbInit() throws Exception
    {
        border2 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(124, 124, 124),new Color(178, 178, 178)),BorderFactory.createEmptyBorder(5,5,5,5));
        globalPanel.setLayout(borderLayout1);
        centerPanel.setBackground(Color.white);
        centerPanel.setBorder(border2);
        centerPanel.setLayout(borderLayout4);
        jPanelTree.setBackground(Color.white);
        jPanelTree.setBorder(border2);
        jPanelTree.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jPanelStatut.setLayout(flowLayout2);
        jLabelClassifierNameValue.setBorder(null);
        jLabelClassifierNameValue.setText("");
        flowLayout2.setHgap(2);
        flowLayout2.setVgap(0);
        jPanelStatut.setBorder(BorderFactory.createLoweredBevelBorder());
        centerPanel.add(jPanelTree,BorderLayout.CENTER);
        jPanelStatut.add(jLabelClassifierNameValue, null);
        

    }
}
