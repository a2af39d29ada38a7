/*
 * Builds the screen for adding an EV and paging through saved ones. AddEVDestination collects
 * state from two view models and wires their values and callbacks into EvdeTroView, which shows
 * one pager page per item: MyEVViewState items get a detail view and other EVViewStateBase items
 * get a summary with registration input. IndicatorAndButtons is overlaid at the bottom, and its
 * measured height is fed back as the pages' bottom padding. Page changes go back to the view model
 * through onPageScrolled, and a new selectedPage that points at the last page scrolls the pager
 * there.
 */
package evdetro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.addvehicle.MyEVViewModel
import app.addvehicle.SearchRegistrationViewModel
import app.common.extensions.openUrl
import app.models.CommonCallToActionViewState
import app.slider.PageIndicators
import app.ui.buttons.CallToActionButton
import app.ui.components.stackedButtons
import app.ui.screen.ObserveLifecycleStub
import app.screen.JuicyScreenScaffold
import theme.buttonSpacing
import theme.pageSpacing
import theme.screenBackground
import theme.screenPadding
import app.ui.utils.pxToDp
import ev.vehicles.ConnectorHeader
import ev.vehicles.EVViewStateBase
import ev.vehicles.MyEVItemViewState
import ev.vehicles.MyEVViewState
import kotlinx.coroutines.launch

@Composable
internal fun AddEVDestination(
    evdeTroViewModel: MyEVViewModel,
    addEVByRegistrationViewModel: SearchRegistrationViewModel,
    navigateBack: () -> Unit,
    navigateToAddEVManually: () -> Unit,
    navigateToSelectEV: () -> Unit,
) {
    evdeTroViewModel.ObserveLifecycleStub()

    val context = LocalContext.current
    // Both flows are collected with their view model's initialState, so the first composition has
    // values before any emission.
    val state: MyEVViewModel.ViewState by
        evdeTroViewModel.state.collectAsState(evdeTroViewModel.initialState)
    val addEVState =
        addEVByRegistrationViewModel.state.collectAsState(addEVByRegistrationViewModel.initialState)

    // The toolbar action is bound to scrollToAddEV, which lets the view model move selectedPage
    // and, through the effect in EvdeTroView, the pager.
    JuicyScreenScaffold(
        toolbar = state.commonToolbarViewState,
        toolbarAction = state.toolbarActionViewState,
        navigationIcon = Icons.Filled.ArrowBack,
        onBack = navigateBack,
        onToolbarAction = evdeTroViewModel::scrollToAddEV,
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        EvdeTroView(
            state,
            addEVState.value,
            addEVState.value.searchRegistrationCTAViewState,
            state.addEVManuallyCTAViewState,
            addEVByRegistrationViewModel::handleRegistrationTyped,
            evdeTroViewModel::removeVehicle,
            {
                // The keyboard is hidden first, then the search is started, with
                // navigateToSelectEV handed to the view model.
                keyboardController?.hide()
                addEVByRegistrationViewModel.onSearchClicked(navigateToSelectEV)
            },
            navigateToAddEVManually,
            evdeTroViewModel::handlePageScrolled,
            {
                // This lambda becomes MyEVDetailsView's onOpenBlog. It reads blogURL from the
                // delegated state at click time, not at composition.
                openUrl(context, state.blogURL)
            }
        )
    }
}

@Composable
private fun IndicatorAndButtons(
    pagerState: PagerState,
    pageCount: Int,
    currentItem: MyEVItemViewState,
    isDestructive: Boolean,
    registrationCTA: CommonCallToActionViewState,
    addEVManuallyCTA: CommonCallToActionViewState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The gradient is fully transparent for the top 20% of the overlay and opaque from 40% down,
    // so page content fades out behind the indicators and buttons.
    Column(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    0.2f to Color.screenBackground.copy(alpha = 0f),
                    0.4f to Color.screenBackground,
                )
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dp.buttonSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer sits inside the transparent part of the gradient and gives the fade its
        // height above the indicators.
        Spacer(modifier = Modifier.height(48.dp))
        // The indicators take a tenth of the overlay's width.
        PageIndicators(
            pagerState, pageCount, Modifier.fillMaxWidth(
                fraction = .1f,
            )
        )
        // Only the add-an-EV page (ConnectorHeader) gets buttons. Vehicle detail pages show just the indicators.
        if (currentItem is ConnectorHeader) {
            // When isDestructive is true, both CTAs are stacked: the registration text and
            // onConfirm (the search) go first, and the manual text and onDismiss go second. Only
            // the registration CTA's loading flag is passed. Otherwise a single button opens
            // manual entry.
            if (isDestructive) {
                stackedButtons(
                    registrationCTA.buttonText,
                    addEVManuallyCTA.buttonText,
                    onConfirm, onDismiss,
                    Modifier.fillMaxWidth(),
                    registrationCTA.isEnabled,
                    addEVManuallyCTA.isEnabled,
                    registrationCTA.isLoading,
                )
            } else {
                CallToActionButton(
                    addEVManuallyCTA.buttonText,
                    isLoading = addEVManuallyCTA.isLoading,
                    onClick = onDismiss,
                )
            }
        }
    }
}

@Composable
private fun EvdeTroView(
    state: MyEVViewModel.ViewState,
    registrationState: SearchRegistrationViewModel.SearchRegistrationViewState,
    registrationCTA: CommonCallToActionViewState,
    addEVManuallyCTA: CommonCallToActionViewState,
    onRegistrationChanged: (String) -> Unit,
    onRemoveVehicle: (Int?) -> Unit,
    onSearch: () -> Unit,
    navigateToAddEVManually: () -> Unit,
    onPageScrolled: (Int) -> Unit,
    onShowMessage: () -> Unit,
) {
    // The page count is a lambda, so the pager follows the items list as it grows or shrinks.
    val pagerState = rememberPagerState { state.myEVItemsViewState.items.size }
    // Coming back to My EVs, the pager restores its page before the view model's EVs are in: until they are, a page
    // past those first shown draws nothing.
    if (pagerState.currentPage > state.myEVItemsViewState.items.lastIndex) return
    // The guard above makes this index valid. With an empty list, lastIndex is -1 and page 0
    // exceeds it, so nothing is drawn.
    val currentItem = state.myEVItemsViewState.items[pagerState.currentPage]
    val coroutineScope = rememberCoroutineScope()

    // Follow the selected page when it points at the last page
    LaunchedEffect(key1 = state.selectedPage) {
        coroutineScope.launch {
            // The effect reruns only when selectedPage changes. For example, with 3 items
            // (pageCount 3), a selectedPage of 2 animates to the last page, while 0 or 1 leaves
            // the pager where the user put it.
            if (state.selectedPage == pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(state.selectedPage)
            }
        }
    }

    LaunchedEffect(key1 = pagerState) {
        // snapshotFlow emits the current page when collection starts and again only when the page
        // actually changes. Because pagerState is remembered, this collector lives as long as the
        // view.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageScrolled(
                page
            )
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Height of the buttons overlay in pixels, used as bottom padding of the pages
        var buttonsHeight by remember { mutableFloatStateOf(0f) }

        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize()
                .padding(Dp.screenPadding)
        ) {
            HorizontalPager(
                state = pagerState, modifier = Modifier.fillMaxWidth(),
                pageSpacing = Dp.pageSpacing,
            ) {
                // The pager's page index is used directly into the same items list that sized it.
                when (val page = state.myEVItemsViewState.items[it]) {
                    is MyEVViewState -> {
                        // The bottom padding converts the overlay's pixel height so the last
                        // details can scroll clear of the buttons.
                        MyEVDetailsView(
                            page, state.vehicleDetails, onRemoveVehicle,
                            bottomPadding = pxToDp(buttonsHeight),
                            onOpenBlog = onShowMessage,
                        )
                    }
                    is EVViewStateBase -> {
                        // The summary page receives isDestructive and the registration input
                        // state, along with the typing and search callbacks that the overlay's
                        // confirm button also uses.
                        EVSummaryViewState(
                            page, state.isDestructive,
                            registrationState.addEVByRegViewState,
                            onRegistrationChanged, onSearch,
                            bottomPadding = pxToDp(buttonsHeight),
                        )
                    }
                }
            }
        }

        // This is declared after the pager in the same Box, so it draws on top of it.
        // onGloballyPositioned comes before the padding modifiers, so the reported height includes
        // the bottom screen padding.
        IndicatorAndButtons(
            pagerState,
            state.myEVItemsViewState.items.size,
            currentItem,
            state.isDestructive,
            registrationCTA, addEVManuallyCTA,
            onSearch, navigateToAddEVManually,
            Modifier
                .onGloballyPositioned { buttonsHeight = it.size.height.toFloat() }
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dp.screenPadding)
                .padding(bottom = Dp.screenPadding)
        )
    }
}
