package ter.API.Search;

/**
 * this class reports an error detected by the search system;
 * the message is looked up by its error code
 */
public class SearchException extends Exception{
	                              /**
	                               * Codes index this table directly, so a code must lie in 0 to
	                               * 1999 or the constructor throws ArrayIndexOutOfBoundsException.
	                               * A code with no text gives a null message.
	                               */
	                              private static String[] messageRef= new String[2000];
                                  private static volatile boolean isInit = false;
								  protected final static int VARIABLE_ASBTRACT=0;
                                  protected final static int VARIABLE_INTERFACE=1;
                                  protected final static int FINAL_ASBTRACT=3;
                                  protected final static int METHOD_INTERFACE=4;
								  public final static int INTERNAL_ERROR_NULL_POINTER = 1000;
                                  public final static int UNDEFINE_TYPE_SEARCH = 1010;
	private String message;

	/*
	 * constructor (free spaces)
	 */
	public SearchException(String s){
		message=s;
	}


	/*
	 * code error per class
	 */
	public SearchException(int code){
		// The table is filled on the first coded exception. Concurrent first calls may each fill
		// it, writing the same strings.
		if(!isInit){
			InitString();
		}
		message=messageRef[code];
	}

	/*
	 * to get the message associated
	 */
	public String getMessage(){
		return message;
	}

	/*
	 * this initialisation is only put the first time
	 */
	private void InitString(){
		messageRef[VARIABLE_ASBTRACT]="can not have a variable abstract";
		messageRef[VARIABLE_INTERFACE]="can not have a variable interface";
		messageRef[FINAL_ASBTRACT]="can not combine keyword final and abstract the JLS forbit it";
		messageRef[METHOD_INTERFACE]="A method can not be an interface";
		messageRef[INTERNAL_ERROR_NULL_POINTER]="PRG Programming error : A null pointer exception has been detected : aborting";
		messageRef[UNDEFINE_TYPE_SEARCH]="the type of search(method, var ...) is undefined";
		// The flag is set only after every entry is written. Because it is volatile, a thread that
		// reads it as true also sees the filled table.
		isInit = true;
	}

}
