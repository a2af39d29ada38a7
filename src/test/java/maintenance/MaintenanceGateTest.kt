/*
 * Renders the maintenance screen's Content with its view model taken from the global Koin context,
 * then checks that the translated title and subtitle are on screen.
 */
package maintenance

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
 * J02's maintenance gate, from its destination with its view model from the app's Koin module.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceGateTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheMaintenanceTitleAndSubtitle() {
        // GlobalContext.get() throws unless Koin has already been started, so this depends on the
        // application having started it before the test body.
        val koin = GlobalContext.get()
        rule.setContent { AppTheme { Content(koin.get<MaintenanceViewModel>()) } }

        // The expected texts come from the app's StringFormatter, so the assertions follow the
        // active translations instead of fixed strings.
        val strings = koin.get<StringFormatter>()
        rule.onNodeWithText(strings.format(TranslationKey.MaintenanceErrorTitle)).assertIsDisplayed()
        rule.onNodeWithText(strings.format(TranslationKey.MaintenanceErrorSubtitle)).assertIsDisplayed()
    }
}
