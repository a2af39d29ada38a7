/*
 * Turns the Apollo network monitor's online flag into an InternetState flow. The flow is debounced
 * by five seconds, so brief flips are not emitted.
 */
package app.soldabex.consent

import com.apollographql.apollo.network.NetworkMonitor
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import navigation.InternetState

class NetworkStatusSource(
	private val networkMonitor: NetworkMonitor,
) {
	private val timeout = 5.seconds

	fun onlineStatusFlow(): Flow<InternetState> {
		val onlineStatusFlow = networkMonitor.isOnline
			.mapToOnlineStatus()

		// A value is emitted only after five quiet seconds. For example, OFFLINE followed by
		// ONLINE two seconds later yields just ONLINE.
		return onlineStatusFlow.debounce(timeout)
	}

	private fun Flow<Boolean?>.mapToOnlineStatus()
		: Flow<InternetState> =
		this.map {
			// Only an explicit false counts as offline; null maps to ONLINE.
			if (it == false) InternetState.OFFLINE else InternetState.ONLINE
		}
}
