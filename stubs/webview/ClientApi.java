// Stand-in for the web view plugin's generated client api: sends each callback over the engine's channel.
package webview;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import bridge.channel.ChannelReplyHandler;
import callbacks.ResultCallback;
import messaging.Messenger;

import java.util.Arrays;

public class ClientApi {
    private final Messenger messenger;

    public ClientApi(Messenger messenger) {
        this.messenger = messenger;
    }

    public void requestLoading(Object proxy, WebView webView, WebResourceRequest request, ResultCallback callback) {
        send("requestLoading", 0, proxy, webView, request, callback);
    }

    public void clientCertRequest(Object proxy, WebView webView, ClientCertRequest request, ResultCallback callback) {
        send("clientCertRequest", 1, proxy, webView, request, callback);
    }

    private void send(String method, int id, Object proxy, WebView webView, Object request, ResultCallback callback) {
        String channel = "webview.WebViewClient." + method;
        messenger.send(channel, Arrays.asList(proxy, webView, request), new ChannelReplyHandler(callback, channel, id));
    }
}
