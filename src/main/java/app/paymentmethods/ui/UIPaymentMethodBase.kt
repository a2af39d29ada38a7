/*
 * Sealed root for payment screen states, so when branches can be exhaustive.
 */
package app.paymentmethods.ui

sealed class UIPaymentMethodBase
