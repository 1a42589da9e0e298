// Stand-in for the plugin's helpers: one store instance per app name.
package firestoreplugin;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class PluginSupport {
    private static final Map<String, FirebaseFirestore> instances = new HashMap<>();

    public static synchronized FirebaseFirestore getFirestore(FirestoreApp app) {
        return instances.computeIfAbsent(app.appName, name -> new FirebaseFirestore(app.settings));
    }
}
