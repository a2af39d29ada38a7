/*
 * Chooses key strings for an AppContext by platform and tablet flag, as extension functions usable
 * within this object's scope.
 */
package app.analytics

import app.analytics2.AppContext

object SdkKeyProvider {
    /**
     * Tablet cases precede plain platform cases because when takes the first match; any other
     * platform gets an empty string.
     */
    fun AppContext.getSdkVersion(): String = when {
        isTablet && platform == AppContext.Platform.ANDROID ->
            "ANDROID_SDK_KEY_PLACEHOLDER_1"

        platform == AppContext.Platform.ANDROID -> "ANDROID_SDK_KEY_PLACEHOLDER_2"

        isTablet && platform == AppContext.Platform.IOS ->
            "IOS_SDK_KEY_PLACEHOLDER_1"

        platform == AppContext.Platform.IOS -> "IOS_SDK_KEY_PLACEHOLDER_2"
        else -> ""
    }

    fun AppContext.getApiKey(): String = when {
        isTablet -> "APP_ID_PLACEHOLDER_1"
        else -> "APP_ID_PLACEHOLDER_2"
    }
}
