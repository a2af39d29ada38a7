package paymentmethod

/**
 * A card's network, matched by name against the server's upper-cased paymentNetwork; no match is OTHER.
 */
enum class CardPaymentNetwork {
    AMEX,
    DINERS,
    DISCOVERY,
    MASTERCARD,
    VISA,
    OTHER,
}

/** The image mapper names the card's network its brand. */
typealias CardBrand = CardPaymentNetwork
