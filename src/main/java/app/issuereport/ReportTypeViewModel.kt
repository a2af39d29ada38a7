/*
 * Builds the screen where the user picks a report type and records that choice for later steps. On
 * confirm it works out whether onboarding is needed, resets the ChargerSearchStateStore, copies
 * the selected charging location into it and then fills the option list. Each option pairs a
 * ReportType with a title formatted from its analytics type and the step flowHandler returns for
 * that type. The choice is written into a ChargerSearchStateStore, the type that
 * SubmitIssueReportViewModel reads its pending report from.
 */
package app.issuereport

import app.analytics2.StringFormatter
import app.chargers.RecentlyViewedViewModel
import app.common.extensions.getReportAnIssue
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import charging.search.ChargerSearchStateStore
import co.touchlab.kermit.Logger
import reportissue.ReportIssueFlow
import reportissue.ReportType
import reportissue.categoriesOf
import reportissue.hasSpecificCategory
import reportissue.toAnalyticsType

class ReportTypeViewModel(
    private val flowHandler: ReportIssueFlow,
    private val userIssueReportRepository: ChargerSearchStateStore,
    private val selectedChargingLocationInfoRepository: RecentlyViewedViewModel,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) :
    BaseStateViewModel<ReportTypeViewModel.ViewState>(
        dispatcherProvider
    ) {

    /**
     * Maps every type from ReportType.all() to an option, and sets the screen state to Loading
     * together with the new list.
     */
    private fun loadReportTypes() {
        val reportTypes = ReportType.all()

        val options = reportTypes.map {
            ReportTypeOptionViewState(it, titleFor(it), flowHandler.nextStepForType(it))
        }

        updateState {
            it.copy(
                screenState = CommonViewState.Loading,
                optionStates = options
            )
        }
    }


    data class ViewState(
        val toolbarState: CommonToolbarViewState,
        val screenState: CommonViewState,
        val optionStates: List<ReportTypeOptionViewState>,
        val otherOption: ReportTypeOptionViewState,
        val onboardingRequired: Boolean,
    ) : BaseStateViewModel.ViewState

    /**
     * The title text is the formatter's output for the type's analytics value, not a separate
     * translation key.
     */
    private fun titleFor(it: ReportType): String {
        return electroResources.format(it.toAnalyticsType)
    }

    /**
     * Built once, in createInitialState. It is kept apart from optionStates, which is filled from
     * ReportType.all().
     */
    private fun createOtherOption() = ReportTypeOptionViewState(ReportType.OTHER, titleFor(ReportType.OTHER), flowHandler.nextStepForType(ReportType.OTHER))

    /**
     * Asks flowHandler for the step again instead of reading it from a stored option, and only
     * passes that step to the caller. State is left unchanged.
     */
    fun navigateToNextStep(reportType: ReportType, navigateToStep: (ReportIssueFlow.Step) -> Unit) {
        navigateToStep(flowHandler.nextStepForType(reportType))
    }

    fun onReportTypeSelected(reportType: ReportType) {
        userIssueReportRepository.reportType = reportType

        // If there's only one category then it's safe to set that as the category we're reporting against
        if (reportType.hasSpecificCategory) {
            // single() throws unless categoriesOf has exactly one entry, so this line depends on
            // hasSpecificCategory being true only in that case.
            userIssueReportRepository.selectedOption = reportType.categoriesOf.single()
        }
    }

    /**
     * Copies the chosen location into the store. A null info or a blank locationId only logs a
     * warning and writes nothing.
     */
    private fun syncLocation() {
        val info = selectedChargingLocationInfoRepository.selectedInfo
        if (info != null) {
            if (info.locationId.isBlank()) {
                Logger.getReportAnIssue().w {
                    "Unable to set location id for ${info.address}"
                }
            } else {
                // With zero or one charge point, forEnabled is switched on and a single point's pk
                // becomes the only filter. For example, three points leave both the filters and
                // forEnabled untouched, but locationId is still written.
                if (info.chargePoints.size <= 1) {
                    info.chargePoints.singleOrNull()
                        ?.also { userIssueReportRepository.setFilters(setOf(it.pk)) }

                    userIssueReportRepository.forEnabled = true
                }
                userIssueReportRepository.locationId = info.locationId
            }
        } else {
            Logger.getReportAnIssue().w {
                "Invalid null location id for report an issue"
            }
        }
    }

    /**
     * Order matters: the store is reset before syncLocation writes into it, and the option list is
     * built last.
     */
    override fun onConfirm() {
        super.onConfirm()

        updateState {
            it.copy(onboardingRequired = flowHandler.shouldShowOnboarding())
        }

        userIssueReportRepository.reset()

        syncLocation()

        loadReportTypes()
    }

    override fun createInitialState(): ViewState {
        val toolbarState =
            CommonToolbarViewState(electroResources.format(TranslationKey.ReportAnIssueTitle))

        return ViewState(toolbarState, CommonViewState.Empty, listOf(), createOtherOption(), false)
    }
}
