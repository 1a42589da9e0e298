// Stand-in for the web view plugin's compat client proxy.
package webview;

import android.os.Build;

public class CompatClientProxy {
    public static final int version = Build.VERSION.SDK_INT;
    public final ClientApi api;

    public CompatClientProxy(ClientApi api) {
        this.api = api;
    }
}
