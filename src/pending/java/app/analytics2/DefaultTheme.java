/*
 * Declares a final Theme implementation that adds no members of its own.
 */
package app.analytics2;

public final class DefaultTheme implements Theme {
}
