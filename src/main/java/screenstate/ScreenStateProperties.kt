package screenstate

/** The checks of ScreenStateChecks as properties, as the car's charger map screen reads them. */
val ScreenState.isLoading: Boolean
    get() = isLoading()

val ScreenState.isLoaded: Boolean
    get() = this is ScreenState.Loaded
