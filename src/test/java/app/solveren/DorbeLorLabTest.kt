package app.solveren

import app.account.AccountTestKoin
import app.graphql3.LoginMutation
import app.model.UserToken
import app.repository.cache.MapStyleIsToggledCache
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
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
 * J23: the experimental features lab lists the features the server offers, switches one on and
 * shows its intro until it is dismissed, from the real Koin module against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DorbeLorLabTest {
    private lateinit var app: AccountTestKoin
    private val stub get() = app.stub
    private val koin get() = app.koin

    @Before
    fun setUp() {
        app = AccountTestKoin()
        runBlocking {
            val logIn = koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
            koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        }
    }

    @After
    fun tearDown() {
        app.close()
    }

    private fun DorbeLorViewModel2.await(check: (DorbeLorViewModel2.ViewState) -> Boolean) =
        runBlocking { withTimeout(10_000) { stateFlow.first(check) } }

    @Test
    fun theLabListsTheKnownVisibleFeaturesAndSwitchesOneOn() {
        val lab = koin.get<DorbeLorViewModel2>()
        lab.onConfirm()
        // of the server's features only those the app knows and may show are listed
        val listed = lab.await { it.featureViewStates.isNotEmpty() }.featureViewStates
        assertEquals(
            listOf(
                DorbeLorInteractor.DorbeLorFeature.RFID_PREVIEW to false,
                DorbeLorInteractor.DorbeLorFeature.IN_APP_CHARGING to true,
                DorbeLorInteractor.DorbeLorFeature.MAP_STYLE to false,
            ),
            listed.map { it.feature to it.isEnabled },
        )
        assertTrue(lab.currentState.shouldShowOnboarding)

        lab.onFeatureChanged(listed.single { it.feature == DorbeLorInteractor.DorbeLorFeature.MAP_STYLE })
        lab.await { state -> state.featureViewStates.single { it.feature == DorbeLorInteractor.DorbeLorFeature.MAP_STYLE }.isEnabled }
        assertEquals("map_style" to true, stub.rows("featureStates").single().let { it["name"] to it["isEnabled"] })
        // the map style feature also switches the map to chargers by speed
        runBlocking { withTimeout(10_000) { koin.get<MapStyleIsToggledCache>().observeToggled().first { it } } }

        // the intro shows until it is dismissed
        koin.get<DorbeLorViewModel>().dismissIntro()
        lab.await { !it.shouldShowOnboarding }
    }
}
