package app.analytics2

/** What tells the user a short message (ToastPresenter shows it as a toast). */
typealias Announcer = Logger
