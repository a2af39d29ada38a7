/*
 * Renders JuicyScreenScaffold in the Loading state with a toolbar title, a Text in its content
 * slot and the loading overlay switched on. It then asserts that the title, the content and an
 * indeterminate progress indicator are all on screen together.
 */
package app.screen

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import designsystem.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JuicyScreenScaffoldTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheToolbarTitleTheContentAndTheLoadingOverlay() {
        rule.setContent {
            AppTheme {
                JuicyScreenScaffold(
                    screenState = CommonViewState.Loading,
                    toolbarState = CommonToolbarViewState(title = "Receipts"),
                    showLoadingOverlay = true,
                    onToolbarLeadingClick = {},
                ) {
                    Text("Receipt list")
                }
            }
        }

        rule.onNodeWithText("Receipts").assertIsDisplayed()
        // The content is still shown in the Loading state while the overlay covers it.
        rule.onNodeWithText("Receipt list").assertIsDisplayed()
        // The overlay is found by its indeterminate progress-bar semantics and not by any text.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertIsDisplayed()
    }
}
