/*
 * Feeds https links through AppLinkResolver and AppLinkHandler, taken from a fresh AccountTestKoin
 * graph for each test. It checks the AppLinkResult and what the handling leaves in the
 * repositories: tokens, account id, login errors, referral and campaign codes, the verification
 * token and a callback code. open splits a URI into a path and a query map, resolves them to a
 * route and hands the route to the handler. magicLink asks the backend to send a login link and
 * reads it back from app.stub.
 */
package applinks

import android.net.Uri
import app.account.AccountTestKoin
import app.auth.QuickAuthLoginErrorRepository
import app.graphql3.SendMagicLinkMutation
import app.paymentmethods.CodeLocalDataSource
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import app.user.CurrentAccountIdRepository
import app.user.ReferralCodeRepository
import app.user.SignUpVerificationTokenRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.LatLng
import navigation.routes.AppLinkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J03: an https link, parsed by AppLinkResolver and handled by AppLinkHandler from the real Koin module, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkHandlerTest {
    private lateinit var app: AccountTestKoin
    private val koin get() = app.koin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    private fun open(link: String): AppLinkResult? = runBlocking {
        val uri = Uri.parse(link)
        // The !! fails the test if the path resolves to no route, so every link passed to open
        // must match a rule.
        val route = koin.get<AppLinkResolver>()
            .resolve(uri.path.orEmpty(), uri.queryParameterNames.associateWith { uri.getQueryParameter(it) })!!
        // The handler's result may be null; the tests below expect null for a magic login and for
        // a code callback.
        koin.get<AppLinkHandler>().handleAppLink(route)
    }

    private fun magicLink(email: String): String = runBlocking {
        koin.get<ApolloClient>().mutation(SendMagicLinkMutation(email, Optional.Absent, Optional.Absent)).execute()
        // The mutation only triggers the sending. The link itself is read back from the stub's
        // record of the last link for that e-mail.
        app.stub.lastLink(email)!!
    }

    @Test
    fun aMagicLogInLinkSignsTheDriverInAndABadTokenReportsTheFailure() {
        val link = magicLink("driver@example.com")
        val errors = koin.get<QuickAuthLoginErrorRepository>()

        // Prefixing the token value with x makes it invalid. The handler returns null, stores no
        // token and publishes an error.
        assertNull(open(link.replace("token=", "token=x")))
        assertNull(koin.get<UserTokenRepository>().currentValue)
        // Waits up to 5 s for the first non-null error.
        assertNotNull(runBlocking { withTimeout(5_000) { errors.errors().first { it != null } } })

        // The unaltered link signs the driver in: a token is stored and the only account, "1",
        // becomes current.
        assertNull(open(link))
        assertNotNull(koin.get<UserTokenRepository>().currentValue)
        assertEquals("1", koin.get<CurrentAccountIdRepository>().getAccountId())
        // Signed in, the next log-in link is not used.
        assertEquals(AppLinkResult.AlreadyAuthenticated, open(magicLink("driver@example.com")))
    }

    @Test
    fun aFleetUsersMagicLinkAsksWhichAccount() {
        // A user with two accounts gets both back to choose from, and no token is stored until one
        // is chosen.
        val result = open(magicLink("fleet@example.com")) as AppLinkResult.AccountSelection
        assertEquals(2, result.accounts.size)
        assertNull(koin.get<UserTokenRepository>().currentValue)
    }

    @Test
    fun chargerLinksOpenTheLocationOrTheNearestOne() {
        // The id in the path is passed through as the charge point id. The unknown id 999 yields
        // NoNearestLocation instead.
        val chargePoint = open("https://evcharge.example/map/location/103") as AppLinkResult.ChargePoint
        assertEquals("103", chargePoint.chargePoint.chargePointId)
        assertEquals(AppLinkResult.NoNearestLocation, open("https://evcharge.example/map/location/999"))

        // Without a known position there is no nearest charger.
        assertEquals(AppLinkResult.NoChargePoint, open("https://evcharge.example/map/nearest-charger"))
        // Once a position is set, the same nearest-charger link resolves to charge point 105.
        koin.get<UserCurrentLocationInMemoryDataSource>().set(LatLng(53.48, -2.24))
        val nearest = open("https://evcharge.example/map/nearest-charger") as AppLinkResult.ChargePoint
        assertEquals("105", nearest.chargePoint.chargePointId)
    }

    @Test
    fun codesOfReferralSignUpAndKrakenLinksAreKeptForLater() {
        // The referral and campaign codes are stored even though the result is NotHandled.
        assertEquals(AppLinkResult.NotHandled, open("https://evcharge.example/sign-up/magic?referralCode=FRIEND&cid=SPRING"))
        val codes = koin.get<ReferralCodeRepository>()
        assertEquals("FRIEND" to "SPRING", codes.getUserReferredCode() to codes.getCampaignCode())

        // The verification token is kept in its repository for the sign-up that follows.
        assertEquals(AppLinkResult.SignUpCompleted, open("https://evcharge.example/sign-up/magic/verify?verificationToken=v1"))
        assertEquals("v1", koin.get<SignUpVerificationTokenRepository>().token)

        // This link returns null, and its code is read back from the local data source's flow.
        assertNull(open("https://evcharge.example/kraken-callback?code=k1"))
        assertEquals("k1", runBlocking { koin.get<CodeLocalDataSource>().observeCode().first() })
    }
}
