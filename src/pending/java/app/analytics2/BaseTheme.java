/*
 * Declares an abstract Theme implementation with no members of its own; ExtendedTheme extends it.
 */
package app.analytics2;

public abstract class BaseTheme implements Theme {
}
