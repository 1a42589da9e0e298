// Stand-in for the web view plugin's client proxy.
package webview;

import android.os.Build;

public class WebViewClientProxy {
    public static final int version = Build.VERSION.SDK_INT;
    public final ClientApi api;

    public WebViewClientProxy(ClientApi api) {
        this.api = api;
    }
}
