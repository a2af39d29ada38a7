/*
 * Decides which screen of the issue report comes next, from the report type, the chosen category,
 * the stored report and the selected location's charge points. nextStepForType either opens the
 * category list or jumps straight into nextStepForCategory, which may go on to
 * nextStepAfterCategory. Some paths call setFilters(null) or setQuery(null) on the store before
 * returning.
 */
package reportissue

import app.chargers.RecentlyViewedViewModel
import charging.search.ChargerSearchStateStore

class ReportIssueFlow(
    private val userIssueReportRepository: ChargerSearchStateStore,
    private val selectedChargingLocationInfoRepository: RecentlyViewedViewModel,
    private val reportAnIssueOnboardingKeyValueService: OnboardingPreference,
) {

    enum class Step {
        TYPE,
        CATEGORY,
        EVSE,
        COMMENT,
        HELP_TEXT,
        SUBMIT,
        CLOSE
    }

    fun submitStep() = Step.SUBMIT

    /**
     * Order matters: a location issue skips the cable and EVSE checks, and a stuck cable wins over
     * the EVSE step. The EVSE step needs the selected location to have at least one charge point;
     * null location or empty list falls through.
     */
    fun nextStepForCategory(category: ReportCategory): Step {
        val userIssueReport = userIssueReportRepository.currentValue
        val noEvses = selectedChargingLocationInfoRepository.currentValue?.chargePoints.isNullOrEmpty()
        return when {
            userIssueReport.isLocationIssue ?: false -> nextStepAfterCategory()
            category.isCableStuck() -> Step.HELP_TEXT
            category.isChargerUnavailable() && !noEvses -> Step.EVSE
            else -> {
                userIssueReportRepository.setFilters(null)
                nextStepAfterCategory()
            }
        }
    }

    /**
     * Reads the category from the store, not from any argument, and a null category counts as
     * OTHER, which needs a comment.
     */
    fun nextStepAfterCategory(): Step {
        val userIssueReport = userIssueReportRepository.currentValue
        return when {
            (userIssueReport.category ?: ReportCategory.OTHER).requiresComment() -> Step.COMMENT
            else -> {
                userIssueReportRepository.setQuery(null)
                Step.SUBMIT
            }
        }
    }

    /**
     * Returns the stored flag unchanged, which is true when nothing was saved.
     */
    fun shouldShowOnboarding() = reportAnIssueOnboardingKeyValueService.isOnboardingShown

    /**
     * For CABLE_STUCK the single category CABLE_IS_STUCK gives HELP_TEXT, unless the stored report
     * is a location issue.
     */
    fun nextStepForType(reportType: ReportType): Step {
        return when {
            reportType.hasSpecificCategory() -> nextStepForCategory(categoriesOf(reportType).first())
            else -> Step.CATEGORY
        }
    }
}
