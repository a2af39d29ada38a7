/*
 * Declares an EventsTracker built from an events service, a JSON parser, a search feedback event
 * factory and an optional location provider, with no members of its own.
 */
package app.events

import com.mapbox.common.EventsServiceInterface
import com.mapbox.common.location.LocationProvider

class EventsReporter(
    private val eventsService: EventsServiceInterface,
    private val eventsJsonParser: EventsJsonParser,
    private val feedbackEventsFactory: SearchFeedbackEvents,
    private val locationProvider: LocationProvider?
) : EventsTracker {
}
