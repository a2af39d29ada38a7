package app.analytics2

fun AppConfigFetcher.getAppSlug() =
    if (isTablet) "soldabex-staging" else "soldabex"

/**
 * The automotive template platform counts as Android, so both share Android-only behaviour.
 */
fun AppConfigFetcher.Platform.isAndroidPlatform() = when (this) {
    AppConfigFetcher.Platform.ANDROID,
    AppConfigFetcher.Platform.ANDROID_AUTOMOTIVE_TEMPLATE -> true

    else -> false
}

fun AppConfigFetcher.Platform.isIosPlatform() = this == AppConfigFetcher.Platform.IOS
