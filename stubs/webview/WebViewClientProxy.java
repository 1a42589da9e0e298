// Stand-in for the web view plugin's client proxy.
package webview;

public class WebViewClientProxy {
    public final ClientApi api;

    public WebViewClientProxy(ClientApi api) {
        this.api = api;
    }
}
