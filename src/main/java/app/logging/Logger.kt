package app.logging

/** The app's logger: kermit's. */
typealias Logger = co.touchlab.kermit.Logger
