// Stand-in for the error reporting's trace of a transaction.
package io.sentry;

import io.sentry.protocol.SentryId;

import org.json.JSONException;
import org.json.JSONObject;

public class SpanContext {
    private final SentryId traceId;
    private final SpanId spanId, parentSpanId;
    private final String op;
    private final Boolean sampled;
    public String origin;

    public SpanContext(SentryId traceId, SpanId spanId, String op, SpanId parentSpanId, Boolean sampled) {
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
                    .putOpt("parent_span_id", parentSpanId).putOpt("sampled", sampled).putOpt("origin", origin).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
