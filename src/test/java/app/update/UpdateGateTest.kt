/*
 * Renders UpdateDestination inside AppTheme, with an UpdateViewModel taken from the global Koin
 * context, and checks that the title, text and button appear. The expected texts come from the
 * StringFormatter in the same context, so the test follows the translations rather than fixed
 * copy.
 */
package app.update

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import designsystem.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * J02's forced-update gate, from its destination with its view model from the app's Koin module.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateGateTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheUpdateTextAndItsButton() {
        // This test builds no AccountTestKoin graph. It reads the global Koin context directly.
        val koin = GlobalContext.get()
        rule.setContent { AppTheme { UpdateDestination(koin.get<UpdateViewModel>()) } }

        val strings = koin.get<StringFormatter>()
        rule.onNodeWithText(strings.format(TranslationKey.UpdateTitle)).assertIsDisplayed()
        rule.onNodeWithText(strings.format(TranslationKey.UpdateText)).assertIsDisplayed()
        rule.onNodeWithText(strings.format(TranslationKey.UpdateButtonText)).assertIsDisplayed()
    }
}
