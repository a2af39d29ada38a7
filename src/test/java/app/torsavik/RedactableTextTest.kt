package app.torsavik

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.resources2.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedactableTextTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsItsTextAndTheAppsPinnedStringResolves() {
        rule.setContent { RedactableText(text = "12.5 kWh", redact = true) }

        rule.onNodeWithText("12.5 kWh").assertIsDisplayed()
        // the numeric ids the code holds keep their values in the linked resources
        assertEquals("resource_ids_a", rule.activity.getString(ResourceIds.a))
    }
}
