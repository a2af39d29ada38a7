package app.presentation.format

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class DateTimeCalculator {
    /**
     * Matches strings ending in Z or an offset written as ±HH:MM, such as
     * "2022-02-01T10:00+01:00". An offset like +0100 does not match, so that string goes to
     * LocalDateTime.parse.
     */
    private val offsetRegex = Regex("^.+(Z|[+-](?:2[0-3]|[01][0-9]):[0-5][0-9])$")

    /**
     * The result is in the device's zone, so the day can move: "2022-02-01T23:30Z" read at UTC+2
     * is 2 February 01:30.
     */
    private fun String.parseDateTime(): LocalDateTime =
        parseDateOrDateTime().toLocalDateTime(TimeZone.currentSystemDefault())

    // Strings with a zone designator are parsed as instants, the rest as local date-times in UTC.
    private fun String.parseDateOrDateTime(): Instant = when {
        offsetRegex.matches(this) -> Instant.parse(this)
        else -> LocalDateTime.parse(this).toInstant(UtcOffset.ZERO)
    }

    /**
     * Throws if the string fits neither parser.
     */
    fun getDayNumber(dateString: String): Int = dateString
        .parseDateTime()
        .dayOfMonth

    /***
     * Converts a <MM-YYYY> string into the instant at the start of the first day of that month in UTC.
     */
    fun normalizeYearMonth(yearMonthString: String): String {
        // Accepts only 7 characters with numeric parts on both sides of a dash. "02-2022" gives
        // "2022-02-01T00:00:00Z". A month outside 1–12 passes this check but fails in the
        // LocalDateTime constructor.
        if (
            yearMonthString.length != 7
            || yearMonthString.contains("-").not()
            || yearMonthString.split("-")[0].toIntOrNull() == null
            || yearMonthString.split("-")[1].toIntOrNull() == null
        ) throw RuntimeException("Bad format. Received $yearMonthString but expected format of 02-2022")
        // The first part is the month and the second is the year.
        val year = yearMonthString.split("-")[1].toInt()
        val month = yearMonthString.split("-")[0].toInt()

        return LocalDateTime(
            year = year,
            monthNumber = month,
            dayOfMonth = 1,
            hour = 0,
            minute = 0,
            second = 0,
            nanosecond = 0,
        ).toInstant(UtcOffset.ZERO).toString()
    }
}
