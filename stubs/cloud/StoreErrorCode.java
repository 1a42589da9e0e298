// Stand-in for the store's error codes.
package cloud;

public enum StoreErrorCode {
    INVALID_ARGUMENT
}
