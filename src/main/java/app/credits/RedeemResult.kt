/*
 * Closed set of outcomes that a credit-code redemption maps to.
 */
package app.credits

sealed class RedeemResult {

    data object CodeAlreadyRedeemed : RedeemResult()

    data object CodeExpired : RedeemResult()

    data object CodeDoesNotExist : RedeemResult()

    data object Success : RedeemResult()
}
