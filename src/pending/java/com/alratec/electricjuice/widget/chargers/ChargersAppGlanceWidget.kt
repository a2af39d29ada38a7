package com.alratec.electricjuice.widget.chargers

import X4.j_2
import X4.p_2
import android.content.Context
import app.widget.chargers.FavouritesWidgetPrefs
import gq.f0_2
import gq.i_2
import q2.f_2
import w2.r_2
import w2.v_2
import y2.y_2
import y2.z_2

class ChargersAppGlanceWidget : y_2() {

    private fun refreshFavourites(context: Context) {
        // Scheduling failures are logged and not rethrown, so the widget still renders.
        try {
            FavouritesChargersAppWidgetWorker.enqueuePeriodic(context)
        } catch (e: Exception) {
            val tag = j_2.d()
            // Only forwarded when the configured minimum level lets errors through
            if (j_2.a().b() <= p_2.Error) {
                j_2.c(p_2.Error, tag, e, "Failed to retrieve widget favourite chargers")
            }
        }
    }

    override suspend fun i(context: Context, id: r_2) {
        i_2.g(f0_2.b()) { refreshFavourites(context) }
        z_2.a(this) {
            val p = w2.j_2.e().current
            // The current state must be an f_2; any other type throws here.
            val preferences = p as f_2
            val state = FavouritesWidgetPrefs.loadState(preferences).widgetState()
            v_2.a {
                // A signed-out state shows the not-logged-in view whatever chargers are stored.
                if (state.isAuthed) {
                    showChargingLocations(context, state)
                } else {
                    showNotLoggedIn()
                }
            }
        }
    }
}
