/*
 * Classifies a typed card number as EMPTY, INVALID, PARTIAL or VALID, based on whether it has only
 * hex characters and how its length compares with fourteen.
 */
package app.minevo.presentation

import validation.CardNumberValidity

class CardNumberClassifier {

    private val cardNumberPattern = Regex("[a-fA-F0-9]+")
    private val cardNumberLength = 14

    fun classify(cardNumber: String) =
        when {
            cardNumber.isEmpty() -> CardNumberValidity.EMPTY
            !cardNumber.matches(cardNumberPattern) -> CardNumberValidity.INVALID
            // The checks run in order, so "1a2b" gives PARTIAL, fourteen hex characters give VALID
            // and fifteen give INVALID.
            cardNumber.length in 0 until cardNumberLength -> CardNumberValidity.PARTIAL
            cardNumber.length == cardNumberLength -> CardNumberValidity.VALID
            else -> CardNumberValidity.INVALID
        }
}
