package app.solveren

import app.config.ApiEndpoints
import app.graphql3.ApplicationHolder
import app.graphql3.LoginMutation
import app.model.UserToken
import app.repository.cache.MapStyleIsToggledCache
import app.repository2.AppModule
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import lifecycle.AppLifecycleListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/**
 * J23: the experimental features lab lists the features the server offers, switches one on and
 * shows its intro until it is dismissed, from the real Koin module against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DorbeLorLabTest {
    private lateinit var stub: BackendStub
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        stub = BackendStub.start()
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AppModule.create(AppLifecycleListener()))
        }.koin
        runBlocking {
            val logIn = koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
            koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }

    private fun DorbeLorViewModel2.await(check: (DorbeLorViewModel2.ViewState) -> Boolean) =
        runBlocking { withTimeout(10_000) { stateFlow.first(check) } }

    @Test
    fun theLabListsTheKnownVisibleFeaturesAndSwitchesOneOn() {
        val lab = koin.get<DorbeLorViewModel2>()
        lab.onConfirm()
        // of the server's features only those the app knows and may show are listed
        val listed = lab.await { it.featureViewStates.isNotEmpty() }.featureViewStates
        assertEquals(listOf(DorbeLorInteractor.DorbeLorFeature.MAP_STYLE to false), listed.map { it.feature to it.isEnabled })
        assertTrue(lab.currentState.shouldShowOnboarding)

        lab.onFeatureChanged(listed.single())
        lab.await { state -> state.featureViewStates.any { it.isEnabled } }
        assertEquals(true, stub.rows("featureStates").single()["isEnabled"])
        assertTrue(koin.get<MapStyleIsToggledCache>().toggled())

        // the intro shows until it is dismissed
        koin.get<DorbeLorViewModel>().dismissIntro()
        lab.await { !it.shouldShowOnboarding }
    }
}
