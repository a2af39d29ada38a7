/*
 * Wraps the Branch SDK for MainActivity. initSession starts a session and reinitSession restarts
 * one, and the listener passed to either receives Branch's JSON result. parseDeepLink turns that
 * result into a route path and a filtered parameter map. The class keeps no state besides its
 * logger.
 */
package app.analytics2

import app.common.extensions.getStringOrNull
import co.touchlab.kermit.Logger
import app.util.MapUtils
import com.alratec.electricjuice.MainActivity
import com.onesignal.common.JSONUtils
import io.branch.referral.Branch
import io.branch.referral.BranchError
import navigation.routes.Route
import org.json.JSONObject

/**
 * Wrapper for Branch to handle deep link processing and sessions.
 */
class BranchDeepLinkHandler {

    private val logger = Logger.withTag("Branch")

    /**
     * Handles Branch's initialization callback.
     */
    fun parseDeepLink(
        jsonObject: JSONObject?,
        error: BranchError?,
    ): Pair<String, Map<String, String>>? {
        if (error != null) {
            logger.e { "Branch listener callback error: ${error.message}" }
            return null
        }

        // Any non-empty "+non_branch_link" value gives null. A null jsonObject passes this check
        // and ends up as an empty path with an empty map.
        if (jsonObject?.getStringOrNull("+non_branch_link").isNullOrEmpty().not()) {
            logger.i { "Non Branch Link - Ignoring" }
            return null
        }

        val path = jsonObject?.getStringOrNull("\$deeplink_path").orEmpty()

        // Only keys listed in Route.ParamKey whose string values are not blank are kept. For
        // example, a known key with the value " " is dropped, and so is any unknown key.
        val params = jsonObject
            ?.let(JSONUtils::toMap)
            ?.let(MapUtils::normalize)
            ?.mapValues { it.value.toString() }
            ?.filter {
                it.key in Route.ParamKey.entries.map { key -> key.key } && it.value.isNotBlank()
            }
            .orEmpty()

        logger.i { "Handling Branch Callback path $path with $params" }

        return path to params
    }

    /**
     * Initializes a new Branch session.
     */
    fun initSession(activity: MainActivity, handler: Branch.BranchReferralInitListener) {
        logger.d { "Init Branch session" }
        // The intent's data, which may be null, is handed to Branch along with the callback.
        Branch.sessionBuilder(activity)
            .withCallback(handler)
            .withData(activity.intent?.data)
            .init()
    }

    /**
     * Reinitializes Branch session.
     */
    fun reinitSession(activity: MainActivity, handler: Branch.BranchReferralInitListener) {
        logger.d { "Re-init Branch session" }
        Branch.sessionBuilder(activity)
            .withCallback(handler)
            .reInit()
    }
}
