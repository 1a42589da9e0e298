// Stand-in for a named app of the client library.
package apps;

import datacollection.CollectionSettings;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class AppInstance {
    private static final Map<String, AppInstance> APPS = new ConcurrentHashMap<>();
    public final String name;
    public final AppOptions options;
    private final CollectionSettings settings = new CollectionSettings();
    public final Supplier<CollectionSettings> dataCollectionConfig = () -> settings;
    private volatile boolean deleted;

    public AppInstance(String name, AppOptions options) {
        this.name = name;
        this.options = options;
        // A second app with the same name silently replaces the first in this stub, whereas the
        // library's initializeApp throws IllegalStateException for a name that is already in use.
        APPS.put(name, this);
    }

    public static AppInstance getInstance(String name) {
        AppInstance app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("No app " + name);
        }
        return app;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("App deleted: " + name);
        }
    }

    public void delete() {
        deleted = true;
        APPS.remove(name, this);
    }
}
