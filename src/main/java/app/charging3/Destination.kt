/*
 * Defines the fixed set of web pages the app can open. Each page is a subclass that carries a name
 * and a built-in URL with app tracking parameters. WebLinkResolver uses the name to look up a
 * per-country remote config override, then appends any parameters that toQueryParams returns.
 */
package app.charging3

sealed class Destination(val name: String, val url: String) {
    /**
     * Only LanveZoSignUp carries query parameters. WebLinkResolver appends them to the URL
     * exactly as returned here.
     */
    fun toQueryParams(): Map<String, String>? {
        // Every other destination returns null rather than an empty map, so the resolver's ?.let
        // skips appending entirely.
        return when (this) {
            is LanveZoSignUp -> mapOf(
                "short_lived_token" to shortLivedToken,
                "user_id" to userID,
            )
            else -> null
        }
    }
    class ChargingPricingBlog :
        Destination(
            name = "chargingPricingBlog",
            url = "https://evcharge.example/community/ev-blogs-and-guides/why-is-public-charging-more-expensive-than-home-charging" +
                "?utm_medium=app&utm_source=app",
        )

    class CarAppsGuide :
        Destination(
            name = "howToUseCarApps",
            url = "https://evcharge.example/community/features/how-to-use-the-car-apps" +
                "?utm_medium=app&utm_source=app",
        )
    class LanveZoMore :
        Destination(
            name = "pncMore",
            url = "https://evcharge.example/community/ev-blogs-and-guides/what-is-plug-and-charge" +
                "?utm_medium=app&utm_source=app",
        )

    /**
     * The extra defaulted Unit parameter on the secondary constructor gives it a different
     * signature from the primary (String, String) constructor, so both can exist. The built-in URL
     * already contains '?', so the resolver joins the token and user id with '&'.
     */
    class LanveZoSignUp(val shortLivedToken: String, val userID: String) :
        Destination(
            name = "pncSignUp",
            url = "https://evcharge.example/plug-and-charge/sign-up" +
                "?utm_medium=app&utm_source=app",
        )
    {
        /** The sign-up view model names the user id [userProfileId]. */
        constructor(shortLivedToken: String, userProfileId: String, unit: Unit = Unit) : this(shortLivedToken, userID = userProfileId)
    }
    class PlungePriceMore :
        Destination(
            name = "plungePriceMore",
            url = "https://evcharge.example/community/ev-blogs-and-guides/what-is-plunge-pricing" +
                "?utm_medium=app&utm_source=app",
        )

    class Privacy :
        Destination(
            name = "privacy",
            url = "https://evcharge.example/legal/privacy" +
                "?utm_medium=app&utm_source=app",
        )
    /**
     * The '#:~:text=' part is a text fragment that asks the browser to scroll to the Subscription
     * Terms & Conditions text. It comes after the query string, as URL syntax requires.
     */
    class SubscriptionTerms :
        Destination(
            name = "subscriptionTerms",
            url = "https://evcharge.example/legal/terms?utm_medium=app&utm_source=app" +
                "#:~:text=Subscription%20Terms%20%26%20Conditions",
        )
    class Terms : Destination(
        name = "terms",
        url = "https://evcharge.example/legal/terms" +
                "?utm_medium=app&utm_source=app",
    )
}
