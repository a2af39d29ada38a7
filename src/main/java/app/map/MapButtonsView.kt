/*
 * Lays out the map overlay as one full-size column aligned to the end edge: a search slot at the
 * top, then a quick-filters slot, then a weighted column of circular action buttons, and a
 * status-bar slot at the bottom. Each slot fades in and out according to a Boolean passed in by
 * the caller. The caller also supplies every slot's content and every click callback, so this file
 * keeps no state of its own. The quick-filters slot and the button column are both driven by
 * isQuickFiltersVisible. The discount button switches between two variants based on the view
 * state's isHighlighted.
 */
package app.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Layers
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.models.CommonFabButtonViewState
import app.spark.buttons.ButtonDimensions
import app.spark.buttons.CircularButtonDefaults
import app.spark.buttons.SPCircularButton
import indicator.IndicatorBox
import theme.PricingColors
import tokens.baseSpacing
import tokens.fabContainerColor
import tokens.inactiveFabBackground
import tokens.inactiveFabForeground
import tokens.sectionSpacing
import units.Dimens
import icons.R as IconsR
import strings.R as StringsR

@Composable
fun MapButtonsView(
    almeTiaFabViewState: CommonFabButtonViewState,
    isSearchVisible: Boolean,
    isStatusBarVisible: Boolean,
    isQuickFiltersVisible: Boolean,
    statusBarView: @Composable () -> Unit,
    searchView: @Composable () -> Unit,
    quickFiltersView: @Composable () -> Unit,
    recenterUserLocationAndResetZoom: () -> Unit,
    onRoutePlanningClicked: () -> Unit,
    onMapInfoClicked: () -> Unit,
    onMapStyleClicked: () -> Unit,
    onChargingLocationsListClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onAlmeTiaClicked: () -> Unit,
) {
    // fillMaxSize gives the column a bounded height, which lets its weight(1f) children share
    // whatever height is left. spacedBy then puts sectionSpacing between the children.
    Column(
        modifier = modifier
            .padding(vertical = Dimens.baseSpacing)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
        horizontalAlignment = Alignment.End,
    ) {
        // The column aligns its children to the End edge, so fillMaxWidth is what stretches the
        // search across the screen instead of letting it sit against the right side.
        AnimatedVisibility(
            visible = isSearchVisible,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.baseSpacing),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            searchView()
        }

        // No enter or exit is given, so the ColumnScope defaults apply: fade plus vertical expand
        // and shrink. With no modifier, the filters keep their own width at the End edge and get
        // no horizontal padding.
        AnimatedVisibility(visible = isQuickFiltersVisible) {
            quickFiltersView()
        }

        // weight(1f) lets the buttons take all the height their fixed-size siblings leave over.
        // The inner Spacer in FloatingActionButtons needs that bounded height to split the buttons
        // into a top group and a bottom group.
        AnimatedVisibility(
            visible = isQuickFiltersVisible,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.baseSpacing),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            FloatingActionButtons(
                onRoutePlanning = onRoutePlanningClicked,
                onChargingLocationsList = onChargingLocationsListClicked,
                viewState = almeTiaFabViewState,
                onAlmeTia = onAlmeTiaClicked,
                onMapStyle = onMapStyleClicked,
                onMapInfo = onMapInfoClicked,
                onRecenter = recenterUserLocationAndResetZoom
            )
        }

        // takes the buttons' space while they are hidden
        if (!isQuickFiltersVisible) {
            // This keeps statusBarView pinned to the bottom edge, because a weighted child still
            // sits above it.
            Spacer(modifier = Modifier.weight(1f))
        }

        // Declared last so that the weighted child above pushes the status bar to the bottom of
        // the column.
        AnimatedVisibility(
            visible = isStatusBarVisible,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.baseSpacing),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            statusBarView()
        }
    }
}

/**
 * The non-highlighted discount button has a fixed offers background, Small dimensions and no
 * indicator wrapper.
 */
@Composable
private fun AlmeTiaFloatingActionButton(onClick: () -> Unit) {
    SPCircularButton(
        icon = ImageVector.vectorResource(IconsR.drawable.ic_discount_offers),
        colors = CircularButtonDefaults.colors().copy(PricingColors.offersBackground),
        contentDescription = stringResource(StringsR.string.discount_offers),
        dimensions = ButtonDimensions.Small(),
        onClick = onClick
    )
}

/**
 * The highlighted variant is wrapped in IndicatorBox with viewState.indicator. Its two colours
 * come from the helpers below, both keyed on the same isHighlighted flag.
 */
@Composable
private fun PlungePricingFloatingActionButton(viewState: CommonFabButtonViewState, onClick: () -> Unit) {
    IndicatorBox(viewState.indicator) {
        SPCircularButton(
            icon = Icons.Outlined.Bolt,
            colors = CircularButtonDefaults.colors().copy(
                plungePricingEventsFabBackgroundColor(viewState),
                plungePricingEventsFabForegroundColor(viewState),
            ),
            contentDescription = stringResource(StringsR.string.plunge_pricing),
            dimensions = ButtonDimensions.Small(),
            onClick = onClick
        )
    }
}

/**
 * The weighted Spacer splits the buttons into three at the top (route planning, list, discount)
 * and three at the bottom (style, info, recenter). This split only works because the caller gives
 * this column a bounded height.
 */
@Composable
private fun FloatingActionButtons(
    onRoutePlanning: () -> Unit,
    onChargingLocationsList: () -> Unit,
    viewState: CommonFabButtonViewState,
    onAlmeTia: () -> Unit,
    onMapStyle: () -> Unit,
    onMapInfo: () -> Unit,
    onRecenter: () -> Unit
) {
    // Built once per composition and shared by the five plain buttons. The discount buttons pick
    // their own colours instead.
    val colors = CircularButtonDefaults.colors().copy(Color.fabContainerColor)
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.baseSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SPCircularButton(
            icon = ImageVector.vectorResource(IconsR.drawable.ic_route_planning),
            colors = colors,
            contentDescription = stringResource(StringsR.string.route_planning),
            onClick = onRoutePlanning,
        )

        SPCircularButton(
            icon = Icons.AutoMirrored.Outlined.List,
            colors = colors,
            contentDescription = stringResource(StringsR.string.charging_locations_list),
            onClick = onChargingLocationsList,
        )

        // Both variants call onAlmeTia. Only the icon, colours and indicator change with
        // isHighlighted.
        if (viewState.isHighlighted) {
            PlungePricingFloatingActionButton(
                viewState = viewState,
                onClick = onAlmeTia
            )
        } else {
            AlmeTiaFloatingActionButton(onClick = onAlmeTia)
        }

        // This takes all the free height, pushing the map style, info and recenter buttons to the
        // bottom of the area the parent assigns.
        Spacer(modifier = Modifier.weight(1f))

        SPCircularButton(
            icon = Icons.Outlined.Layers,
            colors = colors,
            contentDescription = stringResource(StringsR.string.map_style),
            onClick = onMapStyle,
        )

        SPCircularButton(
            icon = Icons.Outlined.Info,
            colors = colors,
            contentDescription = stringResource(StringsR.string.map_info),
            onClick = onMapInfo,
        )

        SPCircularButton(
            contentDescription = stringResource(StringsR.string.recenter_map),
            icon = Icons.Outlined.MyLocation,
            colors = colors,
            onClick = onRecenter,
        )
    }
}

/**
 * Picks the background from isHighlighted. For example, a view state with isHighlighted = true
 * gives PricingColors.highlightBackground, and false gives Color.inactiveFabBackground.
 */
@Composable
private fun plungePricingEventsFabBackgroundColor(viewState: CommonFabButtonViewState): Color {
    return if (viewState.isHighlighted) {
        PricingColors.highlightBackground
    } else {
        Color.inactiveFabBackground
    }
}

/**
 * Mirrors the background helper with the same branch, so the foreground and background always come
 * from the same state: highlight colours together or inactive colours together.
 */
@Composable
private fun plungePricingEventsFabForegroundColor(viewState: CommonFabButtonViewState): Color {
    return if (viewState.isHighlighted) {
        PricingColors.highlightForeground
    } else {
        Color.inactiveFabForeground
    }
}
