/*
 * Wraps the formatMoney extension in a class, giving the same locale-dependent currency string.
 */
package app.money

class MoneyFormatter {

    fun format(money: Money): String = money.formatMoney()

}
