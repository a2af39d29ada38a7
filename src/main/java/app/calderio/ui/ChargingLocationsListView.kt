/*
 * Shows four lists of charge points in a horizontal pager, together with a title row and a row of
 * page buttons. A page number ties the parts together: 0 is nearby, 1 is favourites, 2 is recently
 * used and 3 is recently viewed. Each pager page picks a view in a set order: a loading spinner,
 * then a permission or login prompt, then an empty state, then the list. The page is driven from
 * three places: the view model's selected list type, the page buttons and the user's swipes. All
 * of them go through the shared PagerState.
 */
package app.calderio.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.calderio.model.DorbeTixListType
import app.charging6.VectorTileChargePoint
import charging.locations.list.EvteRelListViewModel
import app.models.CommonAlertViewState
import app.models.CommonErrorViewState
import app.models.CommonTitleTextViewState
import app.spark.buttons.SPIconButton
import app.slider.spAlertCapsule
import app.slider.ProgressIndicator
import app.designsystem.style.CapsuleColors
import theme.itemSpacing
import theme.listHeading
import theme.standardSpacing
import theme.textPrimary
import app.ui.components.ErrorView
import navigation.ErrorType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateless screen: all data comes from viewState, and every user action is passed back through
 * the callbacks. Item selection adds the page number the item was tapped on, so the caller can
 * tell the lists apart.
 */
@Composable
fun ChargingLocationsListView(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    viewState: EvteRelListViewModel.ViewState,
    showPinChargersWidget: Boolean,
    pinChargersWidget: () -> Unit,
    onItemSelected: (VectorTileChargePoint, Int) -> Unit,
    onFavouriteToggled: (VectorTileChargePoint, Boolean) -> Unit,
    goToLocationPermissions: () -> Unit,
    goToLogin: () -> Unit,
    closeLists: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Pages: 0 nearby, 1 favourites, 2 recently used, 3 recently viewed
    LaunchedEffect(viewState.selectedListType) {
        // Any list type not named here, such as another enum value or null, falls back to page 0.
        // For example, FAVOURITE jumps to page 1.
        val page = when (viewState.selectedListType) {
            DorbeTixListType.NEAR_CURRENT_LOCATION -> 0
            DorbeTixListType.RECENTLY_USED -> 2
            DorbeTixListType.FAVOURITE -> 1
            DorbeTixListType.RECENTLY_VIEWED -> 3
            else -> 0
        }
        // The jump runs in the caller's scope rather than the effect's own scope, so a later key
        // change does not cancel a jump already in progress. scrollToPage moves without animation,
        // unlike the buttons, which animate.
        coroutineScope.launch {
            pagerState.scrollToPage(page)
        }
    }
    Column(
        modifier = modifier
    ) {
        // The title is read from currentPage, so it changes while the user swipes. It does not
        // follow selectedListType. Any page outside 0 to 3 gets an empty title.
        val title = when (pagerState.currentPage) {
            0 -> viewState.nearbyButtonViewState.text
            2 -> viewState.recentlyUsedButtonViewState.text
            1 -> viewState.favouritesButtonViewState.text
            3 -> viewState.recentlyViewedButtonViewState.text
            else -> ""
        }
        ListTitleRow(
            title = title,
            onClick = closeLists
        )
        // The page numbers passed here must match the pager's when branches. The button row relies
        // on them for its selected state and its scroll targets.
        ListPageButtons(
            viewState = viewState,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            nearbyPage = 0,
            recentlyUsedPage = 2,
            favouritesPage = 1,
            recentlyViewedPage = 3
        )
        // The number of pages comes from pagerState. Only pages 0 to 3 render content; any other
        // page is left blank.
        HorizontalPager(
            state = pagerState
        ) { page ->
            when (page) {
                // Nearby needs location permission but not a login. It passes no empty title, so
                // an empty nearby list renders as an empty scrolling column, plus the pin banner
                // when that is enabled.
                0 -> {
                    PermissionOnlyLocationsList(
                        locations = viewState.nearbyLocations.toImmutableList(),
                        isLoading = viewState.isNearbyLoading,
                        state = viewState.nearbyAlertViewState,
                        errorType = ErrorType.GENERIC,
                        isUserAuthed = viewState.isAuthenticated,
                        isLocationPermissionGranted = viewState.isLocationPermissionGranted,
                        showPinChargersWidget = showPinChargersWidget,
                        pinChargersWidget = pinChargersWidget,
                        onItemSelected = { onItemSelected(it, 0) },
                        onFavouriteToggled = onFavouriteToggled,
                        goToLocationPermissions = goToLocationPermissions
                    )
                }

                // Recently used and favourites share the login-gated wrapper. They differ only in
                // their data, their view states and the error type that picks the empty-state art.
                2 -> {
                    AuthedOnlyLocationsList(
                        locations = viewState.recentlyUsedLocations.toImmutableList(),
                        isLoading = viewState.isRecentlyUsedLoading,
                        state = viewState.recentlyUsedErrorViewState,
                        title = viewState.recentlyUsedEmptyViewState,
                        errorType = ErrorType.NO_HISTORY,
                        isUserAuthed = viewState.isAuthenticated,
                        showPinChargersWidget = showPinChargersWidget,
                        pinChargersWidget = pinChargersWidget,
                        onItemSelected = { onItemSelected(it, 2) },
                        onFavouriteToggled = onFavouriteToggled,
                        goToLogin = goToLogin
                    )
                }

                1 -> {
                    AuthedOnlyLocationsList(
                        locations = viewState.favouriteLocations.toImmutableList(),
                        isLoading = viewState.isFavouritesLoading,
                        state = viewState.favouritesErrorViewState,
                        title = viewState.favouritesEmptyViewState,
                        errorType = ErrorType.NO_FAVOURITES,
                        isUserAuthed = viewState.isAuthenticated,
                        showPinChargersWidget = showPinChargersWidget,
                        pinChargersWidget = pinChargersWidget,
                        onItemSelected = { onItemSelected(it, 1) },
                        onFavouriteToggled = onFavouriteToggled,
                        goToLogin = goToLogin
                    )
                }

                // Recently viewed has no permission or login gate. Only loading is checked, and
                // any user sees their list or its empty title.
                3 -> {
                    if (viewState.isRecentlyViewedLoading) {
                        ListLoadingView()
                    } else {
                        ChargingLocationsList(
                            locations = viewState.recentlyViewedLocations.toImmutableList(),
                            isUserAuthed = viewState.isAuthenticated,
                            showPinChargersWidget = showPinChargersWidget,
                            pinChargersWidget = pinChargersWidget,
                            errorType = ErrorType.NO_HISTORY,
                            onItemSelected = { onItemSelected(it, 3) },
                            onFavouriteToggled = onFavouriteToggled,
                            emptyTitle = viewState.recentlyViewedEmptyViewState
                        )
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }
}

/**
 * Gates the list on location permission. The checks run in order, so loading wins: while isLoading
 * is true the spinner shows even without permission.
 */
@Composable
private fun PermissionOnlyLocationsList(
    locations: ImmutableList<VectorTileChargePoint>,
    isLoading: Boolean,
    state: CommonAlertViewState,
    errorType: ErrorType,
    isUserAuthed: Boolean,
    isLocationPermissionGranted: Boolean,
    showPinChargersWidget: Boolean,
    pinChargersWidget: () -> Unit,
    onItemSelected: (VectorTileChargePoint) -> Unit,
    onFavouriteToggled: (VectorTileChargePoint, Boolean) -> Unit,
    goToLocationPermissions: () -> Unit,
    modifier: Modifier = Modifier
) {
    when {
        isLoading -> {
            ListLoadingView()
        }

        // The permission prompt replaces the list entirely. Its button calls
        // goToLocationPermissions, and the list comes back once the caller reports the permission
        // as granted.
        !isLocationPermissionGranted -> {
            NoLocationPermissionView(
                state = state,
                onClick = goToLocationPermissions
            )
        }

        else -> {
            ChargingLocationsList(
                locations = locations,
                isUserAuthed = isUserAuthed,
                showPinChargersWidget = showPinChargersWidget,
                pinChargersWidget = pinChargersWidget,
                errorType = errorType,
                onItemSelected = onItemSelected,
                onFavouriteToggled = onFavouriteToggled,
                modifier = modifier
            )
        }
    }
}

/**
 * Gates the list on login, with the same loading-first order as the permission gate. A logged-out
 * user sees the spinner until loading ends, and then the login prompt.
 */
@Composable
private fun AuthedOnlyLocationsList(
    locations: ImmutableList<VectorTileChargePoint>,
    isLoading: Boolean,
    state: CommonErrorViewState,
    title: CommonTitleTextViewState,
    errorType: ErrorType,
    isUserAuthed: Boolean,
    showPinChargersWidget: Boolean,
    pinChargersWidget: () -> Unit,
    onItemSelected: (VectorTileChargePoint) -> Unit,
    onFavouriteToggled: (VectorTileChargePoint, Boolean) -> Unit,
    goToLogin: () -> Unit,
    modifier: Modifier = Modifier
) {
    when {
        isLoading -> {
            ListLoadingView()
        }

        // When logged out, the list data is ignored even if it is not empty.
        !isUserAuthed -> {
            LoggedOutView(
                state = state,
                onClick = goToLogin
            )
        }

        else -> {
            ChargingLocationsList(
                locations = locations,
                isUserAuthed = isUserAuthed,
                showPinChargersWidget = showPinChargersWidget,
                pinChargersWidget = pinChargersWidget,
                errorType = errorType,
                onItemSelected = onItemSelected,
                onFavouriteToggled = onFavouriteToggled,
                modifier = modifier,
                emptyTitle = title
            )
        }
    }
}

@Composable
private fun LoggedOutView(
    state: CommonErrorViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Always uses the NOT_LOGGED_IN art, whatever errorType the page passed. It is the only prompt
    // here with 32.dp of top padding.
    ErrorView(
        errorType = ErrorType.NOT_LOGGED_IN,
        modifier = modifier.padding(horizontal = Dp.standardSpacing),
        title = state.title,
        subtitle = state.subtitle,
        ctaTitle = state.buttonText,
        onCtaClick = onClick,
        topPadding = 32.dp
    )
}

@Composable
private fun NoLocationPermissionView(
    state: CommonAlertViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // CommonAlertViewState supplies its text field as the subtitle, where the login prompt reads
    // subtitle from CommonErrorViewState.
    ErrorView(
        errorType = ErrorType.LOCATION_SERVICES_NOT_GRANTED,
        modifier = modifier.padding(horizontal = Dp.standardSpacing),
        title = state.title,
        subtitle = state.text,
        ctaTitle = state.buttonText,
        onCtaClick = onClick
    )
}

/**
 * Renders either an empty state or the scrolling list. The empty state shows only when there are
 * no locations and an emptyTitle was given; with a null emptyTitle an empty list still gets a
 * LazyColumn.
 */
@Composable
private fun ChargingLocationsList(
    locations: ImmutableList<VectorTileChargePoint>,
    isUserAuthed: Boolean,
    showPinChargersWidget: Boolean,
    pinChargersWidget: () -> Unit,
    errorType: ErrorType,
    onItemSelected: (VectorTileChargePoint) -> Unit,
    onFavouriteToggled: (VectorTileChargePoint, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    emptyTitle: CommonTitleTextViewState? = null
) {
    // In the empty-state branch the pin banner is not shown, even when showPinChargersWidget is
    // true.
    if (locations.isEmpty() && emptyTitle != null) {
        EmptyListView(
            state = emptyTitle,
            errorType = errorType
        )
    } else {
        // fillMaxSize lets the list take the whole pager page. standardSpacing pads all four
        // sides, and itemSpacing separates the rows.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(Dp.standardSpacing),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
        ) {
            // The rows have no stable key, so they are keyed by position. The row's dividers
            // follow login state. The favourite callback ignores the item the row reports and uses
            // the captured item, so the parent always gets the location shown in that row.
            items(locations) { item ->
                ChargingLocationListItem(
                    location = item,
                    showDivider = isUserAuthed,
                    onItemSelected = { onItemSelected(item) },
                    onFavouriteToggled = { _, isFavourite -> onFavouriteToggled(item, isFavourite) }
                )
            }
            // The pin widget banner is appended after the last location
            if (showPinChargersWidget) {
                item {
                    FavoritesWidgetBanner(
                        onClick = pinChargersWidget
                    )
                }
            }
        }
    }
}

/**
 * Button order in the row is nearby, favourites, recently used, recently viewed. With pages 0, 1,
 * 2 and 3 that makes each button's index equal to its page number, which the scroll effect below
 * depends on.
 */
@Composable
private fun ListPageButtons(
    viewState: EvteRelListViewModel.ViewState,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    nearbyPage: Int,
    recentlyUsedPage: Int,
    favouritesPage: Int,
    recentlyViewedPage: Int,
    modifier: Modifier = Modifier
) {
    // The row keeps its own scroll position, separate from the pager. Only the effect below moves
    // it, besides the user's own drags.
    val listState = rememberLazyListState()
    // Keep the selected page button in view; the first two buttons scroll back to the start
    LaunchedEffect(pagerState.currentPage) {
        // currentPage is used as the item index. The negative offset on pages 0 and 1 overshoots
        // and stops at the row's start; for pages 2 and 3, offset 0 brings the button to the
        // leading edge.
        listState.animateScrollToItem(
            pagerState.currentPage,
            if (pagerState.currentPage == 0 || pagerState.currentPage == 1) -1000 else 0
        )
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(start = Dp.standardSpacing, top = Dp.standardSpacing),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys are the page numbers, and they are unique as long as the four page values differ. A
        // tap animates the pager; the effect above then scrolls this row and the title updates.
        item(key = nearbyPage) {
            CategoryFilterButton(
                text = viewState.nearbyButtonViewState.text,
                isSelected = pagerState.currentPage == nearbyPage,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(nearbyPage) }
                }
            )
        }
        item(key = favouritesPage) {
            CategoryFilterButton(
                text = viewState.favouritesButtonViewState.text,
                isSelected = pagerState.currentPage == favouritesPage,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(favouritesPage) }
                }
            )
        }
        item(key = recentlyUsedPage) {
            CategoryFilterButton(
                text = viewState.recentlyUsedButtonViewState.text,
                isSelected = pagerState.currentPage == recentlyUsedPage,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(recentlyUsedPage) }
                }
            )
        }
        item(key = recentlyViewedPage) {
            CategoryFilterButton(
                text = viewState.recentlyViewedButtonViewState.text,
                isSelected = pagerState.currentPage == recentlyViewedPage,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(recentlyViewedPage) }
                }
            )
        }
    }
}

@Composable
private fun ListTitleRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A full-width row with the title at the start and the close button at the end. The two
    // padding calls add bottom and horizontal standardSpacing, with no top padding.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Dp.standardSpacing)
            .padding(horizontal = Dp.standardSpacing)
    ) {
        Text(
            text = title,
            color = Color.textPrimary,
            textAlign = TextAlign.Start,
            style = TextStyle.listHeading
        )
        SPIconButton(
            icon = rememberVectorPainter(Icons.Rounded.Close),
            contentColor = Color.textPrimary,
            onClick = onClick
        )
    }
}

/**
 * Fills the whole page, so the spinner takes the place of the list rather than sitting above it.
 */
@Composable
private fun ListLoadingView(modifier: Modifier = Modifier) {
    ProgressIndicator(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dp.standardSpacing)
    )
}

/**
 * An empty state with a title and subtitle but no call-to-action button. errorType picks the art,
 * for example NO_FAVOURITES on the favourites page.
 */
@Composable
private fun EmptyListView(
    state: CommonTitleTextViewState,
    errorType: ErrorType,
    modifier: Modifier = Modifier
) {
    ErrorView(
        errorType = errorType,
        modifier = modifier.padding(horizontal = Dp.standardSpacing),
        title = state.title,
        subtitle = state.text
    )
}

/**
 * Banner shown after the list rows that invites the user to pin chargers, with text from a string
 * resource.
 */
@Composable
private fun FavoritesWidgetBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val text = stringResource(R.string.pin_chargers_widget_banner)
    // The capsule's onDismiss callback runs the pin action. Whether the banner then goes away
    // depends on the caller changing showPinChargersWidget.
    spAlertCapsule(
        leadingIcon = Icons.Outlined.PushPin,
        label = text,
        color = CapsuleColors.info,
        modifier = modifier,
        trailingIcon = Icons.Rounded.ChevronRight,
        onDismiss = onClick
    )
}
