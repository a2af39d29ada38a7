/*
 * Turns optional start and end date strings into a day-of-month range label.
 */
package app.presentation.format

class DateRangeFormatter(private val dateTimeCalculator: DateTimeCalculator) {
    fun formatRange(startDate: String?, endDate: String?): String {
        val start = startDate?.let(dateTimeCalculator::getDayNumber)?.toString()
        val end = endDate?.let(dateTimeCalculator::getDayNumber)?.toString()

        // For example, days 3 and 5 give 3-5, and a missing end gives 3+. Equal day numbers give
        // 3, even across different months. A missing start gives an empty string.
        return when {
            start == null -> ""
            end == null -> "$start+"
            start != end -> "$start-$end"
            else -> start
        }
    }
}
