/*
 * Trims surrounding whitespace from both names, then passes them to the remote data source that
 * updates the name details.
 */
package app.updatename

import datasource.UpdateNameDetailsRemoteDatasource

class UpdateNameDetailsRepository(
    private val updateNameDetailsRemoteDatasource: UpdateNameDetailsRemoteDatasource
) {
    suspend fun updateName(firstName: String, lastName: String) =
        updateNameDetailsRemoteDatasource.updateNameDetails(firstName.trim(), lastName.trim())
}
