/*
 * Small extensions: the app slug is chosen by isTablet, and both Android platform variants count
 * as Android.
 */
package app.analytics2

fun AppConfigFetcher.getAppSlug() =
    if (isTablet) "soldabex-staging" else "soldabex"

fun AppContext.Platform.isAndroidPlatform() = when (this) {
    AppContext.Platform.ANDROID,
    AppContext.Platform.ANDROID_AUTOMOTIVE_TEMPLATE -> true

    else -> false
}

fun AppContext.Platform.isIosPlatform() = this == AppContext.Platform.IOS
