// Stand-in for the error reporting's trace id.
package io.sentry.protocol;

public record t_2(String id) {
    @Override
    public String toString() {
        return id;
    }
}
