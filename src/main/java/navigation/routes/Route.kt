/*
 * Defines the app's navigation destinations as a sealed hierarchy, so a when over Route must cover
 * every subclass. Most routes carry a list of URL paths that lead to them. Data classes keep that
 * list in a companion object, while data objects hold it as a property. Either way it is read as
 * Type.paths. ParamKey holds the literal query-parameter names that route arguments are read
 * under.
 */
package navigation.routes

sealed class Route {

    /**
     * A null chargingLocationId lets the route open the map without a specific location.
     */
    data class MapRoute(val chargingLocationId: Int?) : Route() {
        companion object {
            val paths = listOf("/map", "/map/location")
        }
    }

    /**
     * Being a data object, it has a single instance, and its paths are read as AlmeTia.paths.
     */
    data object AlmeTia : Route() {
        val paths = listOf("/map/price-plunge", "/map/discount-offers")
    }


    /**
     * Both codes are optional, so a login path without them still yields a Login.
     */
    data class Login(
        val referralCode: String?,
        val campaignCode: String?
    ) : Route() {
        companion object {
            val paths = listOf("/login-with-email", "/sign-up/magic")
        }
    }


    data object NearestChargingLocation : Route() {
        val paths = listOf("/map/nearest-charger")
    }

    /**
     * The verification token is required, while the referral and campaign codes may be null.
     */
    data class SignUpConfirmation(
        val verificationToken: String,
        val referralCode: String?,
        val campaignCode: String?
    ) : Route() {
        companion object {
            val paths = listOf("/sign-up-magic-link", "/sign-up/magic/verify")
        }
    }


    data class MagicLinkLogin(
        val token: String,
        val userId: Int    ) : Route() {
        companion object {
            val paths = listOf("/login-magic-link", "/log-in/magic")
        }
    }


    /**
     * Declares no paths list, unlike the other routes here.
     */
    data class PartnershipCodeRegistration(val campaignCode: String?) : Route()


    data class WelviVia(
        val chargingLocationId: Int?
    ) : Route() {
        companion object {
            val paths = listOf("/account/charging-history")
        }
    }


    /**
     * The key string is the name used in the URL and often differs from the constant's name. For
     * example, USER_ID reads "uid" and CAMPAIGN_CODE reads "cid".
     */
    enum class ParamKey(val key: String) {
        TOKEN("token"),
        USER_ID("uid"),
        CODE("code"),
        VERIFICATION_TOKEN("verificationToken"),
        REMOTE_TOKEN("remote_token"),
        CAMPAIGN_CODE("cid"),
        REFERRAL_CODE("referralCode");
    }


    /**
     * The code is non-null, so this route cannot be built without one.
     */
    data class KrakenCallback(val code: String) : Route() {
        companion object {
            val paths = listOf("/kraken-callback")
        }
    }



    data class AaosLogin(val remoteToken: String) : Route() {
        companion object {
            val paths = listOf("/login-aaos")
        }
    }


}
