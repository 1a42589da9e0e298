// Stand-in for a fragment container operation, complete once its effects have all finished.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class k1_2 {
    public final List<d_2> effects = new ArrayList<>();
    public boolean complete;

    public void c(d_2 effect) {
        effects.remove(effect);
        complete = effects.isEmpty();
    }
}
