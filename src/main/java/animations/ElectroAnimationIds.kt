package animations

import app.R

/**
 * The in-app charging animations, each a Lottie file among the raw resources.
 */
object ElectroAnimationIds {
    val charging = R.raw.electro_animation_charging
    val doNotPlugIn = R.raw.electro_animation_do_not_plug_in
    val loading = R.raw.electro_animation_loading
    val plugInNow = R.raw.electro_animation_plug_in_now
    val start = R.raw.electro_animation_start
    val success = R.raw.electro_animation_success
}
