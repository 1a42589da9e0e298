// Stand-in for the app's shared helpers: the emoji font load callback and the plugins' static helpers.
package helpers;

import android.util.Log;

import firestoreplugin.VoidResult;

import java.util.ArrayList;
import java.util.List;

public abstract class SharedOps {
    public abstract void onLoaded(String authority);

    public abstract void onFailed(Throwable error);

    /** Each entry is a list of path segments, joined by dots. */
    public static ArrayList toFieldPaths(List fieldPaths) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object segments : fieldPaths) {
            paths.add(String.join(".", (List<String>) segments));
        }
        return paths;
    }

    public static void reportError(VoidResult result, Exception e) {
        result.error(io.sentry.android.replay.util.SharedHelpers.toChannelError(e));
    }

    public static void log(int level, String tag, String format, Object... args) {
        Log.println(level == 2 ? Log.WARN : Log.DEBUG, tag, String.format(format, args));
    }
}
