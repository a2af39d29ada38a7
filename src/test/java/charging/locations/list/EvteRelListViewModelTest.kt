package charging.locations.list

import app.account.AccountTestKoin
import app.graphql3.AddFavouriteMutation
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J20, the location lists: the map's lists view model, from the real Koin module, lists the
 * signed-in driver's favourites from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EvteRelListViewModelTest {

    private val app = AccountTestKoin()
    private lateinit var viewModel: EvteRelListViewModel

    @After
    fun tearDown() {
        viewModel.onDismiss()
        app.close()
    }

    // The view model works on IO; waits for the first state that meets the condition
    private fun awaitState(condition: (EvteRelListViewModel.ViewState) -> Boolean) =
        runBlocking { withTimeout(15_000) { viewModel.stateFlow.first(condition) } }

    @Test
    fun theSignedInDriversFavouritesAreListed() {
        app.signIn("driver@example.com", "Password1!")
        runBlocking { app.koin.get<ApolloClient>().mutation(AddFavouriteMutation("101")).execute() }
        viewModel = app.koin.get()
        viewModel.onConfirm()

        val state = awaitState { !it.isFavouritesLoading && it.favouriteLocations.isNotEmpty() }
        assertTrue(state.isAuthenticated)
        assertEquals(listOf("101"), state.favouriteLocations.map { it.id })
    }

    @Test
    fun aSignedOutDriverGetsNoFavouritesQuery() {
        viewModel = app.koin.get()
        viewModel.onConfirm()

        val state = awaitState { !it.isFavouritesLoading && !it.isRecentlyUsedLoading }
        assertEquals(false, state.isAuthenticated)
        assertTrue(state.favouriteLocations.isEmpty())
    }
}
