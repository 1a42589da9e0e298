// Stand-in for the error reporting's scope with its trace context and logger.
package io.sentry;

import events.TraceContext;

public class Scope implements IScope {
    public final TraceContext traceContext;

    public Scope(TraceContext traceContext) {
        this.traceContext = traceContext;
    }

    public Logger getLogger() {
        return new Logger();
    }
}
