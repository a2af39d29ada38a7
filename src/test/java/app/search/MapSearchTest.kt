package app.search

import app.account.AccountTestKoin
import app.analytics2.SearchApi
import app.evterel.repository.EvteRelFilterRepository
import charging.locations.list.SearchLocation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.AddressResult
import navigation.PlaceSearchResult
import navigation.PlaceSuggestion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * J18: the map search view model of the real Koin module finds a partnered operator by the typed
 * text, and picking it filters the map by that operator. The place search (Mapbox Search, not in
 * the build) answers no places here.
 */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    private lateinit var app: AccountTestKoin

    internal object NoPlaces : SearchApi {
        override suspend fun fetchAll() = Unit
        override suspend fun fetchById(id: String): AddressResult = error("no places")
        override suspend fun search(query: String, types: List<String>?): List<PlaceSuggestion> = emptyList()
        override suspend fun fetchByQuery(query: String): PlaceSearchResult? = null
        override suspend fun fetchDefaults(): List<PlaceSuggestion> = emptyList()
    }

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.koin.loadModules(listOf(module { single<SearchApi> { NoPlaces } }))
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
