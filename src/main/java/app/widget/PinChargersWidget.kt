package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import belsarel.RemoveDiscountsWidgetTask
import com.alratec.electricjuice.widget.chargers.ChargersAppGlanceWidgetReceiver

/** The favourite chargers widget on the home screen: whether one is placed, and asking the launcher to place one. */
class PinChargersWidget(private val context: Context) {
    private val widgetManager: AppWidgetManager get() = AppWidgetManager.getInstance(context)
    private val receiver: ComponentName get() = ComponentName(context, ChargersAppGlanceWidgetReceiver::class.java)

    fun isWidgetPinned(): Boolean = widgetManager.getAppWidgetIds(receiver).isNotEmpty()

    fun pinChargersWidget() {
        RemoveDiscountsWidgetTask.getEvent().pinFavouritesWidgetRequested()
        if (widgetManager.isRequestPinAppWidgetSupported) {
            widgetManager.requestPinAppWidget(receiver, null, null)
        }
    }
}
