/*
 * Holds one immutable message; the fetcher builds it from the caught exception's toString, so it
 * names the exception type.
 */
package remote;

/** Why a fetch of remote data failed: the request, or the body that came back. */
public class FirebaseDatabaseError {
    private final String message;

    public FirebaseDatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
