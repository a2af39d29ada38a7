/*
 * Creates a Task2 from a map style reference and creation options.
 */
package app.tasks;

import app.work.CreateOptions;
import app.work.Task2;

public interface ViewFactory {
    Task2 create(MapStyleRef mapStyleRef, CreateOptions createOptions);
}
