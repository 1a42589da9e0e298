// Stand-in for a fragment transition effect that holds the shared elements.
package androidx.fragment.app;

import collection.IndexedMap;

public class m_2 {
    public final IndexedMap k = new IndexedMap();
}
