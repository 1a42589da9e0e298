// Stand-in for the channel api's result callback.
package callbacks;

public interface ResultCallback {
    /** Gets the reply value or a results.ResultFactory.Failure. */
    void onResult(Object result);
}
