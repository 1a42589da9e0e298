// Stand-in for a fragment transition effect that holds the shared elements.
package androidx.fragment.app;

import android.view.View;

import androidx.collection.ArrayMap;

public class TransitionEffect {
    public final ArrayMap<String, View> sharedElements = new ArrayMap<>();
}
