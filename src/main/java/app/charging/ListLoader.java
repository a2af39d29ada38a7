package app.charging;

import app.plunge.data.MutableStateHolder;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.collections.CollectionsKt;

public final class ListLoader<T> extends MutableStateHolder<List<T>> {
    @Override
    protected List<T> initialValue() {
        // The holder starts with an empty list rather than null.
        return CollectionsKt.emptyList();
    }

    // The form the session store observes it in (it reads it with getState(), in ListLoaderState.kt).
    public Flow<List<T>> observeState() {
        return getAsFlow();
    }
}
