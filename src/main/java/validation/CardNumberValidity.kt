package validation

/**
 * What a typed or scanned charge card number amounts to so far.
 */
enum class CardNumberValidity {
    EMPTY,
    PARTIAL,
    VALID,
    INVALID,
}
