/*
 * Builds a UserIssueReport one field at a time, starting from an empty report returned by
 * initialValue. Each setter copies the current report with exactly one field replaced and passes
 * the copy to setState. Because every setter reads currentValue first, calls add up rather than
 * wiping earlier fields.
 */
package charging.search

import app.plunge.data.MutableStateHolder
import reportissue.ReportCategory
import reportissue.ReportType
import reportissue.UserIssueReport

class ChargerSearchStateStore : MutableStateHolder<UserIssueReport>() {
    private val emptyReport = UserIssueReport()

    override fun initialValue(): UserIssueReport = emptyReport

    private val value: UserIssueReport get() = currentValue

    fun setSelectedOption(category: ReportCategory?) {
        setState(value.copy(category = category))
    }

    fun setQuery(query: String?) {
        setState(value.copy(comment = query))
    }

    /**
     * The list becomes the report's evses; passing null clears them.
     */
    fun setFilters(list: List<Int>?) {
        setState(value.copy(evses = list))
    }

    /** The charge points (their pks) the issue is about, given as a set. */
    fun setFilters(evses: Set<Int>) = setFilters(evses.toList())

    /**
     * This sets the report's isLocationIssue flag.
     */
    fun setEnabled(enabled: Boolean) {
        setState(value.copy(isLocationIssue = enabled))
    }

    fun setLocationId(locationId: String) {
        setState(value.copy(locationId = locationId))
    }

    /**
     * This sets the report's type field.
     */
    fun setSortOrder(reportType: ReportType?) {
        setState(value.copy(type = reportType))
    }
}
