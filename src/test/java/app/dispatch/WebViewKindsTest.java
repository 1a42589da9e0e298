/*
 * Tests web view client kinds 21 to 24, in which each proxy forwards a callback to the ClientApi
 * messenger. Kinds 21 and 23 send requestLoading and kinds 22 and 24 send clientCertRequest,
 * through the plain and compat proxies respectively. Each sends the proxy, web view and request on
 * the "webview.WebViewClient.<method>" channel. An empty reply counts as success and logs nothing.
 * A code, message and details reply is logged under "WebViewClient" as a ChannelError.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import bridge.channel.ChannelError;
import messaging.Messenger;
import webview.ClientApi;
import webview.CompatClientProxy;
import webview.WebViewClientProxy;

import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewKindsTest {
    private final List<Object> sent = new ArrayList<>();
    /**
     * The answer the messenger gives to every call.
     */
    private Object reply;
    /**
     * Records the channel and message, then answers synchronously with reply.
     */
    private final ClientApi api = new ClientApi((Messenger) (channel, message, listener) -> {
        sent.add(channel);
        sent.add(message);
        listener.onMessage(reply);
    });
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    /** Runs the kind through a client proxy and the compat kind through a compat proxy. */
    private void sendThroughBoth(Object request, int kind, int compatKind, String method) {
        for (Object proxy : new Object[] {new WebViewClientProxy(api), new CompatClientProxy(api)}) {
            // The kind is chosen by the proxy's type.
            new SwitchRunnable(proxy, webView, request, proxy instanceof WebViewClientProxy ? kind : compatKind).run();
            assertEquals(List.of("webview.WebViewClient." + method, Arrays.asList(proxy, webView, request)), sent);
            // Cleared so the second proxy's message is checked on its own.
            sent.clear();
        }
    }

    @Test
    public void requestLoadingSucceedsQuietly() {
        // An empty list reply is treated as success.
        reply = List.of();
        // Every method answers whether its first argument is the proxy itself, which gives the
        // identity equals the list comparison in sendThroughBoth relies on.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (self, method, args) -> args != null && self == args[0]);
        sendThroughBoth(request, 21, 23, "requestLoading");
        assertEquals(0, ShadowLog.getLogsForTag("WebViewClient").size());
    }

    @Test
    public void clientCertRequestFailureIsLogged() {
        // A code, message and null details reply is treated as an error.
        reply = Arrays.asList("not-found", "No item", null);
        ClientCertRequest request = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return null; }
            public int getPort() { return 0; }
            public void proceed(PrivateKey key, X509Certificate[] chain) { }
            public void ignore() { }
            public void cancel() { }
        };
        sendThroughBoth(request, 22, 24, "clientCertRequest");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WebViewClient");
        // One log per proxy, each carrying the reply's code.
        assertEquals(2, logs.size());
        assertEquals("not-found", ((ChannelError) logs.get(1).throwable).getCode());
    }
}
