package app.account.ui

/**
 * The five social links of the dashboard's footer, in the order their icons are drawn.
 */
data class SocialUrls(
    val firstLink: SocialMediaURLDestinations,
    val secondLink: SocialMediaURLDestinations,
    val thirdLink: SocialMediaURLDestinations,
    val fourthLink: SocialMediaURLDestinations,
    val fifthLink: SocialMediaURLDestinations,
) {
    companion object {
        // The code names no address for these links: each has its own placeholder address on the
        // placeholder host the app's other links use, the same in each form.
        private fun placeholder(link: String) = "https://app.example/social/$link".let {
            SocialMediaURLDestinations(android = it, iOS = it, web = it)
        }

        val Default = SocialUrls(
            placeholder("first"),
            placeholder("second"),
            placeholder("third"),
            placeholder("fourth"),
            placeholder("fifth"),
        )
    }
}
