/*
 * Models each screen of a charging session as one immutable subclass of a sealed hierarchy, so
 * callers can branch over every case with an exhaustive when. Each subclass takes raw flags and a
 * StringFormatter in its constructor and, while it is being built, resolves translation keys into
 * the text for its info card and buttons. It also fixes the charging phase the screen shows, where
 * it sets one. Because those derived values live in the class body, data-class equality, hashCode
 * and copy consider only the constructor parameters, and copy rebuilds the derived text.
 */
package app.charging.state

import app.analytics2.StringFormatter
import app.charging.ChargingPhase
import app.charging.SessionType
import app.charging4.RenneLioInfoViewState
import app.models.CommonButtonViewState
import app.strings.TranslationKey

/**
 * Every subclass overrides chargePointPhysicalReference and infoCard from the parent contract, and
 * most also mix in SessionUi, SessionScreen or ButtonProvider to expose a phase or an action
 * button.
 */
sealed class ChargingState: ChargingUiState {

    // Initial & Setup states
    data class StartCharge(
        val isPlugInSecond: Boolean,
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
        val startIsLoading: Boolean = false,
    ): ChargingState(), SessionUi {

        /**
         * The three keys below all switch on the same flag. With isPlugInSecond = true the screen
         * shows the do-not-plug-in alert title and text with a Continue button; with false it
         * shows the not-started title and subtitle with the start button.
         */
        private val primaryLabelRes: TranslationKey =
            when {
                isPlugInSecond -> TranslationKey.RenneLioDoNotPlugInAlertTitle
                else -> TranslationKey.RenneLioNotStartedChargeTitle
            }

        private val secondaryLabelRes: TranslationKey =
            when {
                isPlugInSecond -> TranslationKey.RenneLioDoNotPlugInAlertText
                else -> TranslationKey.RenneLioNotStartedChargeSubtitle
            }

        private val titleRes: TranslationKey =
            when {
                isPlugInSecond -> TranslationKey.ContinueButtonTitle
                else -> TranslationKey.RenneLioCtaStartButtonText
            }

        /**
         * Built once at construction time, so it reflects the formatter and flags passed in and is
         * not recomputed later.
         */
        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(primaryLabelRes),
            subtitle = electroResources.format(secondaryLabelRes),
            physicalReferenceLabel = chargePointPhysicalReference,
        )

        override val phase: ChargingPhase = ChargingPhase.PLUG_IN_NOW

        /**
         * Only startIsLoading reaches the button's loading state, so the screen must be rebuilt
         * (for example through copy) to show or clear the spinner.
         */
        val actionButton =
            CommonButtonViewState(
                title = electroResources.format(titleRes),
                isLoading = startIsLoading,
            )
    }

    data class SessionStarting(
        val isPlugInSecond: Boolean,
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
    ): ChargingState(), SessionUi {

        /**
         * For example, isPlugInSecond = true gives the not-started title together with the
         * COUNTDOWN phase below, and false gives the starting title with START. The subtitle is
         * the same in both cases.
         */
        private val titleRes: TranslationKey =
            when {
                isPlugInSecond -> TranslationKey.RenneLioNotStartedChargeTitle
                else -> TranslationKey.RenneLioStartingChargeTitle
            }

        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(titleRes),
            subtitle = electroResources.format(TranslationKey.RenneLioStartingChargeSubtitle),
            physicalReferenceLabel = chargePointPhysicalReference,
        )

        override val phase: ChargingPhase =
            when {
                isPlugInSecond -> ChargingPhase.COUNTDOWN
                else -> ChargingPhase.START
            }
    }

    // Charging states
    data class SessionOnGoing(
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
        val consumption: Double?,
        val sessionInfo: RenneLioInfoViewState.SessionInfo?,
        val pricing: List<RenneLioInfoViewState.PricingInfo>,
        private val sessionType: SessionType,
    ): ChargingState(), SessionUi , SessionScreen, ButtonProvider {

        override val infoCard: RenneLioInfoViewState

        /**
         * Only RFID sessions get a subtitle. Every other session type gets an empty string, which
         * the info card then shows as its subtitle.
         */
        val rfidLabel: String =
            when (sessionType) {
                SessionType.RFID -> electroResources.format(TranslationKey.RenneLioJuiceCardSubtitle)
                else -> ""
            }

        /**
         * A getter, so it is evaluated against sessionType on each read rather than stored.
         */
        override val isNotRfid: Boolean
            get() = sessionType != SessionType.RFID

        /**
         * rfidLabel is declared above this block, so it already holds its value when the card is
         * built here; properties and init blocks run in declaration order.
         */
        init {
            infoCard = RenneLioInfoViewState(
                title = electroResources.format(TranslationKey.CommonCharging),
                subtitle = rfidLabel,
                physicalReferenceLabel = chargePointPhysicalReference,
                pricing = pricing,
                sessionInfo = sessionInfo,
            )
        }

        override val phase: ChargingPhase = ChargingPhase.CHARGING

        /**
         * While charging, the only action offered is the help button.
         */
        override val actionButton =
            CommonButtonViewState(
                title = electroResources.format(TranslationKey.RenneLioHelpButtonTitle),
            )
    }

    data class SessionStopping(
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
    ): ChargingState(), SessionUi, ButtonProvider {

        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(TranslationKey.RenneLioStoppingChargeTitle),
            subtitle = electroResources.format(TranslationKey.RenneLioStoppingChargeSubtitle),
            physicalReferenceLabel = chargePointPhysicalReference,
        )

        /**
         * This state shares LOADING with both stage timeouts, so the phase alone cannot tell
         * stopping apart from a timeout.
         */
        override val phase: ChargingPhase = ChargingPhase.LOADING

        override val actionButton = CommonButtonViewState(
            title = electroResources.format(TranslationKey.RenneLioHelpButtonTitle),
        )
    }

    data class StageOneTimeout(
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
    ): ChargingState(), SessionUi {

        /**
         * This timeout screen has no button of any kind.
         */
        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(TranslationKey.RenneLioTimeoutStageOneTitle),
            subtitle = electroResources.format(TranslationKey.RenneLioTimeoutStageOneSubtitle),
            physicalReferenceLabel = chargePointPhysicalReference,
        )

        override val phase: ChargingPhase = ChargingPhase.LOADING

    }

    data class StageTwoTimeout(
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
    ): ChargingState(), SessionUi {

        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(TranslationKey.RenneLioTimeoutStageTwoTitle),
            subtitle = electroResources.format(TranslationKey.RenneLioTimeoutStageTwoSubtitle),
            physicalReferenceLabel = chargePointPhysicalReference,
        )

        override val phase: ChargingPhase = ChargingPhase.LOADING

        /**
         * Not an override, since this class does not implement ButtonProvider; callers have to
         * read it from the concrete type.
         */
        val actionButton = CommonButtonViewState(
            title =  electroResources.format(TranslationKey.RenneLioTimeoutTroubleshootButtonTitle),
        )
    }

    data class PotentialTimeout(
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
    ): ChargingState(), SessionUi, SessionScreen, ButtonProvider {

        /**
         * Unlike the other states, a null physical reference is turned into an empty string here
         * before it reaches the card.
         */
        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(TranslationKey.RenneLioStatusTimeoutTitle),
            subtitle = electroResources.format(TranslationKey.RenneLioTimeoutChargeSubtitle),
            physicalReferenceLabel = chargePointPhysicalReference ?: "",
        )

        override val phase: ChargingPhase = ChargingPhase.TIMEOUT

        override val actionButton = CommonButtonViewState(
            title = electroResources.format(TranslationKey.RenneLioHelpButtonTitle),
        )
    }

    // Rejections
    data class SessionRejected(
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
        val tryAgainIsLoading: Boolean = false,
        val operatorName: String?,
        val hasPhoneNumber: Boolean,
    ): ChargingState() {

        /**
         * This state implements none of the session interfaces and sets no phase of its own. It
         * offers two buttons instead of one actionButton.
         */
        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(TranslationKey.RenneLioSessionRejectedTitle),
            subtitle = electroResources.format(TranslationKey.RenneLioSessionRejectedSubtitle),
            physicalReferenceLabel = chargePointPhysicalReference,
        )

        /**
         * tryAgainIsLoading defaults to false, so the retry spinner only appears when a caller
         * passes true.
         */
        val retryButton = CommonButtonViewState(
            title = electroResources.format(TranslationKey.RenneLioSessionRejectedTryAgainButtonTitle),
            isLoading = tryAgainIsLoading,
        )

        val closeButton = CommonButtonViewState(
            title = electroResources.format(TranslationKey.CommonButtonWordExit),
        )
    }

    // End states
    data class SessionCompleted(
        val electroResources: StringFormatter,
        override val chargePointPhysicalReference: String?,
        private val sessionType: SessionType,
        val sessionInfo: RenneLioInfoViewState.SessionInfo? = null,
    ): ChargingState(), SessionUi, ButtonProvider {

        /**
         * sessionInfo defaults to null, so the completed card can be built without session
         * details.
         */
        override val infoCard = RenneLioInfoViewState(
            title = electroResources.format(TranslationKey.RenneLioSuccessChargeTitle),
            subtitle = electroResources.format(TranslationKey.RenneLioSuccessChargeSubtitle),
            physicalReferenceLabel = chargePointPhysicalReference,
            sessionInfo = sessionInfo,
        )

        override val phase: ChargingPhase = ChargingPhase.SUCCESS

        override val actionButton = CommonButtonViewState(
            title = electroResources.format(TranslationKey.RenneLioHelpButtonTitle),
        )

        /**
         * The label depends on sessionType: RFID sessions show Okay, and every other type shows
         * Finish.
         */
        val completionButton =
            CommonButtonViewState(
                title =
                    when (sessionType) {
                        SessionType.RFID -> electroResources.format(TranslationKey.CommonButtonWordOkay)
                        else -> electroResources.format(TranslationKey.CommonButtonFinish)
                    }
            )
    }
}
