// Stand-in for a document carried in a store bundle.
package bundle;

import java.util.Map;

public class BundleDocument implements BundleElement {
    public final model.DocKey key;
    public final Map<String, Object> data;

    public BundleDocument(model.DocKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }
}
