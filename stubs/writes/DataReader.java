// Stand-in for the store's reader of user data into updates.
package writes;

import core.ParsedUpdate;

import java.util.Map;

public final class DataReader {
    public ParsedUpdate parseUpdateData(Map<String, Object> data) {
        for (String path : data.keySet()) {
            if (path.isEmpty()) {
                throw new IllegalArgumentException("Empty field path in update");
            }
        }
        // Keys stay whole; Firestore splits dotted paths.
        return new ParsedUpdate(data, data.keySet());
    }
}
