// Stand-in for the error reporting's log levels.
package io.sentry;

public enum SentryLevel {
    /**
     * Only WARNING here; Sentry also has DEBUG, INFO, ERROR and FATAL.
     */
    WARNING
}
