/*
 * Holds a debt status repository and a user profile updater, and defines no methods.
 */
package app.debt

import app.auth2.UserProfileUpdater
import app.user.DebtStatusRepository

class DebtStatusCoordinator(
    private val debtStatusRepository: DebtStatusRepository,
    private val updateUserProfileCacheUseCase: UserProfileUpdater,
    ) {
}
