/*
 * Maps a route plan status to a pair of a localized title and a message. The title is always the
 * route planning error title, and only the message depends on the status.
 */
package routeplanning2

import app.analytics2.StringFormatter
import app.routing.model.RoutePlan
import app.strings.TranslationKey

class RouteErrorMessageBuilder(
    private val electroResources: StringFormatter,
) {
    /**
     * Statuses not listed here get an empty message but still get the title.
     */
    fun buildErrorMessage(errorStatus: RoutePlan.RoutePlanStatus): Pair<String, String> {
        val title = electroResources.format(TranslationKey.RoutePlanningErrorTitle)
        val message =
            when (errorStatus) {
                // ERROR uses the generic error title text as its message.
                RoutePlan.RoutePlanStatus.ERROR -> electroResources.format(TranslationKey.ErrorTitle)
                // INVALID and NOTFOUND share the not-found message.
                RoutePlan.RoutePlanStatus.INVALID -> electroResources.format(
                    TranslationKey.RoutePlanningErrorNotFound
                )

                RoutePlan.RoutePlanStatus.NOTFOUND -> electroResources.format(TranslationKey.RoutePlanningErrorNotFound)
                RoutePlan.RoutePlanStatus.ADDRESS_NOT_FOUND -> electroResources.format(
                    TranslationKey.RoutePlanningErrorAddressNotFound
                )

                RoutePlan.RoutePlanStatus.ADDRESS_DIFFERENT_REGIONS -> electroResources.format(
                    TranslationKey.RoutePlanningErrorAddressDifferentRegions
                )

                RoutePlan.RoutePlanStatus.ROUTE_PLANNING_VEHICLE_NOT_SUPPORTED -> electroResources.format(
                    TranslationKey.RoutePlanningErrorVehicleNotSupported
                )

                else -> ""
            }
        return Pair(title, message)
    }
}
