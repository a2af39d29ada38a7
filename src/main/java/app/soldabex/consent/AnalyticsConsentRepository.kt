package app.soldabex.consent

import app.preferences.FlagSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.privacy.PrivacyState

/**
 * Consent is stored as an inverted, nullable flag.
 */
class AnalyticsConsentRepository(
	private val localDataSource: FlagSetting,
) {

	fun getConsent(): PrivacyState {
		val enabled = localDataSource.getEnabled()
		return enabled.toConsent()
	}

	/**
	 * A missing flag (null) maps to UNKNOWN, so a fresh install reports no choice yet.
	 */
	private fun Boolean?.toConsent(): PrivacyState {
		return when(this) {
			true -> PrivacyState.OPTED_OUT // "enabled" means "consent has been removed"
			false -> PrivacyState.OPTED_IN // "enabled" means "consent has been removed"
			else -> PrivacyState.UNKNOWN
		}
	}

	fun consentFlow(): Flow<PrivacyState> {
		return localDataSource
			.getFlow()
			.map { (it as Boolean?).toConsent() }
			.distinctUntilChanged()
	}

	fun setConsent(value: PrivacyState) {
		when(value) {
			PrivacyState.OPTED_OUT -> localDataSource.setEnabled(true) // "enabled" means "consent has been removed"
			PrivacyState.OPTED_IN -> localDataSource.setEnabled(false) // "enabled" means "consent has been removed"
			// UNKNOWN writes null, so reading it back gives UNKNOWN again.
			PrivacyState.UNKNOWN -> localDataSource.setEnabled(null)
		}
	}
}
