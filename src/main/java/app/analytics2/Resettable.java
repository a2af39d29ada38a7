/*
 * Declares one reset operation with no arguments and no result.
 */
package app.analytics2;

public interface Resettable {
    void reset();
}
