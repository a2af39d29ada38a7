package app.util

/** The app's facts under the name the stuck-cable view model imports: the app context Koin binds. */
typealias AppConfigFetcher = app.analytics2.AppContext
