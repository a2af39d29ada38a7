/*
 * Tests AppLinkResolver with a real PathNormalizer and no Koin graph. Each case passes a path and
 * a query map and compares the resulting Route, or null when no rule matches.
 */
package applinks

import navigation.routes.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J03's rules: which link path opens which route, and what its query must carry.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkRulesTest {

    private val resolver = AppLinkResolver(PathNormalizer())

    /**
     * The vararg pairs let a case pass a null value to check a parameter that is present but has
     * no value.
     */
    private fun resolve(path: String, vararg query: Pair<String, String?>) = resolver.resolve(path, mapOf(*query))

    @Test
    fun pathsMatchWithOrWithoutAppAndLocalePrefixesAndAnId() {
        assertEquals(Route.MapRoute(null), resolve("/map"))
        // The /app and locale segments are ignored when matching, and the trailing number becomes
        // the route's id.
        assertEquals(Route.MapRoute(123), resolve("/app/de/map/123"))
        assertEquals(Route.MapRoute(7), resolve("/map/location/7"))
        // A trailing slash stops the match.
        assertNull(resolve("/map/location/7/"))
        assertEquals(Route.WelviVia(55), resolve("/es/account/charging-history/55"))
        assertEquals(Route.AlmeTia, resolve("/fr/map/price-plunge"))
        assertEquals(Route.NearestChargingLocation, resolve("/map/nearest-charger"))
        assertEquals(Route.Login(null, null), resolve("/login-with-email"))
        // an unknown path opens nothing, unless it carries a campaign code
        assertNull(resolve("/unknown"))
        // An empty cid counts as absent, so an empty path with it gives null.
        assertNull(resolve("", "cid" to ""))
        assertEquals(Route.PartnershipCodeRegistration("SPRING"), resolve("/unknown", "cid" to "SPRING"))
        assertEquals(Route.PartnershipCodeRegistration("SPRING"), resolve("", "cid" to "SPRING"))
    }

    @Test
    fun requiredQueryParametersMustBePresentAndNonEmpty() {
        assertEquals(Route.MagicLinkLogin("abc", 42), resolve("/log-in/magic", "token" to "abc", "uid" to "42"))
        // uid must parse as a number, so x42 makes the whole route null.
        assertNull(resolve("/login-magic-link", "token" to "abc", "uid" to "x42"))
        // An empty token fails like a missing one.
        assertNull(resolve("/login-magic-link", "token" to "", "uid" to "42"))
        assertEquals(Route.AaosLogin("car-1"), resolve("/login-aaos", "remote_token" to "car-1"))
        // remote_token is required; without it there is no route.
        assertNull(resolve("/login-aaos"))
        assertEquals(Route.KrakenCallback("k"), resolve("/kraken-callback", "code" to "k"))
        assertNull(resolve("/kraken-callback", "code" to null))
        // Optional parameters do not block the route: the empty cid becomes a null campaignCode.
        assertEquals(
            Route.SignUpConfirmation("v", referralCode = "FRIEND", campaignCode = null),
            resolve("/sign-up/magic/verify", "verificationToken" to "v", "referralCode" to "FRIEND", "cid" to ""),
        )
        // This path with only a referral code resolves to null, while /sign-up/magic with codes
        // gives Login below.
        assertNull(resolve("/sign-up-magic-link", "referralCode" to "FRIEND"))
        assertEquals(Route.Login("FRIEND", "SPRING"), resolve("/sign-up/magic", "referralCode" to "FRIEND", "cid" to "SPRING"))
    }
}
