// Stand-in for the error reporting's scope with its trace context and logger.
package io.sentry;

import events.TraceContext;

public class k2_2 implements o0_2 {
    public final TraceContext s;

    public k2_2(TraceContext s) {
        this.s = s;
    }

    public l_2 getLogger() {
        return new l_2();
    }
}
