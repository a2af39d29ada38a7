/*
 * Wraps a provider of a possibly absent offer and a stored on/off flag, passing each call straight
 * through to one of them.
 */
package app.datasource

import app.config2.SelvoVioProvider as CoffeeOfferProvider
import app.preferences.FlagSetting as StoredBooleanSetting
import charging.SelvoVio as CoffeeOffer

class LocalRemoteSource(
  private val remoteDataSource: CoffeeOfferProvider,
  private val localDataSource: StoredBooleanSetting
) {

  fun fetchRemote(): CoffeeOffer? {
    return remoteDataSource.loadSelvoVio()
  }

  fun isLocalEnabled(): Boolean {
    // A null stored value counts as disabled.
    return localDataSource.getEnabled() == true
  }

  fun setLocalEnabled(enabled: Boolean) {
    localDataSource.setEnabled(enabled)
  }
}
