/*
 * Exercises the My EVs, registration search and EV selection view models from the AccountTestKoin
 * graph with the driver signed in, checking both their stateFlow and the backend's userVehicles
 * rows. Each view model is started with onConfirm, and the await extensions then wait up to 10 or
 * 15 s for the first matching state. A successful search leaves its lookup result in EvDetailsForm
 * and calls the onSearchClicked callback; SelectEVViewModel then offers the EVs found there, so
 * the search has to finish before it is created. Expected texts are built through StringFormatter,
 * so they match whatever translations the app formats.
 */
package app.addvehicle

import app.account.AccountTestKoin
import app.account.signIn
import app.analytics2.StringFormatter
import app.forms.EvDetailsForm
import app.models.CommonViewState
import app.strings.TranslationKey
import ev.vehicles.ConnectorHeader
import ev.vehicles.MyEVViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My EVs from the real Koin module against the backend stand-in: the user's EVs as pages, removing one,
 * and adding one by its registration (the lookup that offers the EVs it may be).
 */
@RunWith(RobolectricTestRunner::class)
class MyEVsTest {
    private lateinit var app: AccountTestKoin
    /**
     * Getters, because app and its Koin exist only after setUp.
     */
    private val koin get() = app.koin
    private val strings get() = koin.get<StringFormatter>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signIn("driver@example.com", "Password1!")
    }

    @After
    fun tearDown() {
        app.close()
    }

    /**
     * Each view model has its own state type and so its own await; each one fails with a timeout
     * if no matching state arrives.
     */
    private suspend fun MyEVViewModel.await(check: (MyEVViewModel.ViewState) -> Boolean) =
        withTimeout(10_000) { stateFlow.first(check) }

    @Test
    fun listsTheUsersEVWithItsDetailsAndRemovesIt() = runBlocking {
        val myEVs = koin.get<MyEVViewModel>().apply { onConfirm() }
        // The two items are the driver's single EV followed by a ConnectorHeader.
        val listed = myEVs.await { it.myEVItemsViewState.items.size == 2 }
        // While the user has an EV, the toolbar shows the EV option's title.
        assertEquals(strings.format(TranslationKey.ProfileEvdeTroOptionKey), listed.commonToolbarViewState.title)
        val ev = listed.myEVItemsViewState.items.first() as MyEVViewState
        // The registration is shown with a space, "AB12 CDE", although it is searched without one.
        assertEquals(listOf("Nissan", "Leaf", "e+ 62 kWh", "AB12 CDE"), listOf(ev.make, ev.model, ev.version, ev.evRegistration))
        assertEquals(listOf("Type 2", "CHAdeMO"), ev.connectors.map { it.name })
        assertTrue(listed.myEVItemsViewState.items.last() is ConnectorHeader)

        // Removing the only EV leaves just the header, empties userVehicles and switches the title
        // to the add-EV one.
        myEVs.deleteEV(ev.id)
        val removed = myEVs.await { it.myEVItemsViewState.items.size == 1 }
        assertEquals(strings.format(TranslationKey.ProfileAddEvOptionKey), removed.commonToolbarViewState.title)
        assertEquals(emptyList<Any>(), app.stub.rows("userVehicles"))
    }

    @Test
    fun removingAnEVTheBackendDoesNotKnowShowsTheError() = runBlocking {
        val myEVs = koin.get<MyEVViewModel>().apply { onConfirm() }
        myEVs.await { it.myEVItemsViewState.items.size == 2 }

        // 999 matches no row in the backend.
        myEVs.deleteEV(999)
        val failed = myEVs.await { it.screenState is CommonViewState.Error }
        // After the error, both the list and the stored row remain as they were.
        assertEquals(2, failed.myEVItemsViewState.items.size)
        assertEquals(1, app.stub.rows("userVehicles").size)
    }

    private suspend fun SearchRegistrationViewModel.await(check: (SearchRegistrationViewModel.SearchRegistrationViewState) -> Boolean) =
        withTimeout(10_000) { stateFlow.first(check) }

    @Test
    fun addingByRegistrationLooksItUpAndOffersTheEVsItMayBe() = runBlocking {
        val search = koin.get<SearchRegistrationViewModel>().apply { onConfirm() }
        // Lower-case input is kept upper-case, and this registration enables the search button.
        search.onRegistrationChanged("ab12cde")
        assertTrue(search.await { it.addEVByRegViewState.evRegistration == "AB12CDE" }.searchRegistrationCTAViewState.enabled)

        var offered = false
        search.onSearchClicked { offered = true }
        // The callback fires only after the lookup, so the flag is polled every 50 ms for up to 10
        // s.
        withTimeout(10_000) { while (!offered) delay(50) }
        val details = koin.get<EvDetailsForm>().currentValue
        assertEquals("AB12CDE", details.evRegistration)
        assertEquals("Nissan", details.vehicleData!!.make)
        // The lookup offers both Nissan EVs, 1101 and 1102.
        assertEquals(listOf(1101, 1102), details.vehicleData!!.vehicleTypes.map { it.octoEvDbId })
    }

    @Test
    fun registrationsAreCheckedBeforeAndByTheLookup() = runBlocking {
        val search = koin.get<SearchRegistrationViewModel>().apply { onConfirm() }
        val invalid = strings.format(TranslationKey.AddEvInvalidUkRegistration)

        // too short: no error while typing, but search is off and pressing it says so
        search.onRegistrationChanged("ab")
        val partial = search.await { it.addEVByRegViewState.evRegistration == "AB" }
        assertEquals("", partial.addEVByRegViewState.errorText)
        assertFalse(partial.searchRegistrationCTAViewState.enabled)
        // Pressing search with a registration that is too short sets the invalid-registration
        // error.
        search.onSearchClicked { }
        search.await { it.addEVByRegViewState.errorText == invalid }

        // other characters are flagged while typing
        search.onRegistrationChanged("ab-12")
        search.await { it.addEVByRegViewState.errorText == invalid && !it.searchRegistrationCTAViewState.enabled }

        // a registration the lookup does not know, and one of a car that is no EV
        search.onRegistrationChanged("zz99zzz")
        // The callback throws, because reaching it would mean that an EV was offered.
        search.onSearchClicked { error("nothing to offer") }
        search.await { it.addEVByRegViewState.errorText == strings.format(TranslationKey.AddEvLookupFailedError) }
        search.onRegistrationChanged("ph19out")
        search.onSearchClicked { error("nothing to offer") }
        val notAnEv = search.await { it.addEVByRegViewState.errorText == strings.format(TranslationKey.NotAnEvError) }
        // The loading indicator is off once the error is shown.
        assertFalse(notAnEv.searchRegistrationCTAViewState.loading)
    }

    private suspend fun SelectEVViewModel.await(check: (SelectEVViewModel.SelectEVViewState) -> Boolean) =
        withTimeout(15_000) { stateFlow.first(check) }

    @Test
    fun anEVAddedByRegistrationIsListedAndCanBeRemoved() = runBlocking {
        val search = koin.get<SearchRegistrationViewModel>().apply { onConfirm() }
        search.onRegistrationChanged("ab12cde")
        search.await { it.searchRegistrationCTAViewState.enabled }
        var offered = false
        search.onSearchClicked { offered = true }
        withTimeout(10_000) { while (!offered) delay(50) }

        val select = koin.get<SelectEVViewModel>().apply { onConfirm() }
        // The options come from the lookup left in EvDetailsForm by the search above.
        val options = select.await { it.evOptions.isNotEmpty() }
        assertEquals("Nissan", options.evMake)
        // Option ids are strings; "1101" is the EV listed below with version "40 kWh".
        val leaf40 = options.evOptions.single { it.id == "1101" }
        select.onEVSelected(leaf40.id)
        select.await { it.selectEVResultsViewState is CommonViewState.Success }
        // The chosen EV is stored after the driver's existing 1102.
        assertEquals(listOf(1102L, 1101L), app.stub.rows("userVehicles").map { (it["octoEvDbId"] as Number).toLong() })

        val myEVs = koin.get<MyEVViewModel>().apply { onConfirm() }
        // Three items: two EVs and the header.
        val listed = myEVs.await { it.myEVItemsViewState.items.size == 3 }
        val added = listed.myEVItemsViewState.items.filterIsInstance<MyEVViewState>().single { it.version == "40 kWh" }
        assertEquals("AB12 CDE", added.evRegistration)

        myEVs.deleteEV(added.id)
        val left = myEVs.await { it.myEVItemsViewState.items.size == 2 }
        // Removing the added EV leaves only the driver's original one.
        assertEquals(listOf("e+ 62 kWh"), left.myEVItemsViewState.items.filterIsInstance<MyEVViewState>().map { it.version })
    }
}
