// Stand-in for the plugin's description of one app's store.
package firestoreplugin;

import cloud.StoreSettings;

public final class FirestoreApp {
    public final String appName;
    public final StoreSettings settings;

    public FirestoreApp(String appName, StoreSettings settings) {
        this.appName = appName;
        this.settings = settings;
    }
}
