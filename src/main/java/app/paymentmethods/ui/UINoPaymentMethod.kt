/*
 * Holds the title and subtitle shown when no payment method is listed.
 */
package app.paymentmethods.ui

data class UINoPaymentMethod(
    val title: String,
    val subtitle: String
) : UIPaymentMethodBase() {

}
