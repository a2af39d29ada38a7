package app.models

import app.common.extensions.isInactive
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

/**
 * Base class holding a screen state and a coroutine scope.
 */
abstract class BaseStateViewModel<S : BaseStateViewModel.ViewState>(private val dispatcherProvider: DispatcherProvider) : ActionCallback {

    /**
     * The current screen state; null until it is first updated.
     */
    private val state = MutableStateFlow<S?>(null)

    /**
     * The scope the ViewModel will launch all its coroutines in. Cancelling the scope will cancel any coroutines started in it.
     */
    protected var scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    /**
     * True until [markInitialLoadDone] has been called.
     */
    private var firstLoad = true

    override fun onConfirm() {
        // A cancelled scope cannot launch coroutines, so a new one replaces it after onDismiss
        // cancelled the old one.
        if (scope.isInactive) {
            scope = CoroutineScope(dispatcherProvider.io)
        }
        // The default markInitialLoadDone clears firstLoad, so later confirms skip this call.
        if (firstLoad) {
            markInitialLoadDone()
        }
    }

    /** A screen's own start work, for view models that run it apart from [onConfirm]; none by default. */
    open fun onStart() {}

    override fun onDismiss() {
        scope.cancel()
    }

    /**
     * Provides the initial state of the ViewModel. It creates an initial state each time it's called.
     * Use [updateState] to update the state.
     */
    open val initialState: S
        get() = createInitialState()

    /**
     * The latest state of the screen, or the initial state if none has been set yet.
     */
    val currentState: S
        get() = state.value ?: initialState

    /**
     * Marks that the first data load has been performed. Normally it updates the [firstLoad], however you might
     * want to override this function if your ViewModel does multiple loads.
     */
    protected open fun markInitialLoadDone() {
        firstLoad = false
    }

    /**
     * Creates the initial screen state.
     */
    protected abstract fun createInitialState(): S

    /**
     * It takes the current screen state and produces a new one. It emits the new screen state to the screen.
     * @param block - a function taking the old screen state as input and returning a new state.
     */
    protected fun updateState(block: (S) -> S) {
        // If another thread changes state between the read and compareAndSet, block runs again on
        // the newer state, so block may execute more than once and should have no side effects.
        do {
            val oldScreenState = state.value
            val newScreenState = if (oldScreenState != null) {
                block(oldScreenState)
            } else {
                // A null state means no update has happened yet, so block starts from a freshly
                // created initial state.
                block(initialState)
            }
        } while (!state.compareAndSet(oldScreenState, newScreenState))
    }

    /** The current state, under the name some view models read it by. */
    protected val activeState: S get() = currentState

    /** updateState, under the name some view models call it by. */
    protected fun setState(block: (S) -> S) = updateState(block)

    /**
     * The screen state as a flow of distinct values, from its first update on, running on the io dispatcher.
     */
    val stateFlow: Flow<S>
        get() = (state.asStateFlow() as Flow<S?>).filterNotNull().distinctUntilChanged().flowOn(dispatcherProvider.io)

    interface ViewState
}
