package app.analytics

import belsarel.RemoveDiscountsWidgetTask

/** The stuck-cable screen's taps, as the analytics plan's charging session events. */
class StuckCableAnalytics {
    private val events get() = RemoveDiscountsWidgetTask.getEvent()

    fun unlockCableClicked() = events.chargingSessionConnectorUnlocked()

    fun callOperatorClicked() = events.chargingSessionOperatorCalled()
}

val belsarel = StuckCableAnalytics()
