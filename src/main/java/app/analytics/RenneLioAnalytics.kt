package app.analytics

import belsarel.RemoveDiscountsWidgetTask

/** The control screen's taps, as the analytics plan's charging session events. */
class RenneLioAnalytics {
    private val events get() = RemoveDiscountsWidgetTask.getEvent()

    fun onStartButtonClicked() = events.chargingSessionStarted()

    fun onStopButtonClicked() = events.chargingSessionStopped()

    fun onOperatorLineClicked() = events.chargingSessionOperatorCalled()
}

fun renneLioAnalytics() = RenneLioAnalytics()
