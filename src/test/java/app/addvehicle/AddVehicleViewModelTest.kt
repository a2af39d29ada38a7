/*
 * Drives AddVehicleViewModel through the make, model-version and add steps with the driver signed
 * in, observing stateFlow until each expected state appears. await blocks on the first matching
 * state with a 15 s timeout, and options waits until the option list of a given type is displayed
 * and returns its items. userEVs reads the backend's userVehicles rows, so the tests check what
 * was actually stored, not only what the view model shows.
 */
package app.addvehicle

import app.account.AccountTestKoin
import app.account.signIn
import ev.vehicles.EVOptionsViewState.OptionType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding an EV by hand through the view model from the real Koin module, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddVehicleViewModelTest {
    private lateinit var app: AccountTestKoin
    private lateinit var viewModel: AddVehicleViewModel

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signIn("driver@example.com", "Password1!")
        // onConfirm is called once here, so each test begins by waiting for the make list.
        viewModel = app.koin.get<AddVehicleViewModel>().apply { onConfirm() }
    }

    @After
    fun tearDown() = app.close()

    /**
     * first(check) suspends until a matching state is emitted, and withTimeout turns a state that
     * never arrives into a failure after 15 s.
     */
    private fun await(check: (AddVehicleViewModel.ViewState) -> Boolean) =
        runBlocking { withTimeout(15_000) { viewModel.stateFlow.first(check) } }

    private fun options(type: OptionType) =
        await { it.evOptionsViewState.isDisplayed && it.evOptionsViewState.type == type }.evOptionsViewState.items

    /**
     * octoEvDbId is read as Number and narrowed to Int, so any numeric type in the row compares
     * against the Int ids below.
     */
    private fun userEVs() = app.stub.rows("userVehicles").map { (it["octoEvDbId"] as Number).toInt() }

    @Test
    fun aMakeWithOneModelVersionAndDateIsReadyToAddOnceTheMakeIsPicked() {
        val makes = options(OptionType.MAKE)
        assertEquals(listOf("Mitsubishi", "Nissan", "Tesla", "Volkswagen"), makes.map { it.name })

        viewModel.selectMake(makes.single { it.name == "Volkswagen" })
        val ready = await { it.addEVButtonViewState.enabled }
        // Because Volkswagen has a single model, version and date, picking the make alone selects
        // EV 1301.
        assertEquals(1301, ready.selectedVehicleId)
        assertEquals(
            listOf("Volkswagen", "ID.3", "Pro 58 kWh"),
            listOf(ready.makeButtonViewState, ready.modelButtonViewState, ready.modelVersionButtonViewState).map { it.buttonTitle },
        )
        // each choice had one option only, so none of them offers a change
        assertFalse(ready.modelButtonViewState.enabled || ready.modelVersionButtonViewState.enabled)
    }

    @Test
    fun reopeningAnEarlierChoiceTakesBackTheEVUntilTheLastChoiceIsMadeAgain() {
        viewModel.selectMake(options(OptionType.MAKE).single { it.name == "Tesla" })
        viewModel.selectModelVersion(options(OptionType.MODEL_VERSION).single { it.name == "Standard Range" })
        // Tesla needs a version choice; picking Standard Range selects 1202.
        assertEquals(1202, await { it.addEVButtonViewState.enabled }.selectedVehicleId)

        viewModel.reloadFor(OptionType.MODEL_VERSION)
        // Reopening the version choice clears selectedVehicleId.
        val reopened = await { it.evOptionsViewState.isDisplayed && it.selectedVehicleId == null }
        assertFalse(reopened.addEVButtonViewState.enabled)
        viewModel.addVehicle()
        // With nothing selected, addVehicle stores nothing new; only the driver's existing EV 1102
        // is listed.
        assertEquals(listOf(1102), userEVs())

        viewModel.selectModelVersion(reopened.evOptionsViewState.items.single { it.name == "Long Range AWD" })
        // Picking Long Range AWD from the reopened list selects 1201.
        await { it.selectedVehicleId == 1201 }
        viewModel.addVehicle()
        await { it.addEVResultsViewState is app.models.CommonViewState.Success }
        // Sorted so that only the set of stored EVs is checked, not the row order.
        assertEquals(listOf(1102, 1201), userEVs().sorted())
    }
}
