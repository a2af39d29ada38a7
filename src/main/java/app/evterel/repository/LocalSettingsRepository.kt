/*
 * Passes a single Boolean setting through to LocalSettingsDataSource: setEnabled writes it and
 * observeFlow exposes it as a Flow, with no logic of its own.
 */
package app.evterel.repository

import app.stations.LocalSettingsDataSource
import kotlinx.coroutines.flow.Flow

class LocalSettingsRepository(
    private val localDataSource: LocalSettingsDataSource,
) {
    fun observeFlow(): Flow<Boolean> {
        return localDataSource.observeFlow()
    }

    fun setEnabled(enabled: Boolean) {
        localDataSource.setEnabled(enabled)
    }
}
