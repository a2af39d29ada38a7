/*
 * Reports a load outcome: an exception on error, a PageSink on success.
 */
package app.tasks;

public interface LoadCallback {
    void onError(Exception exc);

    void onSuccess(PageSink pageSink);
}
