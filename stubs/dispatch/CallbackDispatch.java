// Stand-in for the channel api's callback delivery.
package dispatch;

import callbacks.ResultCallback;
import results.ResultFactory;

public final class CallbackDispatch {
    public static void deliverResult(ResultFactory.Failure result, ResultCallback callback) {
        callback.onResult(result);
    }

    public static void deliverValue(Object value, ResultCallback callback) {
        callback.onResult(value);
    }
}
