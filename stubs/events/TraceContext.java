// Stand-in for the error reporting's trace context.
package events;

import io.sentry.protocol.t_2;
import io.sentry.t4_2;

public class TraceContext {
    public final t_2 traceId;
    public final t4_2 spanId;

    public TraceContext(t_2 traceId, t4_2 spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }
}
