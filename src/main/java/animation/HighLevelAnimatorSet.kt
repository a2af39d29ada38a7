package animation

import android.animation.AnimatorSet

import com.mapbox.common.Cancelable
import com.mapbox.maps.threading.AnimationThreadController

/**
 * Pairs an [AnimatorSet] with its optional owner; [cancel] cancels the set on the animator thread.
 */
data class HighLevelAnimatorSet(
    val owner: String?,
    val animatorSet: AnimatorSet
) : Cancelable {
    /**
     * Posted rather than run directly, so the set may still be running when cancel returns.
     */
    override fun cancel() {
        AnimationThreadController.postOnAnimatorThread {
            animatorSet.cancel()
        }
    }
}
