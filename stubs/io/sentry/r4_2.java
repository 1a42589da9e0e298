// Stand-in for the error reporting's trace of a transaction.
package io.sentry;

import io.sentry.protocol.t_2;

import org.json.JSONException;
import org.json.JSONObject;

public class r4_2 {
    private final t_2 traceId;
    private final t4_2 spanId, parentSpanId;
    private final String op;
    private final Boolean sampled;
    public String E;

    public r4_2(t_2 traceId, t4_2 spanId, String op, t4_2 parentSpanId, Boolean sampled) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.op = op;
        this.parentSpanId = parentSpanId;
        this.sampled = sampled;
    }

    /** Nulls are left out. */
    public String toJson() {
        try {
            return new JSONObject().putOpt("trace_id", traceId).putOpt("span_id", spanId).putOpt("op", op)
                    .putOpt("parent_span_id", parentSpanId).putOpt("sampled", sampled).putOpt("origin", E).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
