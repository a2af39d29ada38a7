package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.models.ActionCallback

/**
 * A composable effect that observes the current composition's `LocalLifecycleOwner`
 * and dispatches lifecycle events to the given [lifecycleReceiver].
 *
 * This allows reacting to lifecycle states like [Lifecycle.Event.ON_START] and [Lifecycle.Event.ON_STOP]
 * within composable components.
 *
 * - Triggers [ActionCallback.onConfirm] on `ON_START`
 * - Triggers [ActionCallback.onDismiss] on `ON_STOP`
 *
 * All other lifecycle events are ignored.
 *
 * @param lifecycleReceiver Callback handler for forwarding lifecycle events.
 */
@Composable
fun ObserveLifecycle(
    lifecycleReceiver: ActionCallback
) {
    // Remembered per receiver instance, so passing a new object on each recomposition builds a new
    // observer, and the effect below swaps it in.
    val lifecycleObserver = rememberLifecycleObserver(lifecycleReceiver)
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on both the lifecycle and the observer, so a new owner or receiver removes the old
    // observer before adding the new one. Adding to a lifecycle that is already started replays
    // ON_START, so onConfirm runs again on each swap.
    DisposableEffect(lifecycle, lifecycleObserver) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                lifecycleReceiver.onDismiss()
            }
        }
    }
}

/**
 * A composable effect that observes the current composition's `LocalLifecycleOwner`
 * and dispatches lifecycle events to the given [lifecycleReceivers] array.
 *
 * This allows reacting to lifecycle states like [Lifecycle.Event.ON_START] and [Lifecycle.Event.ON_STOP]
 * within composable components for multiple receivers.
 *
 * - Triggers [ActionCallback.onConfirm] on `ON_START` for each receiver
 * - Triggers [ActionCallback.onDismiss] on `ON_STOP` for each receiver
 *
 * All other lifecycle events are ignored.
 *
 * @param lifecycleReceivers Array of callback handlers for forwarding lifecycle events.
 */
@Composable
fun ObserveLifecycles(
    vararg lifecycleReceivers: ActionCallback
) {
    // Each receiver keeps its remembered observer by call position, so changing the count or order
    // between recompositions reattaches observers.
    lifecycleReceivers.forEach { receiver ->
        ObserveLifecycle(receiver)
    }
}

/**
 * Creates and remembers a [LifecycleEventObserver] that:
 * - Maps `ON_START` to [ActionCallback.onConfirm]
 * - Maps `ON_STOP` to [ActionCallback.onDismiss]
 * - Ignores the other concrete lifecycle events
 * - Throws [IllegalStateException] on any other event
 *
 * @param lifecycleReceiver Callback to handle the lifecycle events.
 */
@Composable
private fun rememberLifecycleObserver(
    lifecycleReceiver: ActionCallback
): LifecycleEventObserver = remember(lifecycleReceiver) {
    LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> lifecycleReceiver.onConfirm()
            Lifecycle.Event.ON_STOP -> lifecycleReceiver.onDismiss()
            // The else branch can only see ON_ANY, which LifecycleRegistry does not dispatch to
            // observers.
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_DESTROY -> {

            }
            else -> throw IllegalStateException()
        }
    }
}
