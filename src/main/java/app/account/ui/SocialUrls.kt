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
        // The code names no address for these links, so each is left empty.
        private val NoAddress = SocialMediaURLDestinations(android = "", iOS = "", web = "")

        val Default = SocialUrls(NoAddress, NoAddress, NoAddress, NoAddress, NoAddress)
    }
}
