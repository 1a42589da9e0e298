// Stand-in for the platform fragment transition implementation.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class FragmentTransitionCompat21 {
    /** Sets epicenter to the view's bounds on screen. */
    public static void getBoundsOnScreen(View view, Rect epicenter) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        epicenter.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
