/*
 * Another parameterless analytics event, a single data object equal wherever sent.
 */
package app.analytics

data object RoutePlanningClickedEvent : AnalyticsEvent()
