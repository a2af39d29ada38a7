/*
 * Renders the favourite-chargers home-screen widget. On each provideGlance it first schedules the
 * daily background refresh on the IO dispatcher, then composes the UI from the widget's
 * Preferences state. Signed-in users see their charging locations and everyone else sees a
 * not-logged-in view. Scheduling failures are logged and swallowed, so rendering continues.
 */
package com.alratec.electricjuice.widget.chargers

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import android.content.Context
import app.widget.chargers.FavouritesWidgetPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

class ChargersAppGlanceWidget : GlanceAppWidget() {

    /**
     * Wraps scheduling so any exception from WorkManager is logged instead of escaping
     * provideGlance.
     */
    private fun refreshFavourites(context: Context) {
        try {
            FavouritesChargersAppWidgetWorker.enqueuePeriodic(context)
        } catch (e: Exception) {
            val tag = Logger.tag
            // Only forwarded when the configured minimum level lets errors through
            if (Logger.config.minSeverity <= Severity.Error) {
                Logger.processLog(Severity.Error, tag, e, "Failed to retrieve widget favourite chargers")
            }
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Runs before provideContent, so the periodic work is in place before the first frame is
        // drawn.
        withContext(Dispatchers.IO) { refreshFavourites(context) }
        provideContent {
            val p = androidx.glance.LocalState.current
            // The current state must be Preferences; any other type throws here.
            val preferences = p as Preferences
            val state = FavouritesWidgetPrefs.loadState(preferences).data
            GlanceTheme {
                if (state.isAuthed) {
                    ChargingLocations(context, state)
                } else {
                    NotLoggedIn()
                }
            }
        }
    }
}
