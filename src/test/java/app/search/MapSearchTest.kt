package app.search

import app.account.AccountTestKoin
import app.evterel.repository.EvteRelFilterRepository
import charging.locations.list.SearchLocation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J18: the map search view model of the real Koin module finds a partnered operator by the typed
 * text, and picking it filters the map by that operator (no place holds the text).
 */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        app.close()
    }

    @Test
    fun aFoundOperatorFiltersTheMapByItWhenPicked() {
        val search = app.koin.get<SearchViewModel>().also { it.onConfirm() }
        search.onSearchTextChanged("network")
        val rows = runBlocking {
            withTimeout(10_000) { search.stateFlow.first { it.searchItemViewStates.isNotEmpty() } }
        }.searchItemViewStates
        val operator = rows.single() as SearchLocation
        assertEquals("Juice Network", operator.name)

        search.onSearchLocationSelected(operator)
        val filters = app.koin.get<EvteRelFilterRepository>()
        assertEquals(setOf(operator.searchValue), filters.keys)
        assertTrue(filters.buildFilters().queryParts.contains("operator_groups[]=${operator.searchValue}"))
        assertTrue(search.currentState.searchItemViewStates.isEmpty())
    }
}
