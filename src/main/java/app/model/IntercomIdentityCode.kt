/*
 * Holds one optional identity code per mobile platform, Android and iOS.
 */
package app.model

data class IntercomIdentityCode(
  val android: String?,
  val iOS: String?,
)
