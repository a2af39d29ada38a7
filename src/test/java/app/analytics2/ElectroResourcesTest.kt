package app.analytics2

import androidx.test.core.app.ApplicationProvider
import app.strings.TranslationKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElectroResourcesTest {

    private val resources = ElectroResources(ApplicationProvider.getApplicationContext())

    @Test
    fun aKeyTurnsIntoItsResourcesTextWithItsArguments() {
        // a named key, a numbered key and the keys the screens name beyond the code table
        assertEquals("accessTypeContactless", resources.format(TranslationKey.AccessTypeContactless))
        assertEquals("key054", resources.format(TranslationKey.Key054))
        assertEquals("updateTitle", resources.format(TranslationKey.UpdateTitle))
        assertEquals("subscriptionsPricePerPeriod 9.99 month", resources.format(TranslationKey.SubscriptionsPricePerPeriod, "9.99", "month"))
    }
}
