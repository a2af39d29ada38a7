package app.charger.filters

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.account.AccountTestKoin
import app.charging6.ChargerSpeed
import app.evterel.repository.EvteRelFilterRepository
import app.operators.ChargeFilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J17: the map's quick filters with the charge filter view model of the real Koin module; a tapped
 * speed chip reaches the view model and the stored speed range.
 */
@RunWith(RobolectricTestRunner::class)
class QuickFiltersTest {
    @get:Rule
    val rule = createComposeRule()
    private lateinit var app: AccountTestKoin
    private lateinit var viewModel: ChargeFilterViewModel
    private val filters get() = app.koin.get<EvteRelFilterRepository>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
        viewModel = app.koin.get<ChargeFilterViewModel>()
    }

    @After
    fun tearDown() {
        viewModel.onDismiss()
        app.close()
    }

    @Test
    fun aTappedSpeedChipFiltersTheMapByThatSpeed() {
        // the screen's start; the speed rules below read the store alone, and the operators' background
        // update at start could write back a range they have already changed
        // a stored range past the supported one, which the operators' update at start clamps: once it is clamped,
        // that update can no longer write its own read of the range back over the tap
        filters.sortOrder = 0..10_000
        viewModel.onConfirm()
        rule.waitUntil(10_000) { filters.sortOrder == 0..5000 }
        rule.setContent {
            val state by viewModel.stateFlow.collectAsState(viewModel.initialState)
            QuickFilters(
                viewState = state,
                updateSoldabexOnly = viewModel::setSoldabexOnly,
                speedCategoryIsOn = viewModel::isSpeedCategoryAvailable,
                toggleSpeedCategory = viewModel::setQuickFilter,
                showFilters = {},
            )
        }
        rule.onNodeWithTag("speed_rapid").performClick()

        rule.waitUntil(10_000) { viewModel.currentState.speedRange == ChargerSpeed.RAPID.powerRange }
        assertEquals(ChargerSpeed.RAPID.powerRange, filters.sortOrder)
        rule.waitUntil(10_000) { runCatching { rule.onNodeWithTag("speed_rapid").assertIsSelected() }.isSuccess }
    }

    @Test
    fun quickSpeedFiltersKeepOneContiguousRangeAndClearWhenAllAreOn() {
        viewModel.setQuickFilter(ChargerSpeed.ULTRA_RAPID)
        viewModel.setQuickFilter(ChargerSpeed.FAST)
        // fast and ultra rapid cannot stand alone together: rapid between them is taken in
        assertEquals(ChargerSpeed.FAST.powerRange.first..ChargerSpeed.ULTRA_RAPID.powerRange.last, filters.sortOrder)
        // rapid tapped while all three are on clears the speed filter
        viewModel.setQuickFilter(ChargerSpeed.RAPID)
        assertFalse(filters.hasSortChanges())

        viewModel.setQuickFilter(ChargerSpeed.RAPID)
        viewModel.setQuickFilter(ChargerSpeed.FAST)
        // fast taken out again leaves rapid alone, and rapid tapped alone clears the filter
        viewModel.setQuickFilter(ChargerSpeed.FAST)
        assertEquals(ChargerSpeed.RAPID.powerRange, filters.sortOrder)
        viewModel.setQuickFilter(ChargerSpeed.RAPID)
        assertEquals(0..5000, filters.sortOrder)
    }
}
