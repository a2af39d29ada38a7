package com.alratec.electricjuice

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.ApiEndpoints
import app.graphql3.LoginMutation
import app.model.UserToken
import app.onboarding.OnboardingCompletedSetting
import app.session2.WebSocketRefresher
import app.user.UserTokenRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import telvelor.AppDestination
import telvelor.labelRes

/**
 * J01: the launcher activity shows the shell over the real App: the nav host's tabs, each opening its graph.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theLauncherActivityShowsTheTabsAndEachOpensItsGraph() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        val logIn = runBlocking {
            koin.get<WebSocketRefresher>().apolloClient.mutation(LoginMutation("driver@example.com", "Password1!")).execute()
        }.dataOrThrow().logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))

        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            val tabs = AppDestination.entries.map { app.getString(it.labelRes) }
            compose.waitUntil(20_000) {
                tabs.all { compose.onAllNodesWithContentDescription(it).fetchSemanticsNodes().isNotEmpty() }
            }
            tabs.drop(1).forEach { tab ->
                compose.onNodeWithContentDescription(tab).performClick()
                // the tab is selected once the nav host stands in that tab's graph
                compose.waitUntil(20_000) { runCatching { compose.onNodeWithContentDescription(tab).assertIsSelected() }.isSuccess }
            }
        }
    }

    companion object {
        private lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStub.start()
            System.setProperty(ApiEndpoints.SERVER_URL_SETTING, backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.close()
        }
    }
}
