/*
 * Pushes a new favourites list to every placed ChargersAppGlanceWidget instance. It first writes
 * the state into each instance's preferences, then asks all instances to redraw, so each redraw
 * reads the data just saved. With no widgets placed, no state is written.
 */
package app.widget.chargers

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import app.charging6.EvteRel
import com.alratec.electricjuice.widget.chargers.ChargersAppGlanceWidget

object WidgetLocationsRefresher {
suspend fun refreshLocations(
    isAuthed: Boolean,
    locations: List<EvteRel>,
    context: Context,
) {
    val manager = GlanceAppWidgetManager(context)
    val ids = manager.getGlanceIds(ChargersAppGlanceWidget::class.java)
    ids.forEach { id: GlanceId ->
        updateAppWidgetState(context, id) {
            prefs ->
            FavouritesWidgetPrefs.saveState(prefs, locations, isAuthed)
        }
    }
    ChargersAppGlanceWidget().updateAll(context)
}
}
