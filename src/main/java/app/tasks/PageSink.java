/*
 * Receives page updates: add pages, remove pages, or clear them all.
 */
package app.tasks;

public interface PageSink {
    void addPages(Iterable iterable);

    void clear();

    void removePages(Iterable iterable);
}
