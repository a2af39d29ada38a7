/*
 * Turns the settings store's per-key observers into Kotlin flows. Each flow first emits the
 * current stored value, then relays every observed change, and deactivates the subscription when
 * collection stops. With conflation, a slow collector sees only the latest value.
 */
package keyflow

import app.settings.EditableSettingsStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

fun EditableSettingsStore.booleanFlow(key: String): Flow<Boolean?> = callbackFlow {
    send(getBoolean(key))
    // Because the conflated buffer never fills, trySend fails only once the channel is closed.
    val subscription = observeBoolean(key) { trySend(it) }

    awaitClose { subscription.deactivate() }
}.conflate()

fun EditableSettingsStore.intFlow(key: String): Flow<Int?> = callbackFlow {
    send(getInt(key))
    val subscription = observeInt(key) { trySend(it) }

    awaitClose { subscription.deactivate() }
}.conflate()

fun EditableSettingsStore.stringFlow(key: String): Flow<String?> = callbackFlow {
    send(getString(key))
    val subscription = observeString(key) { trySend(it) }

    awaitClose { subscription.deactivate() }
}.conflate()
