package charging

/** The animation step of a charging state is its phase. */
typealias ChargingAnimationStep = app.charging.ChargingPhase
