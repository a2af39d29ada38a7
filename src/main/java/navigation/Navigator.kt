package navigation

import navigation.routes.AppLinkDestination
import navigation.routes.AppLinkDestinationRepository
import navigation.routes.AppLinkResult
import navigation.routes.NavigationDestination

/**
 * Turns what handling an app link came to into the tab the main navigator opens, and keeps the
 * destination that a screen acts on (account picker, charge point, offers) until the navigator
 * hands the link to [navigate].
 */
class Navigator(
    private val appLinkDestinationRepository: AppLinkDestinationRepository,
) {
    private var pendingDestination: NavigationDestination? = null

    fun destinationOf(result: AppLinkResult): AppLinkDestination {
        pendingDestination = null
        return when (result) {
            AppLinkResult.NotHandled -> AppLinkDestination.Login
            AppLinkResult.SignUpCompleted -> AppLinkDestination.SignUp
            AppLinkResult.AlreadyAuthenticated -> AppLinkDestination.Dashboard
            AppLinkResult.NoChargePoint, AppLinkResult.NoNearestLocation -> AppLinkDestination.Map
            AppLinkResult.WelviViaFallback -> AppLinkDestination.WelviVia
            is AppLinkResult.WelviVia -> AppLinkDestination.WelviViaDetail(result.chargingLocationId)
            AppLinkResult.IsAuthenticated -> {
                pendingDestination = NavigationDestination.AlmeTia
                AppLinkDestination.MapLegacy2
            }
            is AppLinkResult.ChargePoint -> {
                pendingDestination = NavigationDestination.EvteRel(result.chargePoint)
                AppLinkDestination.MapLegacy1
            }
            is AppLinkResult.AccountSelection -> {
                pendingDestination = NavigationDestination.AccountSelection(result.accounts)
                AppLinkDestination.Legacy
            }
        }
    }

    /**
     * The legacy hand-off: the kept destination goes to the repository that the screens observe.
     */
    fun navigate(destination: AppLinkDestination) {
        pendingDestination?.let(appLinkDestinationRepository::setDestination)
        pendingDestination = null
    }
}
