// Stand-in for the store's settings.
package cloud;

public final class StoreSettings {
    public final LocalCacheSettings cacheSettings;
    public final boolean persistenceEnabled;

    public StoreSettings(LocalCacheSettings cacheSettings, boolean persistenceEnabled) {
        this.cacheSettings = cacheSettings;
        this.persistenceEnabled = persistenceEnabled;
    }
}
