package app.usermanagement.appcustomisation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.charger.filters.ErrorDismissContent
import app.charger.filters.ScreenState
import app.charging3.MapStyleSelector
import app.model.MapStyle
import app.strings.TranslationKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J09's map style screen as its host in the map's package shows it, over the real Koin module's picker: a tapped
 * style is stored where the map reads its style, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MapStyleScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aTappedStyleIsWhatTheMapShowsAndTheScreenCloses() = AccountTestKoin().use { app ->
        val shown = mutableStateOf<Any?>(ScreenState.MapStyle)
        rule.setContent { ErrorDismissContent(app.koin.get(), shown).render() }
        val satellite = app.koin.get<StringFormatter>().format(TranslationKey.MapStyleSatelliteTitle)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(satellite)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(satellite).performClick()

        rule.waitUntil(10_000) { shown.value == null }
        assertEquals(MapStyle.SATELLITE, app.koin.get<MapStyleSelector>().selectedMapStyle())
    }
}
