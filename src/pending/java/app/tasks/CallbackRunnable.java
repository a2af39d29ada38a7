package app.tasks;

public final class CallbackRunnable implements Runnable {
    public final PageSink $callback;

    // The load callback is accepted but not kept.
    public CallbackRunnable(LoadCallback loadCallback, PageSink pageSink) {
        this.$callback = pageSink;
    }

    @Override
    public final void run() {
        // The sink stored at construction is the only value passed on; null fills the first
        // argument.
        Helpers.deliverPages$lambda$0(null, this.$callback);
    }
}
