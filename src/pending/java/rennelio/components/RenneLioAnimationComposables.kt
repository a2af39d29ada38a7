/*
 * Holds the composable lambdas for the charging animation. The public lambda maps a ChargingState
 * to an ElectroAnimationIds animation and a loop count, then renders that pair through
 * ElectroAnimationView. Both mappings are `when` expressions with no else branch, so a state
 * missing from either one stops the code from compiling.
 */
package rennelio.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import animations.ElectroAnimationIds
import animations.fractionalHeight
import animationview.ElectroAnimationView
import charging.ChargingState

/**
 * Composable lambdas used by the in-app charging animation.
 */
internal object RenneLioAnimationComposables {
  /**
   * Runs inside AnimatedContentScope, so it can serve as the content of an AnimatedContent keyed
   * on ChargingState.
   */
  val chargeStateAnimationLambda: @Composable AnimatedContentScope.(ChargingState) -> Unit = { chargingState ->
    val animationId = when (chargingState) {
      ChargingState.PLUG_IN_NOW ->
        ElectroAnimationIds.plugInNow
      ChargingState.DO_NOT_PLUG_IN ->
        ElectroAnimationIds.doNotPlugIn
      // LOADING and COUNTDOWN share one looping animation, so switching between them changes only
      // the state, not the animation asset.
      ChargingState.LOADING,
      ChargingState.COUNTDOWN ->
        ElectroAnimationIds.loading
      ChargingState.START ->
        ElectroAnimationIds.start
      ChargingState.CHARGING ->
        ElectroAnimationIds.charging
      ChargingState.SUCCESS ->
        ElectroAnimationIds.success
      // TIMEOUT reuses the DO_NOT_PLUG_IN animation, but the loop table below loops it instead of
      // playing it once.
      ChargingState.TIMEOUT ->
        ElectroAnimationIds.doNotPlugIn
    }

    // One-shot animations play once, the others loop
    val loopCount = when (chargingState) {
      ChargingState.PLUG_IN_NOW,
      ChargingState.DO_NOT_PLUG_IN,
      ChargingState.SUCCESS,
      -> 1
      // Int.MAX_VALUE as the loop count keeps these animations repeating for as long as the state
      // is shown.
      ChargingState.LOADING,
      ChargingState.COUNTDOWN,
      ChargingState.START,
      ChargingState.CHARGING,
      ChargingState.TIMEOUT,
      -> Int.MAX_VALUE
    }

    ElectroAnimationView(
      animationId = animationId,
      modifier = Modifier,
      loopCount = loopCount,
    )
  }

  /**
   * Renders the SUCCESS animation at the height that fractionalHeight returns for 0.3f.
   */
  private val successIconLambda: @Composable () -> Unit = {
    RenneLioAnimation(
      ChargingState.SUCCESS,
      modifier = Modifier.height(fractionalHeight(0.3f)),
    )
  }
}
