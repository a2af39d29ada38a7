/*
 * Names a charging session's phases; SessionUi hands its phase to the animation.
 */
package app.charging

enum class ChargingPhase {
    PLUG_IN_NOW,
    COUNTDOWN,
    START,
    CHARGING,
    LOADING,
    TIMEOUT,
    SUCCESS,
}
