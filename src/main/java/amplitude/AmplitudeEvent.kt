/*
 * Carries an event type name plus properties, where null means none.
 */
package amplitude

data class AmplitudeEvent(val eventType: String, val eventProperties: Map<String, Any>?)
