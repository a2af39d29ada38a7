package app.tasks;

import java.util.List;

public final class ListRunnable implements Runnable {
    public final List $items;

    // The items callback is accepted but not kept.
    public ListRunnable(ItemsCallback itemsCallback, List list) {
        this.$items = list;
    }

    @Override
    public final void run() {
        // The stored list is the only value passed on; null fills the first argument.
        Helpers.saveItems$lambda$0(null, this.$items);
    }
}
