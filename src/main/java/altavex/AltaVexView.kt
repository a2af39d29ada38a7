/*
 * Draws a route planning screen in Compose from the state that RoutePlanViewModel emits. A top bar
 * holds back, an optional save toggle and close. The body holds a header, a start button, a
 * divider and the list of stops. Each user action goes to a callback the caller passes in, so
 * navigation and saving happen outside this composable, which only reads the collected view state
 * and redraws when it changes.
 */
package altavex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.routeplan.ui.RoutePlanViewModel
import app.spark.buttons.SparkCtaButton
import kotlinx.collections.immutable.toImmutableList
import app.screen.ObserveLifecycle
import navigation.NavigationCoordinates
import theme.actionIconContent
import theme.dividerLine
import theme.screenPadding
import theme.sectionSpacing
import theme.topBarBackground
import theme.topBarTitle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoutePlanView(
    viewModel: RoutePlanViewModel,
    toggleSaveRoute: (Boolean) -> Unit,
    onStartRoute: (NavigationCoordinates) -> Unit,
    closeRoutePlanner: () -> Unit,
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
) {
    // The view model is hooked to the lifecycle before anything else is composed, on every
    // composition.
    ObserveLifecycle(viewModel)

    // Routes the system back gesture to navigateBack, the same callback as the top bar's back
    // icon, so both ways out behave the same.
    BackHandler { navigateBack() }

    // Until the state flow emits, initialState is shown. Each later emission recomposes the screen
    // with the new value.
    val viewState = viewModel.state.collectAsState(viewModel.initialState).value

    // If navigationCoordinates is null, the start button still accepts taps but nothing happens,
    // because onStartRoute is called only with non-null coordinates.
    val onStartTrip = {
        viewState.navigationCoordinates?.let {
            onStartRoute(it)
        }
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize(),

        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier,
                navigationIcon = {
                    IconButton(
                        onClick = navigateBack,
                    ) {
                        Icon(
                            imageVector = IconDefaults.backIcon(),
                            contentDescription = IconDefaults.backIconContentDescription()
                        )
                    }
                },
                actions = {
                    if (!viewState.detailedJourneyInfoViewState.isEnabled) {
                        // The save toggle appears only when the detailed journey info is not
                        // enabled. It is greyed out while that state is checked. The callback
                        // receives the current isSavedRoute, the value before the tap: true means
                        // the route is saved now, so the caller decides the flip.
                        IconButton(
                            onClick = {
                                toggleSaveRoute(viewState.isSavedRoute)
                            },
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = Color.actionIconContent
                            ),
                            enabled = !viewState.detailedJourneyInfoViewState.isChecked
                        ) {
                            // A filled bookmark means the route is saved. An outline bookmark
                            // means it is not.
                            val imageVector = if (viewState.isSavedRoute) {
                                Icons.Filled.Bookmark
                            } else {
                                Icons.Filled.BookmarkBorder
                            }

                            Icon(
                                imageVector = imageVector,
                                contentDescription = "",
                            )
                        }
                    }

                    IconButton(
                        onClick = closeRoutePlanner,
                    ) {
                        // Close is always shown, whatever the journey info state, and it calls
                        // closeRoutePlanner rather than navigateBack.
                        Icon(
                            imageVector = IconDefaults.closeIcon(),
                            contentDescription = IconDefaults.closeIconContentDescription()
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.topBarBackground,
                    titleContentColor = Color.topBarTitle,
                ),
                windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
            )
        },
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scaffoldPadding)
        ) {
            // The inner column adds screen padding inside the scaffold padding and puts equal
            // section spacing between the header, button, divider and stops.
            Column(
                modifier = Modifier.padding(Dp.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
            ) {
                // Highlights are turned into an ImmutableList to match the parameter type
                // RouteHeader takes.
                RouteHeader(
                    viewState.title,
                    viewState.subtitle,
                    viewState.summary,
                    viewState.highlights.toImmutableList(),
                )
                // The label comes from viewState.buttonChoice. The click always goes through
                // onStartTrip, so the null check on the coordinates applies.
                SparkCtaButton(
                    viewState.buttonChoice.label,
                    onClick = { onStartTrip() },
                )
                HorizontalDivider(color = Color.dividerLine)
                // Stops are shown below the divider in the order the view state gives them.
                RouteStops(viewState.stops.toImmutableList())
            }
        }
    }
}
