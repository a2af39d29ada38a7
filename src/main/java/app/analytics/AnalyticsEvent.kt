package app.analytics

/**
 * This class is used to define the event and its parameters.
 *
 * Add a new element to the sealed class if your new event uses a pattern of already existing types.
 */
sealed class AnalyticsEvent {
    /**
     * A plain class, not a data class, so equality is by identity: two events with the same status
     * are not equal.
     */
    class StatusChanged(val status: String) : AnalyticsEvent()

    data class MapStyleClicked(val name: String) : AnalyticsEvent()

    /**
     * Events without parameters are data objects, so each has a single instance and a readable
     * toString.
     */
    data object ReferAFriendLinkClicked : AnalyticsEvent()

    data object AvoidTollsRoutePlanning : AnalyticsEvent()

    data object ManageEVsRoutePlanning : AnalyticsEvent()

    data object SoldabexOnlyRoutePlanning : AnalyticsEvent()

    data object AddOctopusAccountClicked : AnalyticsEvent()

    data object CalculateRouteClicked : AnalyticsEvent()

    data object SaveRouteClicked : AnalyticsEvent()

    data object MinevoOrdered : AnalyticsEvent()

    data object LoginWithPasswordClicked : AnalyticsEvent()

    data object LoginWithEmailClicked : AnalyticsEvent()

    data class CollectableAvatarsAvatarClicked(val name: String) : AnalyticsEvent()
}
