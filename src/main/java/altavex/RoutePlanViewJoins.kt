package altavex

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.codes.toCode
import app.models.CommonCallToActionViewState
import app.routeplan.ui.RoutePlanViewModel
import app.routeplan.ui.RoutePlanWaypointViewState
import app.strings.TranslationKey
import kotlinx.coroutines.flow.Flow

/** The plan screen reads the view model's state flow as `state`. */
val RoutePlanViewModel.state: Flow<RoutePlanViewModel.ViewState> get() = stateFlow

/** The header's lines: from, to and the whole trip's duration, then the summary entries. */
val RoutePlanViewModel.ViewState.title: String get() = startLocation
val RoutePlanViewModel.ViewState.subtitle: String get() = destinationLocation
val RoutePlanViewModel.ViewState.summary: String get() = duration
val RoutePlanViewModel.ViewState.highlights get() = basicJourneyInfoViewState

/** The plan's steps, and the start button that opens the route in a navigation app. */
val RoutePlanViewModel.ViewState.stops get() = detailedJourneyInfoViewState
val RoutePlanViewModel.ViewState.buttonChoice get() = startRouteCTAViewState
val CommonCallToActionViewState.label: String get() = buttonText

/**
 * The screen asks the step list whether the save icon is hidden (`isEnabled`) and whether it is
 * disabled (`isChecked`). The list holds neither, so the icon always shows and stays enabled; the
 * saved state itself is the view state's isSavedRoute.
 */
val List<RoutePlanWaypointViewState>.isEnabled: Boolean get() = false
val List<RoutePlanWaypointViewState>.isChecked: Boolean get() = false

/** The top bar's back and close icons, with the app's own words for them. */
internal object IconDefaults {
    fun backIcon() = Icons.AutoMirrored.Filled.ArrowBack

    @Composable
    fun backIconContentDescription() = stringResource(TranslationKey.CommonBack.toCode())

    fun closeIcon() = Icons.Filled.Close

    @Composable
    fun closeIconContentDescription() = stringResource(TranslationKey.Close.toCode())
}
