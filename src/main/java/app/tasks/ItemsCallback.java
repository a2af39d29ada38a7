/*
 * Receives a loaded raw list through a single onLoaded callback.
 */
package app.tasks;

import java.util.List;

public interface ItemsCallback {
    void onLoaded(List list);
}
