/*
 * A parameterless analytics event; as a data object, one shared instance.
 */
package app.analytics

data object MapInfoClickedEvent : AnalyticsEvent()
