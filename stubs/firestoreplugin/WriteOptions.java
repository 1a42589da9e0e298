// Stand-in for the plugin's set options message.
package firestoreplugin;

import java.util.List;

public final class WriteOptions {
    public final Boolean merge;
    public final List mergeFields;

    public WriteOptions(Boolean merge, List mergeFields) {
        this.merge = merge;
        this.mergeFields = mergeFields;
    }
}
