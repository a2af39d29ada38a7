package app.model

/** A charge card's state, under the name the card views import it by. */
typealias CardState = Card.PhysicalCard.CardState
