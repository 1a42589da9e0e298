// Stand-in for the error reporting's trace id.
package io.sentry.protocol;

public record SentryId(String id) {
    @Override
    public String toString() {
        return id;
    }
}
