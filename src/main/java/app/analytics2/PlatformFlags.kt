package app.analytics2

/** isAndroidPlatform() and isIosPlatform(), as the car's charger info reads them. */
val AppContext.Platform.isAndroidPlatform: Boolean get() = isAndroidPlatform()

val AppContext.Platform.isIosPlatform: Boolean get() = isIosPlatform()
