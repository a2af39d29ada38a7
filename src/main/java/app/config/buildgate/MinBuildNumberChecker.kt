/*
 * Compares a build number against a minimum read from remote config, fetched anew on every check
 * rather than cached.
 */
package app.config.buildgate

import result.JuicyRemoteConfigClient

class MinBuildNumberChecker(
    private val juicyRemoteConfigClient: JuicyRemoteConfigClient
) {
    /**
     * The comparison is strict, so a build equal to the minimum passes: with a minimum of 120,
     * build 120 returns false and build 119 returns true.
     */
    fun isBuildBelowMinimum(buildNumber: Int): Boolean = minBuildNumber > buildNumber

    private val minBuildNumber: Int
        get() = juicyRemoteConfigClient.getInt(key = minBuildNumberKey)

    companion object {
        private const val minBuildNumberKey: String = "minBuildNumber"
        val defaults: Map<String, Any> = mapOf(minBuildNumberKey to "0")
    }
}
