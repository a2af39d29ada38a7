/*
 * Pins the money formatting, the currency check on a location's prices and the charge card number
 * classification as plain calls with no Koin graph. The tests run under Robolectric. The default
 * locale is set to the UK before each test and restored afterwards, so strings such as £12.63 do
 * not depend on the machine's locale.
 */
package app.payment

import app.charging6.PriceItem
import app.charging6.isEachGroupSingleCurrency
import app.minevo.presentation.CardNumberClassifier
import app.money.Money
import app.money.formatMoney
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import validation.CardNumberValidity
import java.util.Locale

/** The rules the payment screens rest on: how money reads, when a location's prices show, and what a typed charge card number amounts to. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {
    /**
     * Captured when the class is built, before setUp changes it, so tearDown can put it back.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.UK)

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun moneyReadsInItsCurrencyFromMinorOrMajorUnits() {
        // 1263 minor units at the default conversion of 100 read as £12.63.
        assertEquals("£12.63", Money.MinorUnit(1263, "GBP").formatMoney())
        // The minus sign goes before the currency symbol.
        assertEquals("-£5.00", Money.MinorUnit(-500, "GBP").formatMoney())
        assertEquals("£0.59", Money.MajorUnit(0.59, "GBP").formatMoney())
        // A currency's own conversion and digits win over its defaults.
        assertEquals("£1.263", Money.MinorUnit(1263, "GBP", minorUnitConversion = 1000, decimalDigits = 3).formatMoney())
        // EUR takes the euro symbol, while the UK locale still sets the layout.
        assertEquals("€7.50", Money.MinorUnit(750, "EUR").formatMoney())
    }

    @Test
    fun aLocationsPricesShowWhenEachFeeGroupIsInOneCurrencyWhateverItsAmounts() {
        fun rate(amount: Int, isoCode: String) = PriceItem.FeeItem.RateItem.ConsumptionRate("", Money.MinorUnit(amount, isoCode), "kWh")
        // 59 and 45 differ but are both GBP, so the group counts as single-currency.
        assertTrue(listOf(rate(59, "GBP"), rate(45, "GBP")).isEachGroupSingleCurrency())
        // Equal amounts in GBP and EUR fail, so only the currency codes decide.
        assertFalse(listOf(rate(59, "GBP"), rate(59, "EUR")).isEachGroupSingleCurrency())
    }

    @Test
    fun chargeCardNumberIsFourteenHexDigits() {
        // EMPTY for no input; PARTIAL for a hex prefix shorter than 14 characters, with mixed case
        // allowed (six here); VALID at exactly 14 hex characters; INVALID once a non-hex character
        // such as g appears or the length passes 14 (15 here).
        val classifier = CardNumberClassifier()
        assertEquals(CardNumberValidity.EMPTY, classifier.classify(""))
        assertEquals(CardNumberValidity.PARTIAL, classifier.classify("04A1b2"))
        assertEquals(CardNumberValidity.VALID, classifier.classify("04a1b2c3d4e5f6"))
        assertEquals(CardNumberValidity.INVALID, classifier.classify("04a1b2c3d4e5g6"))
        assertEquals(CardNumberValidity.INVALID, classifier.classify("04a1b2c3d4e5f67"))
    }
}
