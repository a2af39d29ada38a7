package app.rennelio

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AccountTestKoin
import app.charging.IntegerStore
import app.graphql3.LoginMutation
import app.model.UserToken
import app.rennelio.ui.RenneLioControlViewModel
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import designsystem.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24: a fleet driver picks the paying account, starts a charge on KX-02, sees it charge, stops it and sees it done. */
@RunWith(RobolectricTestRunner::class)
class RenneLioControlTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
        runBlocking {
            val logIn = app.koin.get<ApolloClient>().mutation(LoginMutation("fleet@example.com", "Password2!")).execute().data!!.logIn!!
            app.koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        }
        app.koin.get<IntegerStore>().value = 1002
    }

    @After
    fun tearDown() = app.close()

    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun chooseAccountStartChargeStopAndSeeItCompleted() {
        val viewModel = app.koin.get<RenneLioControlViewModel>()
        rule.setContent {
            AppTheme {
                RenneLioControlDestination(
                    controlViewModel = viewModel,
                    stripeHandler = { _, _, _ -> },
                    navigateToTroubleshooting = {},
                    navigateToHelp = {},
                    dismiss = {},
                )
            }
        }

        rule.onNodeWithText("renneLioNotStartedChargeTitle").assertExists()
        waitFor("Finn Fleet")
        rule.onNodeWithText("Finn Fleet").performClick()
        assertEquals("3", app.koin.get<CurrentAccountIdRepository>().getAccountId())

        waitFor("renneLioCtaStartButtonText")
        rule.onNodeWithText("renneLioCtaStartButtonText").performClick()
        waitFor("commonCharging")
        rule.onNodeWithText("KX-02").assertExists()

        waitFor("in_app_charging_stop")
        rule.onNodeWithText("in_app_charging_stop").performClick()
        waitFor("renneLioSuccessChargeTitle")
        rule.onNodeWithText("commonButtonFinish").assertExists()
    }
}
