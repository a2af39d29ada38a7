package app.avatar2

/**
 * A Lottie animation served from [url].
 */
data class RemoteAnimation(val url: String)
