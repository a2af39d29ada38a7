/*
 * Background worker that refreshes the favourite-chargers widget. doWork returns immediately
 * unless a widget instance is placed. Otherwise it reads only the first auth state. Authed users
 * have their favourites fetched, while signed-out users get an empty list. Either list is handed
 * to WidgetLocationsRefresher with the context. The companion queues this worker either as a
 * unique one-time job that replaces a pending one, or as a unique daily job that updates an
 * existing schedule.
 */
package com.alratec.electricjuice.widget.chargers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import belsarel.RemoveDiscountsWidgetTask
import app.auth2.AuthStateProvider
import app.evterel.repository.RemoteFetchRepository
import app.widget.chargers.WidgetLocationsRefresher
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import java.util.concurrent.TimeUnit

class FavouritesChargersAppWidgetWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(
    appContext,
    workerParameters
),
    KoinComponent {

    // Resolved lazily from the component's own scope, or from the root scope otherwise
    private val repository: RemoteFetchRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        if (this is KoinScopeComponent) scope.get<RemoteFetchRepository>(RemoteFetchRepository::class, null, null) else getKoin().get<RemoteFetchRepository>(RemoteFetchRepository::class, null, null)
    }
    /**
     * Despite its name, this supplies the auth-state flow that decides whether favourites are
     * fetched.
     */
    private val chargerRepository: AuthStateProvider by lazy(KoinPlatformTools.defaultLazyMode()) {
        if (this is KoinScopeComponent) scope.get<AuthStateProvider>(AuthStateProvider::class, null, null) else getKoin().get<AuthStateProvider>(AuthStateProvider::class, null, null)
    }

    override suspend fun doWork(): Result {
        val manager = GlanceAppWidgetManager(appContext)
        val ids = manager.getGlanceIds(
            ChargersAppGlanceWidget::class.java
        )
        // With no placed widget instances, no auth read or fetch happens, and the work still
        // reports success.
        if (ids.isNotEmpty()) {
            // take(1) ends collection after the first value. collect suspends until doWork2
            // finishes, so the refresh completes before doWork returns.
            chargerRepository.observeAuthState().take(1).collect(FavouritesEmitter(this))
        }
        return Result.success()
    }

    private suspend fun doWork2(isAuthed: Boolean): Result {
        // Signed-out users skip the network fetch entirely, but the refresher still runs with an
        // empty list.
        val favouriteChargers =
            if (!isAuthed)
                listOf()
            else {
                RemoveDiscountsWidgetTask.getEvent().favouritesWidgetUpdateRequested()
                // A null fetch result becomes an empty list, so the refresher never receives null.
                repository.fetch() ?: listOf()
            }

        WidgetLocationsRefresher.refreshLocations(isAuthed, favouriteChargers, appContext)
        return Result.success()
    }

    /**
     * Adapter that forwards each emitted auth flag to doWork2 and discards its Result.
     */
    private class FavouritesEmitter(
        private val worker: FavouritesChargersAppWidgetWorker,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            worker.doWork2(value)
        }
    }

    companion object {
        /**
         * REPLACE cancels any unfinished work under this unique name before queueing the new
         * request.
         */
        fun enqueueOneTime(context: Context) {
            val job = OneTimeWorkRequest
                .Builder(FavouritesChargersAppWidgetWorker::class.java)
                .addTag("one_time_favourite_chargers")
                .build()
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork("one_time_favourite_chargers_retrieval", ExistingWorkPolicy.REPLACE, job)
        }

        /**
         * Repeats once per day. UPDATE keeps an existing schedule under this name and applies the
         * new request to it instead of starting a second chain.
         */
        fun enqueuePeriodic(context: Context) {
            val job = PeriodicWorkRequest
                .Builder(FavouritesChargersAppWidgetWorker::class.java, 1, TimeUnit.DAYS)
                .addTag("periodic_favourite_chargers")
                .build()
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork("periodic_favourite_chargers_retrieval", ExistingPeriodicWorkPolicy.UPDATE, job)
        }
    }
}
