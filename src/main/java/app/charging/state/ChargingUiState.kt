package app.charging.state

import app.charging.ChargingPhase
import app.charging4.RenneLioInfoViewState
import app.models.CommonButtonViewState
import help.HelpButtonState

/** What every in-app charging state shows: its info card for the charge point. */
interface ChargingUiState {
    val infoCard: RenneLioInfoViewState
    val chargePointPhysicalReference: String?
}

/** A state of the session itself, with its animation phase. */
interface SessionUi {
    val phase: ChargingPhase

    /** The phase, as the session view's animation takes it. */
    val animation: ChargingPhase get() = phase
}

/** A state the session screen shows; RFID sessions are stopped with their card, not in the app. */
interface SessionScreen {
    val isNotRfid: Boolean get() = true

    /** The stop button shows for every session the app can stop. */
    val isStopButtonVisible: Boolean get() = isNotRfid
}

/** A state with a help button below the session. */
interface ButtonProvider {
    val actionButton: CommonButtonViewState

    /** The help button, titled by the state's action button. */
    val helpButton: HelpButtonState get() = HelpButtonState(actionButton.buttonTitle, isHidden = actionButton.isHidden)
}

/** A state with an animation, its phase. */
typealias AnimatedState = SessionUi

/** A button of the charging states, by its title. */
internal fun CommonButtonViewState(title: String, isLoading: Boolean = false) =
    CommonButtonViewState(buttonTitle = title, isLoading = isLoading)

/** The info card of the charging states: the charge point's reference and, while charging, its figures and prices. */
internal fun RenneLioInfoViewState(
    title: String,
    subtitle: String,
    physicalReferenceLabel: String?,
    pricing: List<RenneLioInfoViewState.PricingInfo> = emptyList(),
    sessionInfo: RenneLioInfoViewState.SessionInfo? = null,
) = RenneLioInfoViewState(
    title = title,
    subtitle = subtitle,
    chargePointPhysicalReference = physicalReferenceLabel,
    pricing = pricing,
    sessionInfo = sessionInfo,
)
