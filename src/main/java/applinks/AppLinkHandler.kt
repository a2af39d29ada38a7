/*
 * Handles a Route that has already been resolved from a link. handleAppLink picks a private
 * handler for each Route type. Most handlers first ask
 * getUserIsAuthenticatedUseCase.hasUserToken(), and then either store tokens and codes in the
 * injected repositories, run a token login, or load charge point data. Each handler returns an
 * AppLinkResult or null. The class keeps no state of its own besides the logger, so everything a
 * link leaves behind lives in the injected collaborators.
 */
package applinks

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import app.account2.ChallengeRepository
import app.auth.QuickAuthLoginErrorRepository as AccountInfoResult
import app.auth2.AffiliateCampaignEnroller
import app.auth2.AuthResult
import app.auth2.RemoteTokenRegistrar
import app.auth2.TokenAuthenticator
import app.auth2.UserSessionChecker
import app.chargepoint.NearestChargingLocationFetcher as NearestChargingLocationIdUseCase
import app.chargepoint.VectorTileChargePointUseCase
import app.user.AaosRemoteTokenRepository
import app.user.SignUpVerificationTokenRepository as IsAuthenticatedUseCase
import app.user.ReferralCodeRepository
import navigation.routes.AppLinkResult
import navigation.routes.Route

internal class AppLinkHandler(
    private val aaosRemoteTokenRepository: AaosRemoteTokenRepository,
    private val authDeferredCodeRegistrationRepository: ReferralCodeRepository,
    private val signUpVerificationTokenRepository: IsAuthenticatedUseCase,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val getVectorTileChargePointUseCase: VectorTileChargePointUseCase,
    private val quickAuthUseCase: TokenAuthenticator,
    private val quickAuthLoginErrorRepository: AccountInfoResult,
    private val getNearestChargingLocationIDUseCase: NearestChargingLocationIdUseCase,
    private val krakenOAuthRepository: ChallengeRepository,
    private val aaosRemoteTokenHandler: RemoteTokenRegistrar,
    private val affiliateHandler: AffiliateCampaignEnroller,
) {
    private val logger = Logger.withTag("ElecAppLink")

    /**
     * With a user token, the remote token is saved before registerRemoteToken() runs, so the
     * registrar is called after the save, and null is returned. Without a token, nothing is stored
     * and the result is NotHandled.
     */
    private fun handleAaosLogin(route: Route.AaosLogin): AppLinkResult? =
        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            aaosRemoteTokenRepository.saveRemoteToken(route.remoteToken)
            aaosRemoteTokenHandler.registerRemoteToken()
            null
        } else {
            AppLinkResult.NotHandled
        }

    /**
     * Gives WelviVia(id) only for a non-null id together with a user token. For example, id 42
     * with a token gives WelviVia(42), while id 42 without a token, or a null id, gives
     * WelviViaFallback. With a null id, hasUserToken() is not called.
     */
    private fun handleChargePointLink(route: Route.WelviVia): AppLinkResult =
        route.chargingLocationId?.takeIf { getUserIsAuthenticatedUseCase.hasUserToken() }
            ?.let { AppLinkResult.WelviVia(it) } ?: AppLinkResult.WelviViaFallback

    private fun handleAuthStatusLink(): AppLinkResult = if (getUserIsAuthenticatedUseCase.hasUserToken()) {
        AppLinkResult.IsAuthenticated
    } else {
        AppLinkResult.NotHandled
    }

    /**
     * The codes are stored before the auth check and whatever its outcome. storeReferralCodes also
     * checks hasUserToken() on its own.
     */
    private fun handleAffiliateLink(route: Route.Login): AppLinkResult {
        storeReferralCodes(route.referralCode, route.campaignCode)
        return if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            AppLinkResult.AlreadyAuthenticated
        } else {
            AppLinkResult.NotHandled
        }
    }

    /**
     * The campaign code is set before the referral code, and null arguments are skipped.
     * Enrollment depends only on hasUserToken(), so it also runs when both codes are null.
     */
    private fun storeReferralCodes(referralCode: String?, campaignCode: String?) {
        campaignCode?.let { authDeferredCodeRegistrationRepository.setCampaignCode(it) }
        referralCode?.let { authDeferredCodeRegistrationRepository.setUserReferredCode(it) }
        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            affiliateHandler.enrollInAffiliateCampaign()
        }
    }

    private suspend fun handleMagicLinkLogin(route: Route.MagicLinkLogin): AppLinkResult? {
        // Returning early here means loginWithToken is not called when a user token already
        // exists.
        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            return AppLinkResult.AlreadyAuthenticated
        }
        val result = quickAuthUseCase.loginWithToken(route.userId, route.token)
        // Success returns null, and every failure case also returns null after logging and
        // reporting. Callers therefore get the same value for both, and only
        // AccountSelectionRequired produces a result.
        return when (result) {
            is AuthResult.Success -> null

            is AuthResult.AccountSelectionRequired -> AppLinkResult.AccountSelection(result.accounts)

            AuthResult.NoUserAccounts,
            is AuthResult.ThirdPartyAuthError,
            is AuthResult.AuthorizationError,
            AuthResult.SignUp,
            -> {
                val tag = logger.tag
                // processLog is called only if the configured minimum severity admits Error.
                if (logger.config.minSeverity <= Severity.Error) {
                    logger.processLog(Severity.Error, tag, null, "Quick Auth Failed for MagicLinkLogin")
                }
                // The reported exception carries a fixed message and does not include the
                // AuthResult case, user id or token.
                quickAuthLoginErrorRepository.reportError(Exception("Login failed"))
                null
            }
        }
    }

    private suspend fun handleVectorTileLink(route: Route.MapRoute): AppLinkResult {
        // The Int id is turned into a String for loadChargePoints. A missing id and a failed load
        // both give NoNearestLocation.
        val nonNullChargePointId = route.chargingLocationId ?: return AppLinkResult.NoNearestLocation
        return getVectorTileChargePointUseCase.loadChargePoints(nonNullChargePointId.toString())
            ?.let { AppLinkResult.ChargePoint(it) }
            ?: AppLinkResult.NoNearestLocation
    }

    private suspend fun handleNearestChargingLocationLink(): AppLinkResult {
        // A missing nearest id or a null load gives NoChargePoint, which is a different result
        // from NoNearestLocation in the map-route handler.
        val nearestChargingLocationId = getNearestChargingLocationIDUseCase.getNearestChargingLocationId()
            ?: return AppLinkResult.NoChargePoint
        val chargePoint = getVectorTileChargePointUseCase.loadChargePoints(nearestChargingLocationId)
            ?: return AppLinkResult.NoChargePoint
        return AppLinkResult.ChargePoint(chargePoint)
    }

    /**
     * When a user token exists, nothing from the link is stored. Otherwise the codes are stored
     * first and then the verification token is saved. In that branch hasUserToken() has just
     * returned false, so the enrollment check in storeReferralCodes normally fails as well.
     */
    private fun handleSignUpConfirmation(route: Route.SignUpConfirmation): AppLinkResult = if (getUserIsAuthenticatedUseCase.hasUserToken()) {
        AppLinkResult.AlreadyAuthenticated
    } else {
        storeReferralCodes(route.referralCode, route.campaignCode)
        signUpVerificationTokenRepository.saveVerificationToken(route.verificationToken)
        AppLinkResult.SignUpCompleted
    }

    suspend fun handleAppLink(route: Route): AppLinkResult? {
        val tag = logger.tag
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.processLog(Severity.Debug, tag, null, "Handling App Link: $route")
        }
        // Because there is no else branch, this when must cover every Route subtype in order to
        // compile.
        return when (route) {
            is Route.AaosLogin -> handleAaosLogin(route)

            is Route.KrakenCallback -> {
                // The code is saved and null is returned without any check of authentication.
                krakenOAuthRepository.saveCode(route.code)
                null
            }

            is Route.WelviVia -> handleChargePointLink(route)

            is Route.Login -> handleAffiliateLink(route)
            is Route.MagicLinkLogin -> handleMagicLinkLogin(route)

            is Route.MapRoute -> handleVectorTileLink(route)

            // Simply register sign up confirmation and be done with it.
            is Route.SignUpConfirmation -> handleSignUpConfirmation(route)

            is Route.AlmeTia -> handleAuthStatusLink()

            is Route.NearestChargingLocation -> handleNearestChargingLocationLink()

            is Route.PartnershipCodeRegistration -> {
                // Only the campaign code is stored here, and enrollment still runs if a user token
                // exists.
                storeReferralCodes(referralCode = null, campaignCode = route.campaignCode)
                null
            }
        }
    }
}
