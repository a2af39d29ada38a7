/*
 * Draws a Glance home-screen widget for a list of charging locations, plus a separate layout for
 * when the user is not logged in. ChargingLocations is the entry point for data: it wraps a titled
 * Scaffold and shows either the scrolling list or a fallback message with a map button. Each row
 * and the fallback button launch an ACTION_VIEW intent for a map URL. The title row's back action
 * enqueues one-time work through FavouritesChargersAppWidgetWorker. NotLoggedIn is a separate
 * entry point that shows a message and a LoginButton.
 */
package com.alratec.electricjuice.widget.chargers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.Button
import androidx.glance.ButtonDefaults
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.resources2.R
import app.spark.SparkTheme
import theme.widgetOnSurface
import theme.widgetSurface
import app.widget.chargers.WidgetChargingLocation
import app.widget.chargers.WidgetChargingLocations
import app.widget.LoginButton
import app.widget.TitleRow

@Composable
private fun ChargerRow(location: WidgetChargingLocation) {
  // ChargerRow has no Context parameter, so it reads one from LocalContext to format the speed
  // string.
  val context = LocalContext.current
  // The whole row is one click target, and the location id is appended straight after the trailing
  // slash, so an id of 42 gives a URL ending in map/42.
  Row(
    modifier = GlanceModifier
      .clickable(
        actionStartActivity(
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://map.example/app/map/" + location.locationId)
          )
        )
      )
      .fillMaxWidth()
      .cornerRadius(8.dp)
      .background(Color.widgetSurface)
      .padding(horizontal = 8.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The address and the speed both use defaultWeight, so they split the row width evenly. When
    // there is no speed, the address gets the full width.
    Text(
      text = location.address,
      modifier = GlanceModifier.defaultWeight(),
      style = TextStyle(
        color = ColorProvider(Color.widgetOnSurface),
        textAlign = TextAlign.Start
      )
    )
    // The speed text is added only when chargingSpeed is non-null. toInt drops any fractional
    // part, so a speed of 22.7 is shown as 22.
    location.chargingSpeed?.let {
      Text(
        text = context.getString(R.string.widget_charging_speed, it.toInt().toString()),
        modifier = GlanceModifier.defaultWeight(),
        style = TextStyle(
          color = ColorProvider(Color.widgetOnSurface),
          textAlign = TextAlign.End
        )
      )
    }
  }
}

@Composable
private fun ChargingLocation(chargingLocations: WidgetChargingLocations) {
  Box {
    LazyColumn(
      modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Each location adds two list items, a spacer and then its row, so n locations produce 2n
      // items. The first row also gets 8dp of space above it.
      chargingLocations.locations.forEach { subLocation ->
        item {
          Spacer(modifier = GlanceModifier.height(8.dp))
        }
        item {
          ChargerRow(subLocation)
        }
      }
    }
  }
}

@Composable
internal fun ChargingLocations(context: Context, chargingLocations: WidgetChargingLocations) {
  // The back action on the title row does not navigate anywhere. It only enqueues a one-time run
  // of the widget worker.
  Scaffold(
    modifier = GlanceModifier.padding(4.dp).background(Color.widgetOnSurface),
    titleBar = {
      TitleRow(
        context.getString(R.string.widget_chargers_title),
        onBack = {
          FavouritesChargersAppWidgetWorker.enqueueOneTime(context)
        }
      )
    },
    backgroundColor = ColorProvider(Color.widgetSurface)
  ) {
    // An empty locations list shows the fallback instead of an empty LazyColumn.
    if (chargingLocations.locations.isNotEmpty()) {
      ChargingLocation(chargingLocations)
    } else {
      NoFavourites()
    }
  }
}

@Composable
private fun NoFavourites() {
  val context = LocalContext.current
  Column(
    modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = context.getString(R.string.widget_no_favourites),
      modifier = GlanceModifier.fillMaxWidth(),
      style = TextStyle(
        color = ColorProvider(Color.widgetOnSurface),
        textAlign = TextAlign.Center
      )
    )
    Spacer(modifier = GlanceModifier.height(16.dp))
    // This button opens the map's base URL with no location id. Its colours come from SparkTheme's
    // primary and onPrimary rather than the widget surface colours.
    Button(
      text = context.getString(R.string.widget_open_map),
      onClick = actionStartActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://map.example/app/map"))
      ),
      modifier = GlanceModifier.fillMaxWidth(),
      colors = ButtonDefaults.buttonColors(
        ColorProvider(SparkTheme.colors().primary),
        ColorProvider(SparkTheme.colors().onPrimary)
      )
    )
  }
}

@Composable
internal fun NotLoggedIn() {
  val context = LocalContext.current
  Scaffold(
    modifier = GlanceModifier.padding(4.dp).background(Color.widgetOnSurface),
    backgroundColor = ColorProvider(Color.widgetSurface)
  ) {
    // The Box fills the widget and centres the column, so the message and button stay in the
    // middle whatever the widget's size.
    Box(
      modifier = GlanceModifier.fillMaxSize().padding(16.dp),
      contentAlignment = Alignment.Center
    ) {
      Column(modifier = GlanceModifier.fillMaxWidth()) {
        Text(
          text = context.getString(R.string.widget_not_logged_in),
          modifier = GlanceModifier.fillMaxWidth().padding(bottom = 16.dp),
          style = TextStyle(
            color = ColorProvider(Color.widgetOnSurface),
            textAlign = TextAlign.Center
          )
        )
        // LoginButton gets only its label here. What it does when clicked is defined inside
        // LoginButton itself.
        LoginButton(context.getString(R.string.widget_log_in))
      }
    }
  }
}
