// Stand-in for a store bundle's header.
package bundle;

public class BundleMetadata implements BundleElement {
    public final String id;
    public final long createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String id, long createTime, int totalDocuments, long totalBytes) {
        this.id = id;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
