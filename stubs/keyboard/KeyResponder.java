// Stand-in for the engine's keyboard responder.
package keyboard;

import java.util.HashMap;
import java.util.Map;

public class KeyResponder {
    // physical code to logical code
    public final Map<Long, Long> pressedKeys = new HashMap<>();

    public void synthesizeEvent(boolean down, long physical, long logical, long time) {
        if (down) {
            pressedKeys.put(physical, logical);
        } else {
            pressedKeys.remove(physical);
        }
    }
}
