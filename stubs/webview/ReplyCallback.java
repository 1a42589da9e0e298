// Stand-in for the web view plugin's reply callback: logs a failed reply.
package webview;

import android.util.Log;

import callbacks.ResultCallback;
import results.ResultFactory;

public class ReplyCallback implements ResultCallback {
    public final int kind;

    public ReplyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof ResultFactory.Failure failure) {
            Log.e("WebViewClient", "Channel reply failed", failure.error);
        }
    }
}
