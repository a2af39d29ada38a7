package app.slider

/**
 * The two rest positions of the action slider's thumb.
 */
enum class SliderAnchor(val value: Float) {
    Start(0f),
    End(1f),
}
