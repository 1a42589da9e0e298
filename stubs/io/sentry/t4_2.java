// Stand-in for the error reporting's span id.
package io.sentry;

public record t4_2(String id) {
    @Override
    public String toString() {
        return id;
    }
}
