// Stand-in for the store's persistent (disk) cache settings.
package cloud;

public class DiskCacheSettings extends LocalCacheSettings {
}
