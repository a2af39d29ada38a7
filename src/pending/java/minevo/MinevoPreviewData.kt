package minevo

import app.config.AppConfigFetcher
import app.minevo.MinevoInfoViewState
import app.minevo.MinevoOrderLimitDataModel
import app.minevo.MinevoOrderNewViewState
import app.minevo.ElectrocardsViewState
import app.model.Card
import app.model.CompanyType
import app.models.CommonButtonViewState

/**
 * Creates a detailed minevo with customizable properties
 *
 * @param title The card title
 * @param referenceNumberTitle The custom title for the reference number
 * @param referenceNumberValue The value of the reference number
 * @param statusValue The status text of the card
 * @param isActive Indicates whether the card is active or not
 * @param cardDesign design type
 * @return [MinevoInfoViewState] with the provided information
 */
fun createMinevoCard(
    title: String = "Joe 'EV' Jones",
    organizationId: Int = 1234,
    referenceNumberTitle: String = "Title",
    referenceNumberValue: String = "juicex89me",
    statusValue: String = "Active",
    isActive: Boolean = true,
    cardDesign: CompanyType = CompanyType.OEU,
): MinevoInfoViewState = MinevoInfoViewState(
    title = title,
    organizationId = organizationId,
    subtitle = referenceNumberTitle,
    value = referenceNumberValue,
    statusTitle = "Status",
    state = Card.Status.CardState.ACTIVE,
    statusValue = statusValue,
    isActive = isActive,
    cancelButton = CommonButtonViewState(label = AppConfigFetcher.getOrDefault(id = 2)),
    companyDesign = cardDesign
)

/**
 * Creates a sample of maximum number of cards reached info
 */
fun maxCardsReachedInfo(): MinevoOrderLimitDataModel {
    // These are fixed sample texts for the limit-reached item. Nothing here reads a real card
    // limit, so the number in the subtitle is display text only.
    return MinevoOrderLimitDataModel(
        title = "Max reached",
        subtitle = "You can have max 5 cards",
        orderCard = "Create a business ac",
        accountOpen = "Create business",
    )
}

/**
 * Creates an minevo order state component
 * @param title The title of the card action component
 * @param orderCardButtonText The text to be displayed on the order card button
 * @param activateCardButtonText The text to be displayed on the activate card button
 */
fun createCardActions(
    title: String = "Need a new ring?",
    orderCardButtonText: String = "Forge the one ring",
    activateCardButtonText: String = "Activate the one ring",
): MinevoOrderNewViewState = MinevoOrderNewViewState(
    title = title,
    orderCardButton = CommonButtonViewState(label = orderCardButtonText),
    activateCardButton = CommonButtonViewState(label = activateCardButtonText)
)

/**
 * Combines cards and action component into ElectrocardsViewState
 */
fun sampleCardsState(): ElectrocardsViewState {
    // The list holds three identical default cards, then the order-actions item, then the limit
    // item. One sample state therefore covers cards, actions and limit info together.
    val cards = listOf(
        createMinevoCard(),
        createMinevoCard(),
        createMinevoCard(),
        createCardActions(),
        maxCardsReachedInfo(),
    )
    // The action and limit entries go into cards alongside the real cards.
    return ElectrocardsViewState(cards = cards)
}
