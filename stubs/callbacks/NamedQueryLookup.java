// Stand-in for the store's named-query lookup step.
package callbacks;

import java.util.function.Supplier;

public class NamedQueryLookup implements Supplier<bundle.NamedQuery> {
    public final int kind;
    public final local.LocalCache cache;
    public final String name;

    public NamedQueryLookup(int kind, local.LocalCache cache, String name) {
        this.kind = kind;
        this.cache = cache;
        this.name = name;
    }

    @Override
    public bundle.NamedQuery get() {
        return cache.namedQueries.get(name);
    }
}
