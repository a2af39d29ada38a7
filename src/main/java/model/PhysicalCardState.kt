package model

import app.model.Card

/** True for a card in the ACTIVE state. */
fun Card.PhysicalCard.isActive(): Boolean = cardState == Card.PhysicalCard.CardState.ACTIVE
