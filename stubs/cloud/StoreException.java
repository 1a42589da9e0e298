// Stand-in for the store's exception with an error code.
package cloud;

public class StoreException extends Exception {
    public final StoreErrorCode code;

    public StoreException(String message, StoreErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
