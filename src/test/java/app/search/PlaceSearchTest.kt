/*
 * Resolves the map search view model, the route search view model and SearchApi from a fresh
 * AccountTestKoin for each test. The map test types a query, waits for the place's row, picks it,
 * checks the position written to SettingsRepository, then re-initializes the search to see the
 * place listed as recent. The route test picks a place into destination slot 1 and reads it back
 * from DestinationSearchViewModel. The last test checks that fetchById only answers for ids from
 * the latest search.
 */
package app.search

import app.account.AccountTestKoin
import app.analytics2.SearchApi
import app.evterel.repository.SettingsRepository
import app.routing.model.RouteDestination
import app.ui.DestinationSearchViewModel
import charging.locations.list.SearchHeaderItem
import charging.locations.list.SearchItem
import charging.locations.list.SearchLocation
import charging.locations.list.SearchLocation.SearchLocationType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.AddressResult
import navigation.LatLng
import navigation.PlaceSearchResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J18: the map search of the real Koin module finds places through the place search (SearchRepository over the
 * Search SDK stand-in, which asks the backend stand-in's place source); a picked place is where the map goes and
 * becomes a recent search.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        app.close()
    }

    /**
     * Waits up to 10 seconds for a state whose rows pass the check and returns those rows; a
     * timeout fails the test.
     */
    private fun SearchViewModel.rows(check: (List<SearchItem>) -> Boolean) = runBlocking {
        withTimeout(10_000) { stateFlow.first { check(it.searchItemViewStates) } }.searchItemViewStates
    }

    @Test
    fun aSearchedPlaceIsListedAndPickingItMovesTheMapThereAndKeepsItAsRecent() = runBlocking {
        // onConfirm runs before any text is typed, so the view model is already collecting when
        // the query arrives.
        val search = app.koin.get<SearchViewModel>().also { it.onConfirm() }
        search.onSearchTextChanged("manchester")
        val manchester = search.rows { rows -> rows.any { it is SearchLocation && it.name == "Manchester" } }
            .filterIsInstance<SearchLocation>().single { it.name == "Manchester" }

        // UNDISPATCHED subscribes to the settings flow before the place is picked, so the value
        // the pick writes is not missed.
        val picked = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(10_000) { app.koin.get<SettingsRepository>().observeData().filterNotNull().first() }
        }
        search.onSearchLocationSelected(manchester)
        assertEquals(PlaceSearchResult(LatLng(53.4774, -2.2309), PlaceSearchResult.PlaceResultType.PLACE), picked.await())

        // initialize reloads the empty-query state, which is where the recent searches are listed.
        search.initialize()
        val recent = search.rows { it.any { row -> row is SearchLocation && row.type == SearchLocationType.RECENT } }
        // The recent rows come after a header item.
        assertTrue(recent.first() is SearchHeaderItem)
        assertEquals(listOf("Manchester"), recent.filterIsInstance<SearchLocation>().map { it.name })
    }

    /** J26: a place picked in the route search is the route's destination, at its position from the place search. */
    @Test
    fun aPlacePickedInTheRouteSearchBecomesTheRoutesDestination() = runBlocking {
        val search = app.koin.get<search2.SearchViewModel>().also { it.onConfirm() }
        // Slot 1 is selected here, which is the slot read back from destinations below.
        search.activate(1)
        search.search("birmingham")
        val rows = withTimeout(10_000) { search.stateFlow.first { it.searchItemViewStates.isNotEmpty() } }.searchItemViewStates
        search.onSearchResult(rows.first { it.name == "Birmingham" })
        val destinations = withTimeout(10_000) {
            // Waits until slot 1 of the destinations is filled by the picked result.
            app.koin.get<DestinationSearchViewModel>().asFlow.first { it.destinations[1] != null }
        }.destinations
        assertEquals(RouteDestination("place.birmingham", LatLng(52.4775, -1.8936), "Birmingham"), destinations[1])
    }

    @Test
    fun aSuggestionOfTheLatestSearchGivesItsAddressAndAnyOtherIdNone() = runBlocking {
        val places = app.koin.get<SearchApi>()
        val kingsCross = places.search("kings cross").single()
        assertEquals(
            AddressResult(street = "1 Pancras Road", neighborhood = "", locality = "", postcode = "N1C 4AA", place = "London", district = "", region = ""),
            places.fetchById(kingsCross.id),
        )
        places.search("brighton")
        // After another search, fetching the earlier id gives an empty AddressResult, so only ids
        // from the latest search return an address.
        assertEquals(AddressResult(), places.fetchById(kingsCross.id))
    }
}
