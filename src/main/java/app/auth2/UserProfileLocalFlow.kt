/*
 * Exposes the local profile data as a flow that skips consecutive equal emissions.
 */
package app.auth2

import app.auth.UserProfileLocalData
import kotlinx.coroutines.flow.distinctUntilChanged

class UserProfileLocalFlow(
    private val userProfileLocalData: UserProfileLocalData,
) {
    fun observeUserProfile() = userProfileLocalData.asFlow().distinctUntilChanged()
}
