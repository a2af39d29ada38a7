/*
 * Turns a physical card into the view state for its info screen. Every title and status label
 * comes from a translation key, and the card state picks the status text. The cancel button's
 * visibility and enablement follow the card's activity and the caller's read-only flag.
 */
package app.minevo.presentation

import app.minevo.MinevoInfoViewState
import app.models.CommonButtonViewState
import app.model.Card.PhysicalCard
import model.isActive
import app.analytics2.ElectroResources
import app.strings.TranslationKey

class MinevoUiMapper(
    private val electroResources: ElectroResources
) {

    fun toUiModel(minevo: PhysicalCard, isReadOnly: Boolean): MinevoInfoViewState {
        val state = minevo.cardState
        // This when has no else branch, so a new CardState value makes this mapping fail to
        // compile until it gets its own translation.
        val statusText = when (state) {
            PhysicalCard.CardState.PENDING -> electroResources.format(TranslationKey.JuiceCardsPendingState)
            PhysicalCard.CardState.ACTIVE -> electroResources.format(TranslationKey.JuiceCardsActiveState)
            PhysicalCard.CardState.CANCELLED -> electroResources.format(TranslationKey.JuiceCardsCancelledState)
            PhysicalCard.CardState.UNASSIGNED -> electroResources.format(TranslationKey.JuiceCardsUnassignedState)
        }
        // stateLabel upper-cases only the first character, so "pending" becomes "Pending". The
        // cancel button is hidden when the screen is read-only or the card is inactive, so
        // whenever it is visible it is also enabled.
        return MinevoInfoViewState(
            cardName = minevo.nameOnCard,
            serialNumberLabel = minevo.referenceId,
            serialNumberTitle = electroResources.format(TranslationKey.JuiceCardsReference),
            serialNumber = minevo.referenceNumber,
            statusTitle = electroResources.format(TranslationKey.JuiceCardsStatus),
            state = state,
            stateLabel = statusText.replaceFirstChar { it.uppercase() },
            isActive = state == PhysicalCard.CardState.ACTIVE,
            cancelCardButtonViewState = CommonButtonViewState(
                title = electroResources.format(TranslationKey.JuiceCardsCancelCardButtonText),
                isLoading = false,
                isEnabled = minevo.isActive(),
                isHidden = isReadOnly || !minevo.isActive()
            ),
            cardDesign = minevo.cardDesign
        )
    }
}
