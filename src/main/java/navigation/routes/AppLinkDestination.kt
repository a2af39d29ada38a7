package navigation.routes

/**
 * The tab or screen the main navigator opens for an app link.
 */
sealed interface AppLinkDestination {
    data object Login : AppLinkDestination
    data object SignUp : AppLinkDestination
    data object Map : AppLinkDestination
    data object WelviVia : AppLinkDestination
    data object Dashboard : AppLinkDestination
    data object MapLegacy1 : AppLinkDestination
    data object MapLegacy2 : AppLinkDestination
    data object MapLegacy3 : AppLinkDestination
    data object Legacy : AppLinkDestination
    data class WelviViaDetail(val receiptId: Int) : AppLinkDestination
}
