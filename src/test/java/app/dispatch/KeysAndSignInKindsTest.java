/*
 * Tests kinds 15 to 17. Kind 15 removes a key from a key responder's pressed set. Kind 16 answers
 * a sign-in request with the current user's token and claims, or with a NO_CURRENT_USER channel
 * error. It repeats the token until a refresh is asked for. Kind 17 completes an initialize task
 * with the app's name, options, data-collection flag and the constants of each registered plugin,
 * or fails once the app is deleted.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.KeyEvent;
import apps.AppInstance;
import apps.AppOptions;
import authplugin.AuthApp;
import authplugin.AuthResult;
import bridge.channel.ChannelError;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzad;
import coreplugin.CorePlugin;
import coreplugin.InitializeResponse;
import coreplugin.OptionsMessage;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import java.util.Map;
import keyboard.KeyResponder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysAndSignInKindsTest {
    /**
     * Set by whichever callback kind 16 invokes.
     */
    private Object reply;

    /**
     * Runs kind 16 for the app named "app" with the given refresh flag and returns what the result
     * callback stored.
     */
    private Object signIn(boolean refresh) {
        new SwitchRunnable(new AuthApp("app"), new AuthResult() {
            public void success(Object value) { reply = value; }
            public void error(Throwable error) { reply = error; }
        }, refresh, 16).run();
        return reply;
    }

    @Test
    public void kind15ReleasesKey() {
        KeyResponder responder = new KeyResponder();
        // Marks the key as pressed first, so the release has an entry to remove.
        responder.synthesizeEvent(true, 0x70004, 0x61, 1);
        new SwitchRunnable(responder, new PressedKey(0x70004, 0x61), new KeyEvent(KeyEvent.ACTION_UP, 29), 15).run();
        assertTrue(responder.pressedKeys.isEmpty());
    }

    @Test
    public void kind16GivesTokenOrNoUserError() {
        // Its name matches the AuthApp in signIn, and the user set below on this instance's auth
        // is the one kind 16 reads.
        AppInstance app = new AppInstance("app", null);
        // With no current user, kind 16 reports a ChannelError rather than a value.
        assertEquals("NO_CURRENT_USER", ((ChannelError) signIn(false)).getCode());
        FirebaseAuth.getInstance(app).currentUser = new zzad("u1", "app");
        Map first = (Map) signIn(false);
        assertEquals(Map.of("sub", "u1"), first.get("claims"));
        // A second call without refresh returns the same token; with refresh the token changes.
        assertEquals(first.get("token"), ((Map) signIn(false)).get("token"));
        assertTrue(!first.get("token").equals(((Map) signIn(true)).get("token")));
    }

    @Test
    public void kind17AnswersUnlessDeleted() {
        AppInstance app = new AppInstance("start", new AppOptions("key", "id", "proj"));
        // Registers an "auth" plugin whose constants echo the app name, so the response's plugin
        // constants become {auth: {app: start}}.
        FlutterFirebasePluginRegistry.registerPlugin("auth", a -> Map.of("app", a.name));
        TaskCompletionSource source = new TaskCompletionSource();
        new SwitchRunnable(new CorePlugin(), app, source, 17).run();
        InitializeResponse response = (InitializeResponse) source.getTask().getResult();
        assertEquals("start", response.name);
        assertEquals(new OptionsMessage("key", "id", "proj"), response.options);
        assertTrue(response.dataCollectionEnabled);
        assertEquals(Map.of("auth", Map.of("app", "start")), response.pluginConstants);
        // After deletion the task fails with IllegalStateException instead of answering.
        app.delete();
        source = new TaskCompletionSource();
        new SwitchRunnable(new CorePlugin(), app, source, 17).run();
        assertTrue(source.getTask().getException() instanceof IllegalStateException);
    }
}
