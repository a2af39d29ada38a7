package navigation

/**
 * The animations a success screen can play.
 */
enum class AnimationType {
    GENERIC_SUCCESS,
    ORDER_CARD_SUCCESS,
    PAYMENT_SUCCESS,
}
