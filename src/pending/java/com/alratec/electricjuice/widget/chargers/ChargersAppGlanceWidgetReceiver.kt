package com.alratec.electricjuice.widget.chargers

import android.content.Context
import android.content.Intent
import android.widget.Toast
import belsarel.RemoveDiscountsWidgetTask
import app.resources2.ResourceIds
import y2.C_2
import y2.y_2

class ChargersAppGlanceWidgetReceiver : C_2() {

    private val glanceStateDefinition: y_2 = ChargersAppGlanceWidget()

    override fun c(): y_2 = glanceStateDefinition

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // A null context skips both the one-time refresh and the enable event.
        context?.let {
            FavouritesChargersAppWidgetWorker.enqueueOneTime(it)
            RemoveDiscountsWidgetTask.event.onWidgetEnabled()
        }
    }

    // Shows a toast when the incoming intent carries the widget-pinned flag
    override fun onReceive(context: Context, intent: Intent) {
        // Base handling runs for every intent; the toast below only adds to it.
        super.onReceive(context, intent)

        // Intents with no extras, or with the flag absent or false, show no toast.
        intent.extras?.let { bundle ->
            if (bundle.getBoolean(KEY_WIDGET_PINNED)) {
                Toast(context).apply {
                    setText(context.getString(ResourceIds.widget_pinned_message))
                    duration = Toast.LENGTH_LONG
                }.show()
            }
        }
    }

    companion object {
        private const val KEY_WIDGET_PINNED = "KEY_WIDGET_PINNED"
    }
}
