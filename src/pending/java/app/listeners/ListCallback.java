/*
 * Receives either a raw list tagged with its ResultSource, or an Exception through onError.
 */
package app.listeners;

import java.util.List;

public interface ListCallback {
    void onList(List list, ResultSource source);

    void onError(Exception exception);
}
