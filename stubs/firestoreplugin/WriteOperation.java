// Stand-in for the plugin's message for one write of a batch.
package firestoreplugin;

import java.util.Map;

public final class WriteOperation {
    public final int type;
    public final String path;
    public final Map data;
    public final WriteOptions options;

    public WriteOperation(int type, String path, Map data, WriteOptions options) {
        this.type = type;
        this.path = path;
        this.data = data;
        this.options = options;
    }
}
