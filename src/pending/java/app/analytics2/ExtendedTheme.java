/*
 * Declares a final subclass of BaseTheme that adds no members of its own.
 */
package app.analytics2;

public final class ExtendedTheme extends BaseTheme {
}
