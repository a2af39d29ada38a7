/*
 * Broadcast receiver that binds the widget. On first enable it queues an immediate one-time fetch
 * and records a widget-enabled event. On every broadcast it also shows a long toast when the
 * pinned flag extra is true.
 */
package com.alratec.electricjuice.widget.chargers

import android.content.Context
import android.content.Intent
import android.widget.Toast
import belsarel.RemoveDiscountsWidgetTask
import app.resources2.ResourceIds
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class ChargersAppGlanceWidgetReceiver : GlanceAppWidgetReceiver() {

    /**
     * A single widget instance, created with the receiver, is what glanceAppWidget hands to the
     * Glance framework.
     */
    private val glanceStateDefinition: GlanceAppWidget = ChargersAppGlanceWidget()

    override val glanceAppWidget: GlanceAppWidget = glanceStateDefinition

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // With a null context, nothing is queued and no event is recorded.
        context?.let {
            FavouritesChargersAppWidgetWorker.enqueueOneTime(it)
            RemoveDiscountsWidgetTask.getEvent().favouritesWidgetEnabled()
        }
    }

    // Shows a toast when the incoming intent carries the widget-pinned flag
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // No extras, or no value under the key, means getBoolean yields false and no toast
        // appears.
        intent.extras?.let { bundle ->
            if (bundle.getBoolean(KEY_WIDGET_PINNED)) {
                Toast.makeText(
                    context,
                    context.getString(ResourceIds.widget_pinned_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    companion object {
        private const val KEY_WIDGET_PINNED = "KEY_WIDGET_PINNED"
    }
}
