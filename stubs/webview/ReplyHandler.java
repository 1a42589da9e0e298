// Stand-in for the web view plugin's compat reply callback.
package webview;

public class ReplyHandler extends ReplyCallback {
    public ReplyHandler(int kind) {
        super(kind);
    }
}
