/*
 * Shows a paged screen of card-related items: a header with back, orders and overflow-menu
 * buttons, a horizontal pager of item visuals, a crossfaded detail panel for the current item, and
 * page indicators. MyElectrocardsView owns one pager state that the pager, the detail panel and
 * the indicators all read. The current page picks one item from the caller's list, and the detail
 * panel chooses CardView, OrderCardView, MyElectrocardsOnlyOrdersView or LimitCardView by that
 * item's type. Page changes go back to the caller through onPageScrolled, and clicks are passed
 * straight to the caller's callbacks.
 */
package minevo

import belsarel.belsarel
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPIconButton
import buttons.spCta
import components.HighlightedText
import components.stackedButtons
import app.slider.PageIndicators
import kotlinx.coroutines.launch
import app.minevo.MinevoInfoViewState
import app.minevo.MinevoOnlyOrdersViewState
import app.minevo.MinevoOrderLimitDataModel
import app.minevo.MinevoOrderNewViewState
import app.minevo.MinevoViewState
import app.minevo.ElectrocardsViewState
import minevo.ui.MyElectrocardsOnlyOrdersView
import app.strings.TranslationKey
import theme.bodyStyle
import theme.cardTextSpacing
import theme.defaultPadding
import theme.headerStyle
import theme.iconButtonSize
import theme.iconTint
import theme.limitCardSpacing
import theme.menuBackground
import theme.notificationDot
import theme.pagerSpacing
import theme.subtitleStyle
import theme.titleStyle
import app.models.CommonToolbarViewState
import app.codes.toCode

/**
 * Renders the screen for the given items and reports page changes. The items list must hold at
 * least one entry, because the current item is read by index before anything else is drawn.
 */
@Composable
public fun MyElectrocardsView(
    myElectrocards: ElectrocardsViewState,
    toolbarViewState: CommonToolbarViewState,
    showBack: Boolean,
    enabled: Boolean,
    onBackClicked: () -> Unit,
    onMinevoOrdersClicked: () -> Unit,
    onRequestCardButtonClicked: () -> Unit,
    onCancelButtonClicked: (card: MinevoViewState) -> Unit,
    onActivateCardButtonClicked: () -> Unit,
    onCreateBusinessAccountClicked: () -> Unit,
    onPageScrolled: (pageNo: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count is read through a lambda, so the pager follows later changes to the size of
    // the items list.
    val pagerState = rememberPagerState { myElectrocards.items.size }
    // Recomputed on each recomposition from currentPage, so a swipe changes both the pager
    // contents and the detail panel below.
    val currentItem = myElectrocards.items[pagerState.currentPage]
    val coroutineScope = rememberCoroutineScope()

    // Scroll to the selected page when it is the last one.
    LaunchedEffect(myElectrocards.selectedPage) {
        // The effect restarts each time selectedPage changes, and any other selected page leaves
        // the pager where it is.
        coroutineScope.launch {
            // Example: with 3 items, a selectedPage of 2 animates to page 2, while a selectedPage
            // of 1 does nothing.
            if (myElectrocards.selectedPage == pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(myElectrocards.selectedPage)
            }
        }
    }

    // Reports every change of the current page.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once at start and then only when it differs from the
        // last value. The caller therefore hears the initial page too, but not repeats of the same
        // page.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageScrolled(page)
        }
    }

    // The pager weighs 2 and the detail panel weighs 1. When both are shown they split the
    // leftover height two to one, and the panel takes it all when the pager is left out.
    Column(
        modifier = modifier
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arguments are positional and follow Header's order, where the activate callback comes
        // before the request callback.
        Header(
            toolbarViewState,
            showBack,
            enabled,
            onBackClicked,
            onMinevoOrdersClicked,
            onActivateCardButtonClicked,
            onRequestCardButtonClicked,
        )
        // For an only-orders item the pager is removed from the layout. The pager state keeps its
        // page, and the indicators below still show it.
        if (currentItem !is MinevoOnlyOrdersViewState) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .testTag("Electrocards")
                    .weight(2f)
                    .fillMaxHeight(0.6f),
                pageSpacing = Dp.pagerSpacing,
            ) { index ->
                val item = myElectrocards.items[index]
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // New-order items show the illustration in place of a card. Every other item
                    // type goes to MinevoPagerItem.
                    if (item is MinevoOrderNewViewState) {
                        OrderMinevoIllustration(
                            enabled,
                            Modifier
                                .fillMaxSize()
                                .padding(vertical = Dp.defaultPadding),
                        )
                    } else {
                        // Each page is tagged with its index as text. For example, the third page
                        // is tagged "2".
                        MinevoPagerItem(
                            item,
                            onCancelButtonClicked,
                            Modifier
                                .fillMaxWidth()
                                .testTag(index.toString()),
                        )
                    }
                }
            }
        }
        // Fades for 500 ms between panels whenever the current item changes. During the fade the
        // old and new items are drawn together, each through the same when below.
        Crossfade(
            targetState = currentItem,
            modifier = Modifier.weight(1f),
            animationSpec = tween(500),
            label = "myElectrocards",
        ) { currentMinevo ->
            val cardModifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dp.defaultPadding)
                .align(Alignment.CenterHorizontally)
            when (currentMinevo) {
                is MinevoInfoViewState -> {
                    CardView(
                        viewState = currentMinevo,
                        modifier = cardModifier,
                    )
                }

                is MinevoOrderNewViewState -> {
                    OrderCardView(
                        viewState = currentMinevo,
                        onOrderClick = onRequestCardButtonClicked,
                        onActivateClick = onActivateCardButtonClicked,
                        modifier = cardModifier,
                    )
                }

                is MinevoOnlyOrdersViewState -> {
                    MyElectrocardsOnlyOrdersView(
                        currentMinevo,
                        onActivateCardButtonClicked,
                        onRequestCardButtonClicked,
                        cardModifier,
                    )
                }

                is MinevoOrderLimitDataModel -> {
                    LimitCardView(
                        viewState = currentMinevo,
                        onClick = onCreateBusinessAccountClicked,
                        modifier = cardModifier,
                    )
                }
            }
        }
        // Shares the pager's state, so the highlighted dot follows swipes and the animated scroll
        // above.
        PageIndicators(
            pagerState,
            myElectrocards.items.size,
            Modifier.padding(bottom = Dp.defaultPadding),
        )
    }
}

/**
 * Lays out a limit notice with its optional title, subtitle, info text and a call-to-action that
 * calls onClick.
 */
@Composable
private fun LimitCardView(
    viewState: MinevoOrderLimitDataModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dp.limitCardSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title is skipped, and the spacing then starts at the subtitle.
        viewState.title?.let {
            Text(it, textAlign = TextAlign.Center, style = TextStyle.titleStyle)
        }

        Text(viewState.subtitle, textAlign = TextAlign.Center, style = TextStyle.subtitleStyle)
        Text(viewState.infoText, textAlign = TextAlign.Center, style = TextStyle.bodyStyle)

        // The button label comes from the view state, and tapping it calls onClick without
        // arguments.
        viewState.createBusinessButtonText.spCta(onClick = onClick)
    }
}

/**
 * Builds two stacked buttons for ordering and activating a card. When the order button is hidden,
 * both its text and its action are passed as null, while the activate text and action are always
 * passed.
 */
@Composable
private fun OrderCardView(
    viewState: MinevoOrderNewViewState,
    onOrderClick: () -> Unit,
    onActivateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The order button and its action are left out while the order button is hidden.
    stackedButtons(
        if (viewState.orderCardButton.isHidden) null else viewState.orderCardButton.text,
        viewState.activateCardButton.text,
        if (viewState.orderCardButton.isHidden) null else onOrderClick,
        onActivateClick,
        modifier,
    )
}

/**
 * Wraps the text block in a centred column that takes the caller's modifier.
 */
@Composable
private fun CardView(
    viewState: MinevoInfoViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CardTextView(
            viewState = viewState,
        )
    }
}

/**
 * Shows the reference id, then reference number and status as title-and-value pairs, in a column
 * that scrolls when space is short.
 */
@Composable
private fun CardTextView(
    viewState: MinevoInfoViewState,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(Dp.defaultPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.cardTextSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null referenceId is shown as an empty Text, not skipped.
        Text(viewState.referenceId ?: "", textAlign = TextAlign.Center, style = TextStyle.titleStyle)

        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(viewState.referenceNumberTitle, textAlign = TextAlign.Center, style = TextStyle.subtitleStyle)
            // Active items show the number value as highlighted text. Inactive ones show it in the
            // plain body style.
            if (viewState.isActive) {
                HighlightedText(viewState.referenceNumberValue, textAlign = TextAlign.Center)
            } else {
                Text(viewState.referenceNumberValue, textAlign = TextAlign.Center, style = TextStyle.bodyStyle)
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(viewState.statusTitle, textAlign = TextAlign.Center, style = TextStyle.subtitleStyle)
            Text(viewState.statusValue, textAlign = TextAlign.Center, style = TextStyle.bodyStyle)
        }
    }
}

/**
 * Draws the toolbar row and owns whether the overflow menu is open. That flag is local state, so
 * it resets when the header leaves the composition.
 */
@Composable
private fun Header(
    data: CommonToolbarViewState,
    showBack: Boolean,
    enabled: Boolean,
    onBack: () -> Unit,
    onMinevoOrdersClicked: () -> Unit,
    onActivateCardClicked: () -> Unit,
    onRequestCardClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var menuExpanded by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read during composition, because the semantics block below runs outside a composable
        // scope.
        val context = LocalContext.current
        // The back button is always shown; showBack only controls the orders button further along.
        SPIconButton(
            imageVector = Icons.Filled.ArrowBack,
            tint = Color.iconTint,
            modifier = Modifier.semantics {
                // The accessibility label is resolved from a translation key through the context.
                contentDescription = context.getString(
                    TranslationKey.CommonBack.toCode()
                )
            },
            size = Dp.iconButtonSize,
            onClick = onBack,
        )
        Text(data.title, style = TextStyle.headerStyle)
        // Pushes the orders and menu buttons to the end of the row.
        Spacer(Modifier.weight(1f))
        // The orders button appears only when showBack is true.
        if (showBack) {
            LabelledIconButton(onMinevoOrdersClicked)
        }
        Box {
            // Opening the menu only sets the flag, and the DropdownMenu below reacts to it.
            IconButton(
                onClick = { menuExpanded = true },
                modifier = Modifier.testTag("Trailing header button"),
            ) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = {
                    menuExpanded = false
                },
                containerColor = Color.menuBackground,
            ) {
                // The request item appears only while enabled is true. Each item closes the menu
                // before calling its callback, so the menu is already closing when the callback
                // runs.
                if (enabled) {
                    DropdownMenuItem(
                        text = { },
                        onClick = {
                            menuExpanded = false
                            onRequestCardClicked()
                        },
                    )
                }
                // The activate item is always present, whatever enabled is.
                DropdownMenuItem(
                    text = {
                    },
                    onClick = {
                        menuExpanded = false
                        onActivateCardClicked()
                    },
                )
            }
        }
    }
}

/**
 * An orders button with a small dot drawn near its top-left corner.
 */
@Composable
private fun LabelledIconButton(
    onClick: () -> Unit,
) {
    Box {
        // Reports the click to belsarel first, then calls the caller's callback.
        IconButton(
            onClick = {
                belsarel.minevoOrdersButtonClicked()
                onClick()
            },
            modifier = Modifier
                .testTag("ShowMinevoOrdersButton")
                .align(Alignment.TopEnd),
        ) {
            Icon(Icons.Filled.ShoppingCart, contentDescription = null)
        }
        // Small dot drawn over the corner of the button.
        Canvas(
            modifier = Modifier
                .size(12.dp)
                .offset(10.dp, 10.dp)
                .align(Alignment.TopStart),
        ) {
            // With no radius given, the circle fills its 12 dp box, so it has a 6 dp radius
            // centred 16 dp from the top-left of the Box.
            drawCircle(color = Color.notificationDot)
        }
    }
}
