// Stand-in for the error reporting's scope.
package io.sentry;

/**
 * Empty, unlike Sentry's IScope.
 */
public interface IScope {
}
