// Stand-in for the error reporting's span id.
package io.sentry;

public record SpanId(String id) {
    @Override
    public String toString() {
        return id;
    }
}
