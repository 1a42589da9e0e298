// Stand-in for a fragment transition effect that holds the shared elements.
package androidx.fragment.app;

import collection.IndexedMap;

public class TransitionEffect {
    public final IndexedMap sharedElements = new IndexedMap();
}
