// Stand-in for the store's local cache settings; a plain instance is a memory cache.
package cloud;

public class LocalCacheSettings {
}
