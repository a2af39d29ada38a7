/*
 * Loads and saves a raw list; either call may throw IOException.
 */
package app.tasks;

import java.io.IOException;
import java.util.List;

public interface ItemStore {
    List load() throws IOException;

    void save(List list) throws IOException;
}
