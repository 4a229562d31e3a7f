/*
 * Builds a Swing panel that lists search results: a title label followed by one row per Member,
 * showing the member's toString text. A Method or Field row also gets an icon loaded from the
 * classpath. The result constructor rejects a null list with SearchException and shows a "No
 * result found" title for an empty list. The no-argument constructor instead shows a fixed
 * placeholder title on a red background.
 */
package ter.API.Search;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ter.GUI.util.VerticalFlowLayout;

/**
 *
 * this class is used to present all the result of any search
 * A JPanel package is return by this class
 */
public class FrontEndResultSearch extends JPanel {
	private VerticalFlowLayout verticalFlowLayout = new VerticalFlowLayout();

	private JLabel jl_title;

	public FrontEndResultSearch(ArrayList result,String request) throws SearchException{

		// A null list fails fast with code 1000 before any component is created.
		if(null==result){
			throw new SearchException(SearchException.INTERNAL_ERROR_NULL_POINTER);

		}

		this.setLayout(verticalFlowLayout);
		this.setBackground(Color.BLUE);
		this.jl_title = new JLabel();
		if (result.isEmpty()){
			putTitle("No result found for "+request);
		}
		else
		{
			putTitle("Search result for "+request);
			Iterator iter = result.iterator();
			while(iter.hasNext()){
				// Every element must implement Member; anything else makes this cast throw
				// ClassCastException.
				Member element = (Member) iter.next();
				addEntries(element.toString(),element);
			}
		}
	}

	/*
	 * this is constructor must be used when searching is not done
	 */
	public FrontEndResultSearch(){
		this.setBackground(Color.RED);
		this.jl_title = new JLabel();
		jl_title.setFont(new Font("Dialog", Font.PLAIN, 24));
		jl_title.setText("No Result search, cause no search ");
		this.add(jl_title);

	}

	private void putTitle(String title){

		jl_title.setFont(new Font("Dialog", Font.PLAIN, 24));
		jl_title.setText(title);
		this.add(jl_title);

	}

	private void putSection(String title){

		JLabel jl_subtitle = new JLabel("\t"+title);
		jl_subtitle.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));

		this.add(jl_subtitle);

	}

	/*
	 * put one line to describe the element seach (a method, variable ...)
	 */
	private void addEntries(String mess,Member membre){
		String slash = File.separator;
		JLabel jl = new JLabel("\t\t"+ mess);
		jl.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
		if (membre instanceof Method){
			URL url =null;
			// The leading slash resolves the image from the classpath root rather than from this
			// class's package.
			url=
	FrontEndResultSearch.class.getResource("/imgs/method.gif");
			jl.setIcon(new ImageIcon(url));
		}

		if (membre instanceof Field ){
			URL url =null;
			url =
	FrontEndResultSearch.class.getResource("/imgs/variable.gif");
			jl.setIcon(new ImageIcon(url));
		}
		this.add(jl);
	}


}
