/*
 * Defines analytics events as name and string value pairs; a charge's kWh is truncated toward
 * zero, so 7.9 is sent as "7".
 */
package app.analytics2

sealed class AnalyticsEvent(val eventName: String, val eventValue: String) {
    data class ChargeComplete(val kwh: Double) : AnalyticsEvent("charge_complete", kwh.toInt().toString())
    data class CurrentAppVersion(val versionCode: Int) : AnalyticsEvent("current_app_version", versionCode.toString())
}
