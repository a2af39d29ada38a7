/*
 * Declares a single log operation that takes one message string.
 */
package app.analytics2;

public interface Logger {
    void log(String message);
}
