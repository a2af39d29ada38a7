package app.charging;

import app.plunge.data.MutableStateHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListLoader extends MutableStateHolder<List> {
    @Override
    protected List initialValue() {
        // The holder starts with an empty list rather than null.
        return CollectionsKt.emptyList();
    }
}
