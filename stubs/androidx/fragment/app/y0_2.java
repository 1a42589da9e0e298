// Stand-in for the holder of the fragment transition implementation in use.
package androidx.fragment.app;

public final class y0_2 {
    public static final f1_2 a = new f1_2();
}
