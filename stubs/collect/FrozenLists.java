// Stand-in for the collection library's immutable list factory.
package collect;

import java.util.Collection;

public class FrozenLists {
    public static FrozenList copyOf(Collection<?> items) {
        return new FrozenList(items.toArray());
    }
}
