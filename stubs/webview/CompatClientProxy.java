// Stand-in for the web view plugin's compat client proxy.
package webview;

public class CompatClientProxy {
    public final ClientApi api;

    public CompatClientProxy(ClientApi api) {
        this.api = api;
    }
}
