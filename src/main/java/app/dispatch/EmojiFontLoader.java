/*
 * Holds the Android context whose package manager the emoji font lookup queries.
 */
package app.dispatch;

import android.content.Context;

public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context;
    }
}
