// Stand-in for a query saved in a store bundle under a name.
package bundle;

public class NamedQuery implements BundleElement {
    public final String name;
    public final BundledQuery bundledQuery;

    public NamedQuery(String name, BundledQuery bundledQuery) {
        this.name = name;
        this.bundledQuery = bundledQuery;
    }
}
