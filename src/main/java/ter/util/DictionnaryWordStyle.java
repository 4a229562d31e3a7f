/*
 * Stores a style string for each word in a Hashtable, and lookups return null for words that were
 * never added.
 */
package ter.util;

import java.util.Hashtable;

public class DictionnaryWordStyle {
  private Hashtable dictionnary;
  
  public DictionnaryWordStyle() {
    dictionnary = new Hashtable();
  }
  
  public void addEntrie(String newWord, String newStyle) {
    dictionnary.put(newWord, newStyle);
  }
  
  public String getStyleForThisWord(String theWord) {
    return (String)dictionnary.get(theWord);
  }
  
  /**
   * Replaces the style only for words already present, so unknown words are not added.
   */
  public void SetStyleForThisWord(String theWord, String newStyle) {
    if (dictionnary.containsKey(theWord)) {
      dictionnary.remove(theWord);
      dictionnary.put(theWord, newStyle);
    } 
  }
}
