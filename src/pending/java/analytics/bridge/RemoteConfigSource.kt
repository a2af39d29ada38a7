/*
 * Feeds the inherited RemoteConfigFetcher logic and answers typed reads by key. initialize must
 * run first: it applies a settings block that carries fetchInterval(), then defaultParams(), and
 * then starts fetch. Each fetch reports back through onFetchComplete, which calls onFetchSuccess
 * or onFetchFailure with the exception message, and that message may be null.
 */
package analytics.bridge

import app.analytics2.AppContext
import com.google.android.gms.tasks.Task
import result.RemoteConfigFetcher
import result.RemoteConfigProvider

class RemoteConfigSource(
    appConfigFetcher: AppContext
) : RemoteConfigFetcher(appConfigFetcher), RemoteConfigProvider {

    override fun initialize() {
        val settings = N9.a_2.b {
            d(fetchInterval())
        }
        val firebase = F9.a_2.a
        N9.a_2.a(firebase).w(settings)
        N9.a_2.a(firebase).y(defaultParams())
        fetch()
    }

    override fun getBoolean(key: String): Boolean = N9.a_2.a(F9.a_2.a).j(key)

    override fun getInt(key: String): Int = N9.a_2.a(F9.a_2.a)
        .m(key)
        .toInt()

    override fun fetch() {
        N9.a_2.a(F9.a_2.a)
            .i()
            .addOnCompleteListener { task -> onFetchComplete(task) }
    }

    override fun getString(key: String): String = N9.a_2.a(F9.a_2.a).o(key)

    private fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) {
            onFetchSuccess()
        } else {
            onFetchFailure(task.exception?.message)
        }
    }
}
