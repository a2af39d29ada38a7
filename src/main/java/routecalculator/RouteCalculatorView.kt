/*
 * Builds the route calculator screen as a vertically scrolling column: the form content first,
 * then a calculate-route button. All displayed data is read from RoutePlannerViewModel.ViewState,
 * and every user action is passed upward through the lambda parameters; the only state held here
 * is the remembered scroll position. The form switches between two layouts depending on whether
 * the view state carries a no-or-hybrid EV error message. The private composables below split that
 * form into the EV list, the toggles, the error illustration and the saved-routes link.
 */
package routecalculator

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Route
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPCTA
import app.slider.Surface
import app.slider.SurfaceLevel
import androidx.compose.material3.Switch
import listitems.body2
import resources.R
import theme.body
import theme.primaryText
import theme.screenPadding
import theme.sectionSpacing
import routecalculator.ui.RoutePlannerViewModel
import routecalculator.ui.ToggleViewState

/**
 * Entry composable for the screen. calculateRoute receives navigateToRoutePlan as its argument
 * instead of this view navigating itself, so calculateRoute decides whether and when navigation
 * happens, for example only after a route is produced.
 */
@Composable
internal fun RouteCalculatorView(
    viewState: RoutePlannerViewModel.ViewState,
    selectEVItem: (Int) -> Unit,
    manageEVs: () -> Unit,
    clearSearchField: (Int) -> Unit,
    updateStartCharge: (Float) -> Unit,
    updateEndCharge: (Float) -> Unit,
    addWaypoint: () -> Unit,
    removeWaypoint: (Int) -> Unit,
    setCurrentLocation: () -> Unit,
    toggleSoldabexOnly: (Boolean) -> Unit,
    toggleAvoidTolls: (Boolean) -> Unit,
    goToSavedRoutes: () -> Unit,
    calculateRoute: (() -> Unit) -> Unit,
    startSearch: (Int) -> Unit,
    navigateToRoutePlan: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberScrollState keeps the scroll offset across recompositions, so updating the view
    // state does not jump the list back to the top.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        RouteCalculatorContent(
            viewState = viewState,
            selectEVItem = selectEVItem,
            manageEVs = manageEVs,
            clearSearchField = clearSearchField,
            updateStartCharge = updateStartCharge,
            updateEndCharge = updateEndCharge,
            addWaypoint = addWaypoint,
            removeWaypoint = removeWaypoint,
            setCurrentLocation = setCurrentLocation,
            toggleSoldabexOnly = toggleSoldabexOnly,
            toggleAvoidTolls = toggleAvoidTolls,
            goToSavedRoutes = goToSavedRoutes,
            startSearch = startSearch
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // Title, loading spinner and enabled flag all come from calculateRouteCTAViewState, so any
        // gating of the button lives in the view model, not here.
        SPCTA(
            title = viewState.calculateRouteCTAViewState.buttonText,
            modifier = Modifier
                .padding(horizontal = Dp.screenPadding)
                .padding(bottom = Dp.screenPadding),
            isLoading = viewState.calculateRouteCTAViewState.loading,
            isEnabled = viewState.calculateRouteCTAViewState.enabled,
            onClick = { calculateRoute(navigateToRoutePlan) }
        )
    }
}

/**
 * Picks one of two layouts from viewState.noOrHybridEVError. Both branches show
 * RouteCalculatorEVsList with the same callbacks, so the user can still select or manage an EV and
 * adjust charge levels while the error is shown, which is what can clear it.
 */
@Suppress("LongMethod")
@Composable
private fun RouteCalculatorContent(
    viewState: RoutePlannerViewModel.ViewState,
    selectEVItem: (Int) -> Unit,
    manageEVs: () -> Unit,
    clearSearchField: (Int) -> Unit,
    updateStartCharge: (Float) -> Unit,
    updateEndCharge: (Float) -> Unit,
    addWaypoint: () -> Unit,
    removeWaypoint: (Int) -> Unit,
    setCurrentLocation: () -> Unit,
    toggleSoldabexOnly: (Boolean) -> Unit,
    toggleAvoidTolls: (Boolean) -> Unit,
    goToSavedRoutes: () -> Unit,
    startSearch: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
        horizontalAlignment = Alignment.End,
        modifier = modifier
            .padding(Dp.screenPadding)
    ) {
        // With a status message, the error view replaces the search fields, toggles and saved routes link
        viewState.noOrHybridEVError?.let {
            NoOrHybridEVErrorView(
                errorMessage = it,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp, bottom = 12.dp)
            )
            // The error branch passes no fillMaxWidth-independent padding, so the EV list lines up
            // with the error view's full width.
            RouteCalculatorEVsList(
                viewState,
                selectEVItem,
                manageEVs,
                updateStartCharge,
                updateEndCharge,
                Modifier.fillMaxWidth()
            )
        } ?: run {
            // Only this branch receives clearSearchField, startSearch, addWaypoint,
            // setCurrentLocation and removeWaypoint, so those callbacks are never invoked while an
            // error message is present.
            routeCalculatorSearchViews(
                viewState,
                clearSearchField,
                startSearch,
                addWaypoint,
                setCurrentLocation,
                removeWaypoint = removeWaypoint
            )
            RouteCalculatorEVsList(
                viewState,
                selectEVItem,
                manageEVs,
                updateStartCharge,
                updateEndCharge,
                Modifier
                    .fillMaxWidth()
            )
            Toggles(
                viewState = viewState,
                toggleSoldabexOnly = toggleSoldabexOnly,
                toggleAvoidTolls = toggleAvoidTolls
            )
            // The 8.dp top padding is added on top of the column's sectionSpacing, giving the link
            // a slightly larger gap than the other sections.
            SavedRoutesLink(
                viewState.saveRoutesButtonViewState.buttonTitle,
                goToSavedRoutes,
                Modifier.padding(top = 8.dp)
            )
        }
    }
}

/**
 * The Switch is fully controlled: checked always mirrors toggle.isOn, and the lambda only forwards
 * the requested new value. The switch therefore visibly flips only once the caller updates the
 * view state; if onToggle ignores the value, the switch stays where it was.
 */
@Composable
private fun RouteCalculatorToggle(
    toggle: ToggleViewState,
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dp.screenPadding),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Switch(
            checked = toggle.isOn,
            onCheckedChange = { it ->
                onToggle(it)
            })
        // fillMaxWidth lets the label take all width left after the switch and the screenPadding
        // gap.
        Text(
            text = toggle.text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.primaryText,
            style = TextStyle.body
        )
    }
}

/**
 * Groups both toggles on a single SurfaceLevel.TWO surface. The 1.dp spacing leaves a thin gap
 * between the two rows.
 */
@Composable
private fun Toggles(
    viewState: RoutePlannerViewModel.ViewState,
    toggleSoldabexOnly: (Boolean) -> Unit,
    toggleAvoidTolls: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = SurfaceLevel.TWO
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RouteCalculatorToggle(
                toggle = viewState.soldabexToggleViewState,
                onToggle = toggleSoldabexOnly
            )

            RouteCalculatorToggle(
                toggle = viewState.avoidTollsToggleViewState,
                onToggle = toggleAvoidTolls
            )
        }
    }
}

/**
 * Shown only when the view state has an error message. The illustration has a null
 * contentDescription, so accessibility services treat it as decorative and announce only the
 * centred message text.
 */
@Composable
private fun NoOrHybridEVErrorView(errorMessage: String, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.no_ev_illustration),
            contentDescription = null,
            modifier = Modifier.width(120.dp)
        )
        Text(
            text = errorMessage,
            color = Color.primaryText,
            textAlign = TextAlign.Center,
            style = TextStyle.body,
        )
    }
}

@Composable
private fun SavedRoutesLink(
    link: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // clickable is on the full-width surface, so a tap anywhere on the row, not just on the text,
    // calls onClick.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        color = SurfaceLevel.TWO,
    ) {
        // The link title is passed to body2 together with a leading route icon and a trailing
        // direction-aware arrow that mirrors in right-to-left layouts.
        body2(
            link,
            leadingIcon = Icons.Filled.Route,
            trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight
        )
    }
}
