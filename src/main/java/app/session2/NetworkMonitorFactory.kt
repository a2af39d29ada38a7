/*
 * Builds an Apollo NetworkMonitor over the system's default network. A state flow, seeded from the
 * active network, is set to true by onAvailable and to false by onLost of a registered
 * default-network callback. The monitor's close unregisters that callback, so each monitor created
 * must be closed to release it.
 */
package app.session2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.graphql3.ApplicationHolder
import com.apollographql.apollo.network.NetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Apollo's network monitor over the system's default network.
 */
object NetworkMonitorFactory {
    fun create(): NetworkMonitor {
        val connectivityManager = ApplicationHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Starts false when no network is active at the moment create runs.
        val online = MutableStateFlow(connectivityManager.activeNetwork != null)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                online.value = true
            }

            override fun onLost(network: Network) {
                online.value = false
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        return object : NetworkMonitor {
            override val isOnline: StateFlow<Boolean> = online

            override fun close() = connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
