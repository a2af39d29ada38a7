package app.zenvazo.mapinfo

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.charging6.ChargerSpeed
import strings.R

// The map info's calls in the forms its view makes them.
fun MapInfoComposables.getMapInfoViewContent(): @Composable () -> Unit = mapInfoViewContent

fun MapInfoComposables.getMapInfoLegendRow(): @Composable () -> Unit = mapInfoLegendRow

@Composable
fun MapInfoLegendItem(@DrawableRes imageResource: Int, label: String, modifier: Modifier = Modifier) =
    MapInfoLegendItem(icon = imageResource, title = label, modifier = modifier)

val ChargerSpeed.localisedSpeedName: String
    @Composable get() = localisedName()

/** The speed's range in kW, on the scale the frontend shows. */
val ChargerSpeed.description: String
    @Composable get() = stringResource(R.string.formattedKw, visualRange)
