// Stand-in for one element read from a store bundle.
package bundle;

public interface BundleElement {
}
