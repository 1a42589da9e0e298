// Stand-in for the player's platform utilities.
package common;

public final class Platform {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
