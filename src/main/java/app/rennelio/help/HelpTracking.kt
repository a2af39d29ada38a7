package app.rennelio.help

import belsarel.Belsarel

/** The help screen's events, under the names the screen calls them by. */
internal fun Belsarel.trackForceUnlockSelected() = chargingSessionForceStopped()

internal fun Belsarel.trackCallOperatorClicked() = chargingSessionOperatorCalled()
