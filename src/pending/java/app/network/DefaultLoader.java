package app.network;

import app.screen.ScreenState;
import app.plunge.data.MutableStateHolder;

public final class DefaultLoader extends MutableStateHolder<ScreenState.ErrorState> {
    @Override
    protected ScreenState.ErrorState initialValue() {
        // The holder starts with no error state until a value is set.
        return null;
    }
}
