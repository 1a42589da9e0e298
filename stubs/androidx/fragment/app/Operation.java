// Stand-in for a fragment container operation, complete once its effects have all finished.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class Operation {
    public final List<AnimationEffect> effects = new ArrayList<>();
    public boolean complete;

    public void completeEffect(AnimationEffect effect) {
        effects.remove(effect);
        complete = effects.isEmpty();
    }
}
