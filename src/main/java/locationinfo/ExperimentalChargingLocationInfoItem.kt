package locationinfo

import app.charging6.ChargingLocationInfo

/** One experimental (lab) item a charging location shows: the lab's value. */
class ExperimentalChargingLocationInfoItem<T>(val value: T)

/**
 * LocationInfo as EvteRelUseCase builds it from its sources' successes: the location (present in a success) and the
 * ids of the labs, each an experimental item.
 */
internal fun LocationInfo(info: ChargingLocationInfo?, labs: List<String>, distance: Double?): LocationInfo =
    LocationInfo(info!!, labs.map { ExperimentalChargingLocationInfoItem(it) }, distance)
