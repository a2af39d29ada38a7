/*
 * Groups one URL string each for Android, iOS and web.
 */
package app.account.ui

data class SocialMediaURLDestinations(
    val android: String,
    val iOS: String,
    val web: String
)
