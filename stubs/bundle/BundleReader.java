// Stand-in for the store's bundle reader: length-prefixed JSON elements.
package bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleReader {
    public final InputStream input;
    public BundleMetadata metadata;
    public long bytesRead;

    public BundleReader(InputStream input) {
        this.input = input;
    }

    public BundleElement nextElement() throws IOException, JSONException {
        int length = 0, digits = 0, c;
        while ((c = input.read()) >= '0' && c <= '9') {
            length = length * 10 + c - '0';
            digits++;
        }
        if (c < 0 && digits == 0) {
            return null;
        }
        byte[] json = new byte[Math.max(length, 1)];
        json[0] = (byte) c;
        if (length < 1 || input.readNBytes(json, 1, length - 1) != length - 1) {
            fail("Malformed element in bundle");
        }
        bytesRead += digits + length;
        JSONObject o = new JSONObject(new String(json, StandardCharsets.UTF_8));
        if (o.has("metadata")) {
            JSONObject m = o.getJSONObject("metadata");
            return new BundleMetadata(m.getString("id"), m.getLong("createTime"), m.getInt("totalDocuments"), m.getLong("totalBytes"));
        }
        if (o.has("namedQuery")) {
            JSONObject q = o.getJSONObject("namedQuery");
            core.QueryTarget target = new core.QueryTarget(q.getString("path"), (String) q.opt("collectionGroup"),
                    List.of(), List.of(), q.optLong("limit", -1), null, null);
            return new NamedQuery(q.getString("name"), new BundledQuery(target, core.LimitType.valueOf(q.optString("limitType", "FIRST"))));
        }
        if (o.has("document")) {
            JSONObject d = o.getJSONObject("document");
            // Fields are read as plain JSON, with nested objects turned into maps; real bundles
            // wrap each field in a typed value object, which this stub keeps as a map instead of
            // decoding it.
            return new BundleDocument(new model.DocKey(d.getString("name")), (Map<String, Object>) plain(d.getJSONObject("fields")));
        }
        // documentMetadata elements, which real bundles place before each document, end up here
        // and are rejected as unknown; the library's reader accepts them.
        fail("Unknown element in bundle");
        return null;
    }

    public void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // Nested objects become maps.
    static Object plain(Object v) throws JSONException {
        if (v instanceof JSONObject o) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, plain(o.get(k)));
            }
            return map;
        }
        return v == JSONObject.NULL ? null : v;
    }
}
