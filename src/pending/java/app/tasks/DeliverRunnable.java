package app.tasks;

public final class DeliverRunnable implements Runnable {
    public final Helpers.Listener $callback;

    // The load callback is accepted but not kept.
    public DeliverRunnable(LoadCallback loadCallback, Helpers.Listener listener) {
        this.$callback = listener;
    }

    @Override
    public final void run() {
        // The listener stored at construction is the only value passed on; null fills the first
        // argument.
        Helpers.deliverListener$lambda$0(null, this.$callback);
    }
}
