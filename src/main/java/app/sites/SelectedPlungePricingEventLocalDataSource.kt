package app.sites

import app.plunge.data.MutableStateHolder

/**
 * The index of the plunge-pricing event picked on the map, or null when none is.
 */
class SelectedPlungePricingEventLocalDataSource : MutableStateHolder<Int?>() {
    override fun initialValue(): Int? = null

    fun select(index: Int) = setState(index)

    fun clear() = resetToInitial()

    fun observe() = asFlow
}
