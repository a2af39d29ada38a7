package app.stations

import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.Flow

/**
 * Whether the charging-locations list shows (an app link turns it on), held for this process only.
 */
class LocalSettingsDataSource : MutableStateHolder<Boolean>() {

    override fun initialValue(): Boolean = false

    fun observeFlow(): Flow<Boolean> = asFlow

    fun setEnabled(enabled: Boolean) {
        setState(enabled)
    }
}
