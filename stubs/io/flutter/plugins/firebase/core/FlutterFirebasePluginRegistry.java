// Stand-in for the engine's plugin registry.
package io.flutter.plugins.firebase.core;

import apps.AppInstance;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class FlutterFirebasePluginRegistry {
    private static final Map<String, Function<AppInstance, Map<String, Object>>> PLUGINS = new HashMap<>();

    public static synchronized void registerPlugin(String name, Function<AppInstance, Map<String, Object>> constants) {
        PLUGINS.put(name, constants);
    }

    public static synchronized Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        Map<String, Object> all = new HashMap<>();
        // Computed at once here; the real registry awaits each plugin's task in the background.
        PLUGINS.forEach((name, plugin) -> all.put(name, plugin.apply(app)));
        return Tasks.forResult(all);
    }
}
