package app.datasource

import app.config2.CoffeeOfferProvider
import app.settings.StoredBooleanSetting
import charging.CoffeeOffer

/**
 * Pairs a remote coffee offer lookup with a locally stored on/off flag. Nothing here caches the
 * offer.
 */
class LocalRemoteSource(
  private val remoteDataSource: CoffeeOfferProvider,
  private val localDataSource: StoredBooleanSetting
) {

  fun fetchRemote(): CoffeeOffer? {
    return remoteDataSource.loadCoffeeOffer()
  }

  fun isLocalEnabled(): Boolean {
    return localDataSource.getEnabled()
  }

  fun setLocalEnabled(enabled: Boolean) {
    localDataSource.setEnabled(enabled)
  }
}
