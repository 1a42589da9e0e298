// Stand-in for the collection library's immutable list builder.
package collect;

import java.util.ArrayList;

public class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FrozenList build() {
        return FrozenLists.copyOf(items);
    }
}
