package ampli

import belsarel.MapFiltersChargePointSpeedsSelected.MapFiltersChargePointSpeedsCarPlatform
import belsarel.MapFiltersMinimumChargingPointsSelected.MapFiltersMinimumChargingPointsCarPlatform
import belsarel.MapFiltersNetworkOnlySelected.MapFiltersNetworkOnlyCarPlatform
import belsarel.MapFiltersSocketTypeSelected.MapFiltersSocketTypeCarPlatform
import belsarel.belsarel as events

/** The car platform an analytics event of the car's filter options tells. */
enum class CarPlatform { AAOS, ANDROID_AUTO }

/** The car's filter events under the names the filter option screen uses; each is sent as its belsarel event. */
class MapFiltersSoldabexOnlySelected { typealias Platform = CarPlatform }

class MapFiltersMinimumChargingPointsSelected { typealias Platform = CarPlatform }

class MapFiltersSocketTypeSelected { typealias Platform = CarPlatform }

class MapFiltersChargePointSpeedsSelected { typealias Platform = CarPlatform }

/** The analytics client, as the filter option screen and the location detail name it: it sends through belsarel. */
class Ampli {
    fun shareTapped() = events.chargingLocationShared()

    fun navigateTapped() = events.chargingLocationDirectionsRequested()

    fun callOperatorTapped() = events.chargingLocationOperatorCalled()

    fun emailOperatorTapped() = events.chargingLocationOperatorEmailed()

    fun operatorWebsiteTapped() = events.chargingLocationOperatorWebsiteVisited()

    fun pricingExplainerOpened() = events.chargingLocationPricingGuideRequested()

    fun mapFiltersSoldabexOnlySelected(platform: CarPlatform) =
        events.mapFiltersSoldabexOnlySelected(MapFiltersNetworkOnlyCarPlatform.valueOf(platform.name))

    fun mapFiltersMinimumChargingPointsSelected(platform: CarPlatform) =
        events.mapFiltersMinimumChargingPointsSelected(MapFiltersMinimumChargingPointsCarPlatform.valueOf(platform.name))

    fun mapFiltersSocketTypeSelected(platform: CarPlatform) =
        events.mapFiltersSocketTypeSelected(MapFiltersSocketTypeCarPlatform.valueOf(platform.name))

    fun mapFiltersChargePointSpeedsSelected(platform: CarPlatform) =
        events.mapFiltersChargePointSpeedsSelected(MapFiltersChargePointSpeedsCarPlatform.valueOf(platform.name))
}
