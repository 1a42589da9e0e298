// Stand-in for the support library's insertion-ordered map.
package collection;

import java.util.LinkedHashMap;

public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
}
