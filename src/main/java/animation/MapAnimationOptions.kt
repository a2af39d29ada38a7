package animation

import android.animation.TimeInterpolator

/**
 * Every field is nullable; null means its builder setter was never called.
 */
class MapAnimationOptions private constructor(
    val owner: String?,
    val startDelay: Long?,
    val duration: Long?,
    val interpolator: TimeInterpolator?
) {

    /**
     * All four fields compare by value; the javaClass check rejects null and other classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MapAnimationOptions
        if (owner != other.owner) return false
        if (startDelay != other.startDelay) return false
        if (duration != other.duration) return false
        if (interpolator != other.interpolator) return false
        return true
    }

    /**
     * Must stay consistent with equals: the same four fields, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = owner?.hashCode() ?: 0
        result = 31 * result + (startDelay?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (interpolator?.hashCode() ?: 0)
        return result
    }

    /**
     * An empty companion still lets extension functions be declared on
     * MapAnimationOptions.Companion.
     */
    companion object

    /**
     * Build a new [MapAnimationOptions] object.
     */
    class Builder {
        /**
         * All fields start null, so building a fresh builder gives options with every field null.
         */
        private var owner: String? = null
        private var startDelay: Long? = null
        private var duration: Long? = null
        private var interpolator: TimeInterpolator? = null

        /**
         * Builds a MapAnimationOptions based on provided settings.
         * @return MapAnimationOptions
         */
        fun build(): MapAnimationOptions {
            // Unset fields pass through as null, and no range check applies, so a negative delay
            // or duration is not rejected here.
            return MapAnimationOptions(
                owner = owner,
                startDelay = startDelay,
                duration = duration,
                interpolator = interpolator
            )
        }

        /**
         * Set a start delay on the animation
         * @param startDelay
         * @return a MapAnimationOptions.Builder
         */
        fun setStartDelay(startDelay: Long): Builder =
            apply { this.startDelay = startDelay }

        /**
         * Set an interpolator on the animation
         * @param interpolator
         * @return a MapAnimationOptions.Builder
         */
        fun setInterpolator(interpolator: TimeInterpolator): Builder =
            apply { this.interpolator = interpolator }

        /**
         * Set an owner on the animation
         * @param owner
         * @return a MapAnimationOptions.Builder
         */
        fun setOwner(owner: String): Builder =
            apply { this.owner = owner }

        /**
         * Set the duration on the animation
         * @param duration
         * @return a MapAnimationOptions.Builder
         */
        fun setDuration(duration: Long): Builder =
            apply { this.duration = duration }
    }
}
