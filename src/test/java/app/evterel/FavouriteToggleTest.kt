/*
 * setUp logs in through the Apollo client's login mutation and saves the returned token pair, so
 * later repository calls run as the driver. Each repository call returns a flow of results.
 * outcome blocks until the first value that is not loading. The server's favourites rows are then
 * read to check what the call stored or removed.
 */
package app.evterel

import app.account.AccountTestKoin
import app.graphql3.LoginMutation
import app.model.UserToken
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.Flow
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
import result.Result

/**
 * J19's favourite add and remove: the location detail's heart stores and drops the driver's
 * favourite on the server.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteToggleTest {

    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
        runBlocking {
            val logIn = app.koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
            app.koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        }
    }

    @After
    fun tearDown() {
        app.close()
    }

    /**
     * Loading emissions are skipped, and withTimeout fails the test after ten seconds if no final
     * result arrives.
     */
    private fun Flow<Result<Boolean>>.outcome() = runBlocking { withTimeout(10_000) { first { !it.isLoading() } } }

    private fun favourites() = app.stub.rows("favourites").map { it["location"] }

    @Test
    fun aFavouriteIsAddedAndRemoved() {
        val favourites = app.koin.get<ChargerFlagRepository>()

        assertEquals(true, favourites.watchLocationFlag("101").outcome().getOrNull())
        assertEquals(listOf("101"), favourites())

        // On a location that is already a favourite, this call removes it; both calls answer true
        // on success.
        assertEquals(true, favourites.watchLocationStatus("101").outcome().getOrNull())
        assertEquals(emptyList<Any>(), favourites())

        // a location the server does not know is refused and stores nothing
        assertTrue(favourites.watchLocationFlag("999").outcome().isFailure())
        assertEquals(emptyList<Any>(), favourites())
    }
}
