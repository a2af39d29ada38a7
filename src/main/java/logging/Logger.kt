package logging

import co.touchlab.kermit.Severity

/** A log level, as the car's favourites presenter names Kermit's severities. */
typealias LogLevel = Severity

/** Kermit's global logger under the names the car's favourites presenter uses. */
object Logger {
    val tag: String
        get() = co.touchlab.kermit.Logger.tag

    val config: Config
        get() = Config(co.touchlab.kermit.Logger.config.minSeverity)

    class Config(val minLevel: LogLevel)

    fun log(level: LogLevel, tag: String, throwable: Throwable?, message: String) =
        co.touchlab.kermit.Logger.log(level, tag, throwable, message)

    /** log, as the car's Google sign-in names it. */
    fun processLog(level: LogLevel, tag: String, throwable: Throwable?, message: String) = log(level, tag, throwable, message)

    /** A debug message, as the car's saved routes log it. */
    fun d(message: () -> String) = co.touchlab.kermit.Logger.d { message() }
}
