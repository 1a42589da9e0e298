// Stand-in for the error reporting's trace context.
package events;

import io.sentry.protocol.SentryId;
import io.sentry.SpanId;

public class TraceContext {
    public final SentryId traceId;
    public final SpanId spanId;

    public TraceContext(SentryId traceId, SpanId spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }
}
