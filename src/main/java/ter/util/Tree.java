/*
 * Holds a binary tree of strings and flattens it to text. A node with no value and no children is
 * empty, and a node with only a value is a leaf. The static traversal joins values in order and
 * skips null children.
 */
package ter.util;

public class Tree {
  private String value = null;
  
  private Tree leftChild = null, rightChild = null;
  
  /**
   * Throws only when the value and both children are null, so a node with children but no value
   * returns null.
   */
  public String getValue() throws Exception {
    if (!is_empty())
      return this.value; 
    throw new Exception("This tree is empty : can not return the root value.");
  }
  
  public void setValue(String newValue) {
    this.value = newValue;
  }
  
  public boolean is_empty() {
    return (this.value == null && this.leftChild == null && this.rightChild == null);
  }
  
  public boolean is_leaf() {
    return (this.value != null && this.leftChild == null && this.rightChild == null);
  }
  
  public Tree getLeftChild() {
    return this.leftChild;
  }
  
  public Tree getRightChild() {
    return this.rightChild;
  }
  
  public void setLeftChild(Tree correctTreeType) {
    this.leftChild = correctTreeType;
  }
  
  public void setRightChild(Tree correctTreeType) {
    this.rightChild = correctTreeType;
  }
  
  // In-order traversal: left subtree, then root value, then right subtree.
  public static String leftCourse(Tree input) {
    String leftCourseLeftChild = "";
    String leftCourseRightChild = "";
    try {
      if (input.is_empty())
        return ""; 
      if (input.is_leaf())
        return input.getValue(); 
      if (input.getLeftChild() != null)
        leftCourseLeftChild = leftCourse(input.getLeftChild()); 
      if (input.getRightChild() != null)
        leftCourseRightChild = leftCourse(input.getRightChild()); 
      // For a root "+" with leaves "a" and "b", this yields "a+b".
      return leftCourseLeftChild + input.getValue() + leftCourseRightChild;
    } catch (Exception e) {
      System.err.println("Error during the course occur aborting");
      System.out.println(e.getMessage());
      return "";
    } 
  }
  
  public String toString() {
    if (is_empty())
      return "I'am an empty tree"; 
    if (is_leaf())
      return "I'am a leaf and may value is : " + this.value; 
    return "I'am a tree and may value is : " + this.value;
  }
}
