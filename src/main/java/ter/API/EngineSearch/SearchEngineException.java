package ter.API.EngineSearch;

/**
 * Error raised by the search engine and its criteria.
 */
public class SearchEngineException extends Exception {
    /**
     * Carries only a message; no cause is kept.
     */
    public SearchEngineException(String message) {
	super(message);
    }
}
