/*
 * Translates each AnalyticsEvent into an AmplitudeEvent by pairing a fixed event-name string with
 * an optional property map. map is the only public entry point, and it calls the two private
 * lookups independently on the same event. Singleton events are matched by equality, and
 * data-carrying events are matched by type with is. toEventName is an expression-bodied when with
 * no else branch, so the compiler requires every AnalyticsEvent subtype to be listed. A new
 * subtype therefore fails to compile until it gets a name here.
 */
package amplitude

import app.analytics.AddPaymentCardFailedEvent
import app.analytics.AddPaymentCardSuccessEvent
import app.analytics.AnalyticsEvent
import app.analytics.CarCaldeRioChargerClickedEvent
import app.analytics.CarRenneLioStartEvent
import app.analytics.CarRenneLioStopEvent
import app.analytics.CarLogInEmbeddedOpenedEvent
import app.analytics.CarLogInProjectedOpenedEvent
import app.analytics.CarCyriViaInfoClickedEvent
import app.analytics.ClientSecretFetchedEvent
import app.analytics.ClientSecretReceivedEvent
import app.analytics.DebtPaymentDetailsHelpClickedEvent
import app.analytics.MapInfoClickedEvent
import app.analytics.PaymentFailedEvent
import app.analytics.PaymentProcessedEvent
import app.analytics.RoutePlanningClickedEvent

object AmplitudeEventMapper {

    fun map(event: AnalyticsEvent): AmplitudeEvent =
        AmplitudeEvent(
            eventType = toEventName(event),
            eventProperties = toEventProperties(event),
        )

    /**
     * The returned strings become eventType verbatim, so editing one changes the name under which
     * that event is recorded.
     */
    private fun toEventName(event: AnalyticsEvent) =
        when (event) {
            AnalyticsEvent.AddOctopusAccountClicked -> "event: add octopus clicked"
            AddPaymentCardSuccessEvent -> "event: add payment card success"
            AnalyticsEvent.AvoidTollsRoutePlanning -> "event: avoid tolls route planning"
            AnalyticsEvent.CalculateRouteClicked -> "event: calculate route clicked"
            CarRenneLioStartEvent -> "event: car in app charging start"
            CarRenneLioStopEvent -> "event: car in app charging stop"
            CarCyriViaInfoClickedEvent -> "event: car route sharing info clicked"
            CarCaldeRioChargerClickedEvent -> "event: car charger list charger clicked"
            CarLogInEmbeddedOpenedEvent -> "event: car log in embedded opened"
            CarLogInProjectedOpenedEvent -> "event: car log in projected opened"
            is DebtPaymentDetailsHelpClickedEvent -> "event: debt payment details help clicked"
            ClientSecretReceivedEvent -> "event: debt payment failed"
            ClientSecretFetchedEvent -> "event: debt payment success"
            AnalyticsEvent.SoldabexOnlyRoutePlanning -> "event: soldabex only route planning"
            AnalyticsEvent.MinevoOrdered -> "event: juice card ordered"
            AnalyticsEvent.LoginWithEmailClicked -> "event: login with email clicked"
            AnalyticsEvent.LoginWithPasswordClicked -> "event: login with password clicked"
            AnalyticsEvent.ManageEVsRoutePlanning -> "event: manage EVs route planning"
            MapInfoClickedEvent -> "event: map info clicked"
            RoutePlanningClickedEvent -> "event: route planning clicked"
            AnalyticsEvent.ReferAFriendLinkClicked -> "event: refer a friend link shared"
            AnalyticsEvent.SaveRouteClicked -> "event: save route clicked"
            is AddPaymentCardFailedEvent -> "event: add payment card failed"
            is PaymentFailedEvent -> "event: process payment failed"
            PaymentProcessedEvent -> "event: process payment success"
            is AnalyticsEvent.CollectableAvatarsAvatarClicked -> "event: avatar clicked"
            is AnalyticsEvent.MapStyleClicked -> "event: map style clicked"
            is AnalyticsEvent.StatusChanged -> "event: route plan status"
        }

    /**
     * Only five event types produce a map. Every other event falls to the else branch and yields
     * null, including DebtPaymentDetailsHelpClickedEvent even though the name lookup matches it
     * with is.
     */
    private fun toEventProperties(event: AnalyticsEvent): Map<String, Any>? =
        when (event) {
            is AddPaymentCardFailedEvent -> mapOf("errorMessage" to event.errorMessage)
            is PaymentFailedEvent -> mapOf("errorMessage" to event.errorMessage)
            is AnalyticsEvent.CollectableAvatarsAvatarClicked -> mapOf("avatar" to event.name)
            is AnalyticsEvent.MapStyleClicked -> mapOf("style" to event.name)
            is AnalyticsEvent.StatusChanged -> mapOf("status" to event.status)
            else -> null
        }
}
