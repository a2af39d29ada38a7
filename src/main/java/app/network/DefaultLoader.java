package app.network;

import screenstate.ScreenState;
import app.plunge.data.MutableStateHolder;
import kotlinx.coroutines.flow.Flow;

public final class DefaultLoader extends MutableStateHolder<ScreenState.ErrorState> {
    @Override
    protected ScreenState.ErrorState initialValue() {
        // The holder starts with no error state until a value is set.
        return null;
    }

    /** The latest error for the car to show, null while there is none. */
    public Flow<ScreenState.ErrorState> errorMessages() {
        return getAsFlow();
    }

    public void set(ScreenState.ErrorState error) {
        setState(error);
    }

    public void reset() {
        resetToInitial();
    }
}
