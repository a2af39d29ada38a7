package app.car.filter

import app.charging6.EvteRelFilterLimits
import app.evterel.repository.EvteRelFilterRepository
import kotlinx.coroutines.flow.Flow

/** The filter repository's stored values, as the filter presenter reads and writes them. */
internal fun EvteRelFilterRepository.getActive() = active

internal fun EvteRelFilterRepository.setActive(value: Boolean) {
    active = value
}

internal fun EvteRelFilterRepository.getTypes() = types

internal fun EvteRelFilterRepository.getCount() = minimumConnectors

/**
 * The presenter starts the repository once its collectors run. The repository's flows are eager state flows
 * over the stored settings, which a new collector gets at once, so there is nothing more to start.
 */
internal fun EvteRelFilterRepository.start() {}

/** The minimum charge point counts to choose from, as the filter option screen names them. */
internal val EvteRelFilterLimits.chargePointCounts: List<Int> get() = minimumChargePointCounts

/** The presenter's states, as the filter menu (a property) and the option screen (a function) read them. */
internal val BrilaVelPresenter.state: Flow<BrilaVelPresenter.ViewState> get() = stateFlow

internal fun BrilaVelPresenter.state(): Flow<BrilaVelPresenter.ViewState> = stateFlow
