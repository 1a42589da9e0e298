// Stand-in for a fragment transition effect's info: the operation it belongs to.
package androidx.fragment.app;

public class e_2 {
    public final k1_2 a_3;

    public e_2(k1_2 a_3) {
        this.a_3 = a_3;
    }
}
