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
    private Object reply;
    private final ClientApi api = new ClientApi((Messenger) (channel, message, listener) -> {
        sent.add(channel);
        sent.add(message);
        listener.onMessage(reply);
    });
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    private void assertSent(String channel, Object proxy, Object request) {
        assertEquals(List.of(channel, Arrays.asList(proxy, webView, request)), sent.subList(0, 2));
        sent.clear();
    }

    @Test
    public void requestLoadingSucceedsQuietly() {
        reply = List.of();
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (self, method, args) -> args != null && self == args[0]);
        WebViewClientProxy proxy = new WebViewClientProxy(api);
        new SwitchRunnable(proxy, webView, request, 21).run();
        assertSent("webview.WebViewClient.requestLoading", proxy, request);
        CompatClientProxy compat = new CompatClientProxy(api);
        new SwitchRunnable(compat, webView, request, 23).run();
        assertSent("webview.WebViewClient.requestLoading", compat, request);
        assertEquals(0, ShadowLog.getLogsForTag("WebViewClient").size());
    }

    @Test
    public void clientCertRequestFailureIsLogged() {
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
        WebViewClientProxy proxy = new WebViewClientProxy(api);
        new SwitchRunnable(proxy, webView, request, 22).run();
        assertSent("webview.WebViewClient.clientCertRequest", proxy, request);
        CompatClientProxy compat = new CompatClientProxy(api);
        new SwitchRunnable(compat, webView, request, 24).run();
        assertSent("webview.WebViewClient.clientCertRequest", compat, request);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WebViewClient");
        assertEquals(2, logs.size());
        assertEquals("not-found", ((ChannelError) logs.get(1).throwable).getCode());
    }
}
