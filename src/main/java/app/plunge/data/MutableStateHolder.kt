/*
 * Keeps one value in a MutableStateFlow that is created lazily from the subclass's initialValue on
 * first access. Reads, writes, updates and the read-only flow all share it, and resetToInitial
 * calls initialValue again.
 */
package app.plunge.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class MutableStateHolder<T> {

    private val stateLazy: Lazy<MutableStateFlow<T>> = lazy {
        MutableStateFlow(initialValue())
    }

    @get:JvmName("currentValue")
    val currentValue: T get() = state.value

    // The form the state holders' own members read it in.
    protected fun getCurrentValue(): T = state.value

    protected abstract fun initialValue(): T

    protected val state: MutableStateFlow<T> get() = stateLazy.value

    open val asFlow: Flow<T> get() = state.asStateFlow()

    fun resetToInitial(){
        setState(initialValue())
    }

    fun setState(value: T){
        this.state.value = value
    }

    /**
     * If another writer changes the value in between, block is retried, so it may run more than
     * once.
     */
    fun update(block: (T) -> T) {
        state.update(block)
    }

}
