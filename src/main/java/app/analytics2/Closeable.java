/*
 * Declares one no-argument close operation that returns nothing.
 */
package app.analytics2;

public interface Closeable {
    void close();
}
