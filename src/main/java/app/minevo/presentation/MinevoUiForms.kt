package app.minevo.presentation

import app.minevo.MinevoInfoViewState
import app.model.Card
import app.model.CompanyType
import app.models.CommonButtonViewState

/** A card's page under the names MinevoUiMapper gives its fields. */
internal fun MinevoInfoViewState(
    cardName: String?,
    serialNumberLabel: Int,
    serialNumberTitle: String,
    serialNumber: String,
    statusTitle: String,
    state: Card.PhysicalCard.CardState,
    stateLabel: String,
    isActive: Boolean,
    cancelCardButtonViewState: CommonButtonViewState,
    cardDesign: CompanyType,
) = MinevoInfoViewState(
    title = cardName,
    referenceId = serialNumberLabel,
    referenceNumberTitle = serialNumberTitle,
    referenceNumberValue = serialNumber,
    statusTitle = statusTitle,
    status = state,
    statusValue = stateLabel,
    active = isActive,
    cancelCardButton = cancelCardButtonViewState,
    cardDesign = cardDesign,
)

/** A button's state under the names MinevoUiMapper gives its fields. */
internal fun CommonButtonViewState(
    title: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    isHidden: Boolean,
) = CommonButtonViewState(buttonTitle = title, isLoading = isLoading, enabled = isEnabled, isHidden = isHidden)
