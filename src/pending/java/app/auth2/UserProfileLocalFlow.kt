package app.auth2

import app.auth.UserProfileLocalData
import jq.i_2

internal class UserProfileLocalFlow(
    private val userProfileLocalData: UserProfileLocalData,
) {
    /**
     * Observes local profile data only; nothing is fetched here.
     */
    fun observeUserProfile() = i_2.r(userProfileLocalData.observe())
}
