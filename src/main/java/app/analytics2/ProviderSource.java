/*
 * Declares a single getter, getProvider, that returns a Size.
 */
package app.analytics2;

public interface ProviderSource {
    Size getProvider();
}
