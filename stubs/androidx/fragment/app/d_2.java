// Stand-in for a fragment transition effect.
package androidx.fragment.app;

public class d_2 {
    public final e_2 b;

    public d_2(e_2 b) {
        this.b = b;
    }
}
