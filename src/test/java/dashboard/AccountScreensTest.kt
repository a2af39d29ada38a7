package dashboard

import app.auth2.UserProfileLoader
import app.auth2.UserSessionChecker
import app.lorvonix.SignUpViewModel as LorvoNixViewModel
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import app.presentation.format.DistanceFormatter
import app.units.UnitSystem
import app.units.UnitSystemProvider
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.analytics2.StringFormatter
import app.graphql3.LoginMutation
import app.model.UserToken
import app.onboarding.OnboardingCompletedSetting
import app.session2.WebSocketRefresher
import app.strings.TranslationKey
import app.user.UserTokenRepository
import app.user.AvatarRepository
import app.auth2.AvatarType
import com.alratec.electricjuice.App
import com.alratec.electricjuice.MainActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import telvelor.AppDestination
import telvelor.labelRes
import launch.BackendStubRule

/**
 * The dashboard's settings and support rows, from the launcher activity over the real App and the backend
 * stand-in: J09 the settings row's distance unit is stored where the distance formatting reads it, and the
 * manage-account screen's edit-name row opens the name form, whose new name the backend stores (a name with a
 * special character is refused on its field); J10 the redeem-code row opens the code form and the refer-a-friend row
 * loads the driver's referral from the backend; J11 the support screen opens the help centre on the Intercom
 * stand-in, and its Mapbox attribution row lists the map's sources; J15 the charge-card row opens the cards screen
 * with the driver's card, whose delete button cancels it once confirmed; J08 the plug-and-charge row opens the
 * explainer, whose sign-up button opens the sign-up link with a short-lived token and the driver's account id; J09 the
 * manage-account row shows the driver's name and e-mail, close account with a debt opens the failed payments, and
 * the log-out row signs the driver out once confirmed; J09 the avatar opens the avatars, and the one picked is saved to
 * the driver's profile; J23 the settings' lab row opens the experimental lab, whose opt-in button turns a feature on;
 * J08 the onboarding progress goes once tapped, and the debt card's button opens the failed payments.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val koin get() = GlobalContext.get()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Starts the app signed in as the driver and opens the dashboard tab's row with [rowTitle]. */
    private fun openDashboardRow(rowTitle: String, then: () -> Unit) = openDashboardRow(hasText(rowTitle), then)

    /** Starts the app signed in as the driver and opens the dashboard tab's [row]. */
    private fun openDashboardRow(row: SemanticsMatcher, then: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<App>()
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        val logIn = runBlocking {
            koin.get<WebSocketRefresher>().apolloClient.mutation(LoginMutation("driver@example.com", "Password1!")).execute()
        }.dataOrThrow().logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // the driver has a failed payment: the debt warning stands first
            val notNow = koin.get<StringFormatter>().format(TranslationKey.NotNow)
            waitFor(notNow)
            compose.onNodeWithText(notNow).performClick()
            val dashboardTab = app.getString(AppDestination.DASHBOARD.labelRes)
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasContentDescription(dashboardTab)).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithContentDescription(dashboardTab).performClick()
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasContentDescription("Dashboard scroll view")).fetchSemanticsNodes().isNotEmpty()
            }
            // rows that rest on loaded data (the referral, the remote config) join the dashboard as it loads
            compose.waitUntil(20_000) {
                runCatching { compose.onNodeWithContentDescription("Dashboard scroll view").performScrollToNode(row) }.isSuccess
            }
            compose.onNode(row).performClick()
            then()
        }
    }

    private fun nameField(name: String): SemanticsNodeInteraction {
        waitFor(name)
        return compose.onNode(hasText(name) and hasSetTextAction())
    }

    private fun driver() = backend.rows("users").single { it["email"] == "driver@example.com" }

    @Test
    fun theEditNameRowOpensTheNameFormAndTheNewNameIsStored() = openNameForm {
        val firstName = driver()["firstName"] as String
        // the whole name replaced at once: cleared, then the new one pasted
        nameField(firstName).performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Danielle")
        compose.waitUntil(20_000) { runCatching { compose.onNodeWithTag("Success CTA").assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag("Success CTA").performClick()

        waitFor("ralviLiaSuccessTitle")
        assertEquals("Danielle", driver()["firstName"])
    }

    @Test
    fun aNameWithASpecialCharacterIsRefusedOnItsField() = openNameForm {
        val lastName = driver()["lastName"] as String
        nameField(lastName).performTextReplacement("Smith!")

        waitFor("ralviLiaInvalidName !@#\$%&*")
        compose.onNodeWithTag("Success CTA").assertIsNotEnabled()
        assertEquals(lastName, driver()["lastName"])
    }

    /** Opens the name form from the manage-account screen's edit-name row. */
    private fun openNameForm(then: () -> Unit) = openDashboardRow(manageAccountRow()) {
        waitFor("driver@example.com")
        tapManageAccountRow("ralviLiaTitle")
        then()
    }

    @Test
    fun theSettingsLabRowOpensTheLabWhoseOptInTurnsAFeatureOn() = openDashboardRow("dashboardSettingsTitle") {
        val text = koin.get<StringFormatter>()
        waitFor(text.format(TranslationKey.ProfileDorbeLorOptionKey))
        compose.onNodeWithText(text.format(TranslationKey.ProfileDorbeLorOptionKey)).performClick()
        // the lab's intro stands over it until its button is tapped
        waitFor(text.format(TranslationKey.DorbeLorOnboardingCta))
        compose.onNodeWithText(text.format(TranslationKey.DorbeLorOnboardingCta)).performClick()

        // the server's features that are off are opt-in: the first one's button turns it on
        waitFor(text.format(TranslationKey.DorbeLorCardOptInCta))
        compose.onAllNodesWithText(text.format(TranslationKey.DorbeLorCardOptInCta)).onFirst().performClick()
        compose.waitUntil(20_000) { backend.rows("featureStates").singleOrNull()?.get("isEnabled") == true }
    }

    @Test
    fun theSettingsRowsDistanceUnitIsTheUnitDistancesAreShownIn() = openDashboardRow("dashboardSettingsTitle") {
        val text = koin.get<StringFormatter>()
        val units = koin.get<UnitSystemProvider>()
        // the unit not stored yet: picking it stores it where the distance formatting reads it
        val (unit, option, distance) = if (units.getUnitSystem() == UnitSystem.METRIC) {
            Triple(UnitSystem.IMPERIAL, TranslationKey.ProfileDistanceUnitImperialKey, text.format(TranslationKey.FormattedMiles, "10.0"))
        } else {
            Triple(UnitSystem.METRIC, TranslationKey.ProfileDistanceUnitMetricKey, text.format(TranslationKey.DistanceKm, "16.1"))
        }
        waitFor(text.format(option))
        compose.onNodeWithText(text.format(option)).performClick()

        compose.waitUntil(20_000) { units.getUnitSystem() == unit }
        assertEquals(distance, koin.get<DistanceFormatter>().formatDistance(16.09))
        compose.waitUntil(20_000) { runCatching { compose.onNodeWithText(text.format(option)).assertIsSelected() }.isSuccess }
    }

    @Test
    fun theSupportScreensHelpCentreRowOpensTheHelpCentre() = openDashboardRow("dashboardSupportTitle") {
        waitFor("dashboardHelpCentreTitle")
        val presented = Intercom.client().presented.size
        compose.onNodeWithText("dashboardHelpCentreTitle").performClick()

        compose.waitUntil(10_000) { Intercom.client().presented.size > presented }
        assertEquals(IntercomSpace.Home, Intercom.client().presented.last())
    }

    @Test
    fun theSupportScreensAttributionRowListsTheMapsSources() = openDashboardRow("dashboardSupportTitle") {
        waitFor("dashboardMapboxTitle")
        compose.onNodeWithText("dashboardMapboxTitle").performClick()
        waitFor("mapbox_attribution_title")
        for (source in listOf("Mapbox", "OpenStreetMap", "Maxar", "ImproveMapbox")) waitFor("dashboardMapboxAttribution$source")
    }

    @Test
    fun theRedeemCodeRowOpensTheCodeForm() = openDashboardRow("redeemCodeTitle") {
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag("redeemCode")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theReferAFriendRowLoadsTheDriversReferral() = openDashboardRow("refer_a_friend_title") {
        // the share button shows once the driver's referral (link, code image, amounts) came from the backend
        waitFor("refer_a_friend_share_cta")
    }

    @Test
    fun theChargeCardRowListsTheDriversCardWhoseDeleteButtonCancelsIt() = openDashboardRow("myElectrocardsText") {
        // the cards screen shows the driver's one card from the backend, its reference number highlighted
        waitFor("JN-000001")
        compose.onNodeWithTag("DeleteIcon").performClick()
        val text = koin.get<StringFormatter>()
        waitFor(text.format(TranslationKey.JuiceCardsCancellationAlertText))
        // a destructive alert: confirmed with its slider
        compose.onNodeWithTag("Action slider test tag").performTouchInput { swipeRight(startX = centerX, endX = centerX + 5000f) }

        compose.waitUntil(20_000) { backend.rows("cards").single { it["number"] == "JN-000001" }["status"] == "CANCELLED" }
    }

    @Test
    fun thePlugAndChargeRowOpensTheExplainerWhoseSignUpLinkCarriesAShortLivedTokenAndTheAccount() =
        openDashboardRow("plug_and_charge_title") {
            waitFor(koin.get<StringFormatter>().format(TranslationKey.LanveZoExplainerText))
            // The sign-up button hands the link to the system chooser, which Robolectric's package manager cannot
            // resolve here (the class path's Guava is the app's Android flavour), so the link is taken from the
            // screen's view model (a single) as the button asks it.
            var link: String? = null
            koin.get<LorvoNixViewModel>().startSignUp { link = it }
            compose.waitUntil(20_000) { link != null }

            val accountId = runBlocking { koin.get<UserProfileLoader>().fetchUserProfile()!!.accountId }
            val signUp = "https://evcharge.example/plug-and-charge/sign-up?utm_medium=app&utm_source=app"
            // the backend's short-lived token for the signed-in driver, then the profile's account id
            val token = link!!.substringAfter("$signUp&short_lived_token=").substringBefore("&user_id=")
            assertTrue(link, token.isNotEmpty() && !token.contains("&"))
            assertEquals("$signUp&short_lived_token=$token&user_id=$accountId", link)
        }

    /** The dashboard's onboarding progress row of a driver with some of the set-up steps done. */
    private val onboardingProgress = hasText("onboardingInProgress") or hasText("onboardingAlmost") or hasText("onboardingComplete")

    @Test
    fun theOnboardingProgressIsDismissedByATapAndTheDebtCardOpensTheFailedPayments() {
        // every set-up step done, so the progress is complete and shows its close button (the charge-card row's test
        // cancels the driver's one card on this class's backend)
        backend.rows("cards").single { it["number"] == "JN-000001" }["status"] = "ACTIVE"
        openDashboardRow(hasTestTag("onboardingProgressCompleteCloseButton")) {
            compose.waitUntil(20_000) { compose.onAllNodes(onboardingProgress).fetchSemanticsNodes().isEmpty() }
            // the driver owes a payment: the debt card's button opens the failed payments
            val checkFailedPayments = koin.get<StringFormatter>().format(TranslationKey.DebtCardCheckFailedPaymentsButtonTitle)
            compose.onNodeWithContentDescription("Dashboard scroll view").performScrollToNode(hasText(checkFailedPayments))
            compose.onNodeWithText(checkFailedPayments).performClick()
            waitFor("Moor Street Car Park")
        }
    }

    @Test
    fun theMyEVsRowAddsAnEVByItsRegistration() = openDashboardRow("profileEvdeTroOptionKey") {
        val text = koin.get<StringFormatter>()
        // the toolbar's button turns to the pager's last page, which adds an EV by its registration
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag("Trailing header button")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("Trailing header button").performClick()
        waitFor(text.format(TranslationKey.Search))
        val registration = compose.onNodeWithTag("InputEVRegTestTag")
        // a registration the lookup does not know is told so
        registration.performTextInput("ZZ99QQQ")
        compose.onNodeWithText(text.format(TranslationKey.Search)).performClick()
        waitFor(text.format(TranslationKey.AddEvLookupFailedError))

        registration.performTextReplacement("TE51ALA")
        compose.onNodeWithText(text.format(TranslationKey.Search)).performClick()
        // the EVs it may be are offered, and the one picked is added
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Long Range AWD", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Long Range AWD", substring = true)).performClick()
        waitFor(text.format(TranslationKey.SelectEvSuccessTitle))
        assertTrue(backend.rows("userVehicles").any { (it["octoEvDbId"] as Number).toInt() == 1201 && it["regNumber"] == "TE51ALA" })
    }

    private fun manageAccountRow() = koin.get<StringFormatter>().format(TranslationKey.DashboardManageAccountTitle)

    /** Scrolls the manage-account list to the row with [title] and taps it. */
    private fun tapManageAccountRow(title: String) {
        compose.waitUntil(20_000) {
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(title)) }.isSuccess
        }
        compose.onNodeWithText(title).performClick()
    }

    @Test
    fun theManageAccountRowShowsTheAccountAndClosingItWithADebtOpensTheFailedPayments() =
        openDashboardRow(manageAccountRow()) {
            // the banner: the driver's name and e-mail from the backend's profile
            waitFor("${driver()["firstName"]} ${driver()["lastName"]}")
            waitFor("driver@example.com")
            tapManageAccountRow("dashboardCloseAccountTitle")

            // the driver owes a payment: the debt dialog stands in place of the close-account one
            val text = koin.get<StringFormatter>()
            waitFor(text.format(TranslationKey.UserPreferencesDebtPaymentAlertTitle))
            compose.onNodeWithTag("Alert confirm button").performClick()

            waitFor("Moor Street Car Park")
            // the account stays open at the backend
            assertTrue(driver()["disabled"] != true)
        }

    @Test
    fun theManageAccountLogOutRowSignsTheDriverOutOnceConfirmed() = openDashboardRow(manageAccountRow()) {
        waitFor("driver@example.com")
        tapManageAccountRow("logout")
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag("Alert confirm button")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("Alert confirm button").performClick()

        compose.waitUntil(20_000) { !koin.get<UserSessionChecker>().hasUserToken() }
        // back on the dashboard, signed out
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasContentDescription("Dashboard scroll view")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theAvatarOpensTheAvatarsAndThePickedOneIsSavedToTheProfile() = openDashboardRow(hasTestTag("avatar_icon")) {
        // the always-unlocked avatars lead the list once the driver's milestones came from the backend
        waitFor("collectableAvatarsConstantineTitle")
        compose.onNodeWithText("collectableAvatarsConstantineTitle").performClick()

        compose.waitUntil(20_000) { driver()["avatar"] == "CONSTANTINE" }
        compose.waitUntil(20_000) { koin.get<AvatarRepository>().getSelectedAvatar() == AvatarType.CONSTANTINE }
        // saved, the screen goes back to the dashboard
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasContentDescription("Dashboard scroll view")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()

        private val backend get() = backendRule.stub
    }
}
