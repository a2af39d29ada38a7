/*
 * Forwards a password change, current password first and then the new one, to the wrapped
 * PasswordRepository.
 */
package app.remote

import app.password.PasswordRepository

class RemoteDataSourceProxy(private val remoteDataSource: PasswordRepository) {

    suspend fun fetch(currentPassword: String, newPassword: String) = remoteDataSource.changePassword(currentPassword, newPassword)
}
