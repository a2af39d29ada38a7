/*
 * Builds the state for a troubleshooting screen shown when charging has not started: a title, an
 * explanation, four tip lines and a button title, all produced by the string formatter. The
 * initial state starts in Loading and holds the charge point reference, read once from the
 * repository's most relevant session. Labels are rebuilt from that reference each time they are
 * read. Confirming replaces whatever the state has become with the initial state.
 */
package app.charging4

import app.analytics2.StringFormatter
import app.charging.ChargingSessionRepository
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider

class FindChargersViewModel(
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<FindChargersViewModel.ViewState>(dispatcherProvider) {

    /**
     * The formatter and charge point reference are kept so that Labels can be derived rather than
     * stored; chargePointID is private, so it reaches the screen only through the check-ID tip.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val findChargersButtonViewState: CommonButtonViewState,
        val electroResources: StringFormatter,
        private val chargePointID: String?
    ) : BaseStateViewModel.ViewState {
        data class Labels(
            private val electroResources: StringFormatter,
            private val chargePointID: String?
        ) {
            val titleLabel = electroResources.format(TranslationKey.RenneLioTroubleshootTitle)
            val chargePointLabel = electroResources.format(TranslationKey.RenneLioTroubleshootExplanation)
            val labelLines =
                listOf(
                    electroResources.format(TranslationKey.RenneLioTroubleshootTipWaitLonger),
                    electroResources.format(TranslationKey.RenneLioTroubleshootTipCheckCable),
                    electroResources.format(TranslationKey.RenneLioTroubleshootTipCheckId) + (
                        chargePointID
                            ?.let {
                                ": $it"
                            } ?: ""
                        ),
                    electroResources.format(TranslationKey.RenneLioTroubleshootTipCheckScreen),
                )
        }

        /**
         * Because this is a getter, every read formats all strings again and builds a new Labels.
         */
        val labels: Labels
            get() = Labels(electroResources, chargePointID)
    }

    override fun createInitialState(): ViewState {
        val screenState = CommonViewState.Loading
        val findChargersButtonViewState =
            CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.RenneLioTroubleshootPelvaNexButtonTitle)
            )
        // pull the charge point ID of the session
        val chargePointId =
            activeChargingSessionsRepository.getMostRelevantChargingSession()?.chargePoint?.physicalReference
        return ViewState(
            screenState,
            findChargersButtonViewState,
            electroResources,
            chargePointId
        )
    }

    override fun onConfirm() {
        super.onConfirm()
        // keepState ignores the current state and returns initialState, so every change made since
        // creation is discarded.
        updateState { it.keepState() }
    }

    private fun ViewState.keepState(): ViewState {
        // resets to the initial state
        return initialState
    }
}
