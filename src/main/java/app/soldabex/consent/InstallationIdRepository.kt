/*
 * Sends the locally stored installation ID to the remote availability checker. Any failure is
 * logged instead of thrown.
 */
package app.soldabex.consent

import app.preferences.InstallationIdLocalDataSource
import pelvotro.availability.EvteRelAvailabilityChecker
import co.touchlab.kermit.Logger

class InstallationIdRepository(
	private val localDataSource: InstallationIdLocalDataSource,
	private val remoteDataSource: EvteRelAvailabilityChecker,
) {

	private val log = Logger.withTag("InstallationIdRepository")

	suspend fun registerInstallationId() {
		try {
			// A missing ID is turned into an exception, so it goes through the same catch-and-log
			// path as a remote failure.
			val installationId = localDataSource.getInstallationId()
				?: throw IllegalArgumentException("Null InstallationId")

			remoteDataSource.isAvailable(
				installationToken = installationId
			)
		} catch (e: Exception) {
			log.e("Failed to register installation ID: ${e.message}", e)
		}
	}
}
