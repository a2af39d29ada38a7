/*
 * Turns a URL path and its query parameters into a Route, or into null. resolve takes a trailing
 * numeric id from the path, normalizes the path with PathNormalizer, and hands both to
 * buildDestination. buildDestination matches the normalized path against each Route's paths and
 * reads the required and optional parameters. A missing required parameter is logged as an error
 * and gives null. A path that matches no route falls back to campaign code registration. Any null
 * result is logged as a warning.
 */
package applinks

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import navigation.routes.Route

class AppLinkResolver(
    private val getSoldabexAppLinkPathKeyFromURLPathUseCase: PathNormalizer,
) {
    private val logger = Logger.withTag("ElecAppLink")

    private fun buildDestination(
        path: String,
        params: Map<String, String?>,
        id: Int?,
    ): Route? {
        val tag = logger.tag
        if (logger.config.minSeverity <= Severity.Debug) {
            // Only the parameter names are logged, the values may carry login tokens
            logger.processLog(Severity.Debug, tag, null, "Getting AppLink for: PathKey: $path, QueryParams: ${params.keys}, PathParam: $id")
        }
        // Branches are tested top to bottom, so a path found in two paths sets goes to the earlier
        // branch. For example, "/map" with id 5 becomes MapRoute(5) if "/map" is in
        // MapRoute.paths.
        return when (path) {
            in Route.AaosLogin.paths -> getParam(Route.ParamKey.REMOTE_TOKEN, params)
                .requireOrError("Missing Required Remote Token for AAOS Login")
                ?.let { Route.AaosLogin(remoteToken = it) }

            in Route.MagicLinkLogin.paths -> buildMagicLinkDestination(params)

            in Route.MapRoute.paths -> Route.MapRoute(chargingLocationId = id)

            in Route.WelviVia.paths -> Route.WelviVia(chargingLocationId = id)

            in Route.SignUpConfirmation.paths -> buildSignUpDestination(params)

            in Route.KrakenCallback.paths -> getParam(Route.ParamKey.CODE, params)
                .requireOrError("Missing Required Code for Kraken Callback")
                ?.let { Route.KrakenCallback(code = it) }

            in Route.Login.paths -> Route.Login(
                referralCode = getParam(Route.ParamKey.REFERRAL_CODE, params),
                campaignCode = getParam(Route.ParamKey.CAMPAIGN_CODE, params),
            )

            in Route.AlmeTia.paths -> Route.AlmeTia

            in Route.NearestChargingLocation.paths -> Route.NearestChargingLocation

            else -> buildCampaignDestination(params)
        }
    }

    private fun buildCampaignDestination(params: Map<String, String?>): Route? {
        val code = getParam(Route.ParamKey.CAMPAIGN_CODE, params) ?: return null
        return Route.PartnershipCodeRegistration(code)
    }

    /**
     * Returns the receiver unchanged and logs errorMsg at Error only when it is null. This lets
     * callers chain ?: return null.
     */
    private fun <T : Any> T?.requireOrError(errorMsg: String): T? =
        if (this == null) {
            val tag = logger.tag
            if (logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, tag, null, errorMsg)
            }
            null
        } else {
            this
        }

    /**
     * Only the last segment is parsed. "/map/123" gives 123, while "/map/123/" (last segment "")
     * and "/map" both give null.
     */
    private fun extractIdFromPath(path: String): Int? = path
        .split("/")
        .last()
        .toIntOrNull()

    /**
     * An empty value is treated the same as an absent key or a null value, so all three give null.
     */
    private fun getParam(key: Route.ParamKey, params: Map<String, String?>): String? = params[key.key]?.takeIf { it.isNotEmpty() }

    private fun buildMagicLinkDestination(params: Map<String, String?>): Route.MagicLinkLogin? {
        val token = getParam(Route.ParamKey.TOKEN, params)
            .requireOrError("Missing Required Token for Magic Link Login") ?: return null
        // The token is checked first, so when both are missing only the token error is logged. A
        // userId of "abc" fails toIntOrNull and logs the same missing-UserID message.
        val userId = getParam(Route.ParamKey.USER_ID, params)?.toIntOrNull()
            .requireOrError("Missing Required UserID for Magic Link Login") ?: return null

        return Route.MagicLinkLogin(token, userId)
    }

    private fun buildSignUpDestination(params: Map<String, String?>): Route.SignUpConfirmation? {
        val token = getParam(Route.ParamKey.VERIFICATION_TOKEN, params)
            .requireOrError("Missing Verification Token for Sign Up Confirmation") ?: return null

        return Route.SignUpConfirmation(
            verificationToken = token,
            referralCode = getParam(Route.ParamKey.REFERRAL_CODE, params),
            campaignCode = getParam(Route.ParamKey.CAMPAIGN_CODE, params),
        )
    }

    fun resolve(path: String, queryParameters: Map<String, String?>): Route? {
        // A blank path with no parameters returns null without the warning. A blank path that has
        // parameters still goes through matching.
        if (path.isBlank() && queryParameters.isEmpty()) return null
        val nonNullId = extractIdFromPath(path)
        // The id is passed so the normalizer can strip the "/<id>" suffix before matching.
        val destinationPath = getSoldabexAppLinkPathKeyFromURLPathUseCase.normalizePath(path, nonNullId)
        val destination = buildDestination(
            path = destinationPath,
            params = queryParameters,
            id = nonNullId,
        )
        if (destination == null) {
            val tag = logger.tag
            if (logger.config.minSeverity <= Severity.Warn) {
                // Only the parameter names are logged, not their values.
                logger.processLog(Severity.Warn, tag, null, "Opened an non-allowed link of path $path with ${queryParameters.keys}")
            }
        }
        return destination
    }
}
