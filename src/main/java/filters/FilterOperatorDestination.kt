/*
 * Builds the operator filter screen in Compose. A destination gets OperatorFilterViewModel from
 * Koin, collects its state and passes that state down with the view model's methods through a
 * scaffold into the search layout. Data flows one way: the selected and unselected operator lists
 * and the canSelectMore flag drive a lazy list of rows, while taps, search text and clear actions
 * return as callbacks. The Soldabex-only flag and its toggle come from the caller rather than the
 * view model, and pass straight through to a switch. A row tap logs an analytics event before
 * forwarding, but only when that operator was not yet selected.
 */
package filters

import analytics.Analytics
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging6.OperatorSummary
import app.operators.OperatorFilterViewModel
import app.operators.OperatorFilterViewModel.ViewState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.spark.buttons.SPIconButton
import com.alratec.electricjuice.zenvazo.ui.components.ElectroTextField
import app.ui.components.ElectroTextFieldDefaults
import app.models.CommonToolbarViewState
import com.alratec.electricjuice.zenvazo.ui.models.ScaffoldType
import app.slider.Surface
import app.slider.SurfaceLevel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import modifiers.themedBackground
import org.koin.compose.koinInject
import resources.R
import theme.AppShapes
import theme.bodyText
import theme.boltGradient
import theme.buttonText
import theme.headerBackground
import theme.headerText
import theme.iconContainerSize
import theme.iconSize
import theme.listItemBackground
import theme.spacingMedium
import theme.spacingSmall
import theme.spacingTiny
import theme.textDisabled
import theme.textPrimary

/**
 * Destination for the operators filter screen.
 *
 * Resolves the view model, collects its state and wires its actions into
 * [FilterOperatorScaffold].
 */
@Composable
fun FilterOperatorDestination(
    onBackPressed: () -> Unit,
    soldabexOnly: Boolean,
    toggleSoldabexOnly: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel = koinInject<OperatorFilterViewModel>()
    ObserveLifecycle(viewModel)
    // collectAsState shows initialState until the flow first emits, so the first frame already has
    // a full ViewState. Each later emission recomposes this destination and everything below it.
    val state by viewModel.stateFlow.collectAsState(viewModel.initialState)

    // Each callback is a bound reference to the view model, so the scaffold and its children
    // depend only on ViewState and plain lambdas, not on the view model type.
    FilterOperatorScaffold(
        viewState = state,
        onBackPressed = onBackPressed,
        onOperatorSelected = viewModel::toggleOperator,
        onSearchTextChange = viewModel::searchOperators,
        onClearSearchClicked = viewModel::clearOperatorsSearch,
        onClearSelected = viewModel::resetOperators,
        soldabexOnly = soldabexOnly,
        toggleSoldabexOnly = toggleSoldabexOnly,
        modifier = modifier,
    )
}

/**
 * Scaffold for the operators filter.
 *
 * Hosts a screen with a toolbar and back navigation, and renders the operator
 * search and list content.
 */
@Composable
internal fun FilterOperatorScaffold(
    viewState: ViewState,
    onBackPressed: () -> Unit,
    onOperatorSelected: (OperatorSummary) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onClearSearchClicked: () -> Unit,
    onClearSelected: () -> Unit,
    soldabexOnly: Boolean,
    toggleSoldabexOnly: () -> Unit,
    modifier: Modifier = Modifier,
) {
    JuicyScreenScaffold(
        type = ScaffoldType.Default,
        modifier = modifier.fillMaxWidth(),
        toolbar = CommonToolbarViewState(
            title = stringResource(R.string.filter_operators_title),
            showNavigationIcon = true,
        ),
        onBackPressed = onBackPressed,
    ) {
        // toImmutableList gives the children parameter types that the Compose compiler treats as
        // stable. A fresh copy is made on every recomposition of this content.
        OperatorSearch(
            selectedOperators = viewState.selectedOperators.toImmutableList(),
            unselectedOperators = viewState.unselectedOperators.toImmutableList(),
            soldabexOnly = soldabexOnly,
            toggleSoldabexOnly = toggleSoldabexOnly,
            canSelectMore = viewState.canSelectMore,
            onOperatorSelected = onOperatorSelected,
            onSearchTextChange = onSearchTextChange,
            onClearSearchClicked = onClearSearchClicked,
            onClearSelected = onClearSelected,
            modifier = Modifier
                .themedBackground()
                .fillMaxSize(),
        )
    }
}

/**
 * Search shell:
 *
 * Structure:
 * - Search field with a search icon and a clear button.
 * - Soldabex partner banner.
 * - Soldabex-only toggle.
 * - List content:
 *   - Sticky header for the selected operators, with a clear button when any are selected.
 *   - Selected operators.
 *   - Remaining operators, enabled only while more can be selected.
 */
@Composable
private fun OperatorSearch(
    selectedOperators: ImmutableList<OperatorSummary>,
    unselectedOperators: ImmutableList<OperatorSummary>,
    soldabexOnly: Boolean,
    toggleSoldabexOnly: () -> Unit,
    canSelectMore: Boolean,
    onOperatorSelected: (OperatorSummary) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onClearSearchClicked: () -> Unit,
    onClearSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts a spacingSmall gap between every pair of children. With the explicit Spacer
    // below, the gap between the switch and the list is therefore three times spacingSmall: gap,
    // Spacer, gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dp.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(Dp.spacingSmall),
    ) {
        // The field's displayed text lives in SearchField's local state, seeded from this empty
        // value, not from ViewState. Each change goes to onSearchTextChange, and the clear button
        // goes to onClearSearchClicked.
        SearchField(
            value = "",
            label = stringResource(R.string.search_operators_hint),
            onValueChange = onSearchTextChange,
            onClear = onClearSearchClicked,
        )

        SoldabexPartnerBanner(
            first = stringResource(R.string.soldabex_partner_banner_title),
            second = stringResource(R.string.soldabex_partner_banner_body),
        )

        // The new checked value is ignored and only the toggle is called. The switch shows a new
        // state only after the caller flips soldabexOnly and recomposes this screen.
        LabelledSwitch(
            text = stringResource(R.string.soldabex_only),
            checked = soldabexOnly,
            onCheckedChange = { toggleSoldabexOnly() },
        )

        Spacer(modifier = Modifier.height(Dp.spacingSmall))

        // hasSelection is derived here rather than read from ViewState, so the header's clear
        // button and the list contents always agree.
        OperatorsList(
            selectedOperators = selectedOperators,
            unselectedOperators = unselectedOperators,
            canSelectMore = canSelectMore,
            onOperatorSelected = onOperatorSelected,
            hasSelection = selectedOperators.isNotEmpty(),
            onClearSelected = onClearSelected,
        )
    }
}

/* ===== List content ===== */

@Composable
private fun SoldabexPartnerBanner(
    first: String,
    second: String,
) {
    // Shown as a single row: the bolt icon on the left, then the combined text.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = SurfaceLevel.TWO,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dp.spacingTiny),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BoltIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(Dp.iconSize),
            )
            // The first part is shown in bold, followed by the second part
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The trailing space sits inside the bold span so the two parts do not run
                        // together. For example, first "A" and second "B" render as "A B", with "A
                        // " in bold.
                        append("$first ")
                    }
                    append(second)
                },
                color = Color.textPrimary,
                style = TextStyle.bodyText,
            )
        }
    }
}

/**
 * The text itself is the tap target, so the clickable area is only the bounds of the text.
 */
@Composable
private fun HeaderButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = Color.textPrimary,
        style = TextStyle.buttonText,
    )
}

/**
 * The optional content appears on the trailing edge of the header row. Without it, the row holds
 * only the title.
 */
@Composable
private fun OperatorHeader(
    text: String,
    content: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.headerBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = Color.textPrimary,
            style = TextStyle.headerText,
        )
        if (content != null) {
            // The weighted Spacer takes all the leftover width, pushing content to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            content()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OperatorsList(
    selectedOperators: ImmutableList<OperatorSummary>,
    unselectedOperators: ImmutableList<OperatorSummary>,
    canSelectMore: Boolean,
    onOperatorSelected: (OperatorSummary) -> Unit,
    hasSelection: Boolean,
    onClearSelected: () -> Unit,
) {
    // Item order: a sticky "selected" header, then either the selected rows or a placeholder, then
    // a gap item, a second sticky header, and finally the unselected rows. When the second header
    // scrolls up to the top, it takes over the pinned position.
    LazyColumn(
        contentPadding = PaddingValues(bottom = Dp.spacingMedium),
    ) {
        // Selected operators header with a clear action
        stickyHeader {
            // A content lambda is always passed here, so the weighted Spacer is always added. Only
            // the button inside it depends on hasSelection.
            OperatorHeader(
                text = stringResource(R.string.selected_operators),
            ) {
                if (hasSelection) {
                    HeaderButton(
                        text = stringResource(R.string.clear_selection),
                        onClick = onClearSelected,
                    )
                }
            }
            // This Spacer belongs to the sticky header item, so the gap stays under the header
            // while it is pinned.
            Spacer(modifier = Modifier.height(Dp.spacingSmall))
        }

        // Selected block
        if (selectedOperators.isEmpty()) {
            // With nothing selected, this placeholder keeps the selected block from collapsing to
            // just its header.
            item {
                Text(
                    text = stringResource(R.string.no_operators_selected),
                    color = Color.textDisabled,
                    style = TextStyle.bodyText,
                )
            }
        }
        // Each operator becomes its own lazy item, and its click lambda captures that specific
        // operator.
        for (operator in selectedOperators) {
            item {
                // Selected rows are always enabled, so a selected operator can still be tapped to
                // deselect it even when canSelectMore is false. In the destination,
                // onOperatorSelected is toggleOperator.
                OperatorRow(
                    operator = operator,
                    selected = true,
                    enabled = true,
                    onClick = { onOperatorSelected(operator) },
                    modifier = Modifier.animateItemPlacement(),
                )
                // The gap sits in the same item as the row, so the row and its gap move together.
                Spacer(modifier = Modifier.height(Dp.spacingSmall))
            }
        }

        item { Spacer(modifier = Modifier.height(Dp.spacingMedium)) }
        stickyHeader {
            // No content is passed here, so this header shows only its title.
            OperatorHeader(
                text = stringResource(R.string.all_operators),
            )
        }

        // Unselected block
        for (operator in unselectedOperators) {
            item {
                // enabled follows canSelectMore. Once no more can be selected, every unselected
                // row is greyed out and rejects clicks, while the selected rows stay usable.
                OperatorRow(
                    operator = operator,
                    selected = false,
                    enabled = canSelectMore,
                    onClick = { onOperatorSelected(operator) },
                    modifier = Modifier.animateItemPlacement(),
                )
                Spacer(modifier = Modifier.height(Dp.spacingSmall))
            }
        }
    }
}

/* ===== Search field ===== */

@Composable
private fun SearchField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Local text state; changes are forwarded to onValueChange only when the text differs
        var text by remember(value) { mutableStateOf(value) }
        Box(
            modifier = Modifier.size(Dp.iconContainerSize),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier.size(Dp.iconSize),
                tint = Color.textPrimary,
            )
        }
        // The comparison runs before text is reassigned, so it checks against the previous value.
        // For example, if text is "ab" and the field sends "ab" again, nothing is forwarded; if it
        // sends "abc", that is forwarded and then stored.
        SearchTextField(
            label = label,
            value = text,
            onValueChange = {
                if (it != text) {
                    onValueChange(it)
                }
                text = it
            },
            modifier = Modifier.weight(1f),
        )
        // Clearing resets the local text and then calls onClear. onValueChange is not called with
        // an empty string here, so the clear reaches the caller only through the onClear callback.
        ClearTextButton(
            onClick = {
                text = ""
                onClear()
            },
        )
    }
}

/** Bolt icon tinted with the bolt gradient. */
@Composable
private fun BoltIcon(
    modifier: Modifier = Modifier,
) {
    Icon(
        imageVector = Icons.Filled.Bolt,
        contentDescription = null,
        modifier = modifier
            // An alpha below 1 forces an offscreen layer, so SrcAtop only paints over the icon
            .graphicsLayer(alpha = 0.99f)
            .drawWithCache {
                // drawWithCache keeps the draw block across frames until the size or the state it
                // reads changes.
                onDrawWithContent {
                    drawContent()
                    // The gradient rect covers the whole icon bounds. With SrcAtop it paints only
                    // where icon pixels already exist, keeping their alpha, so the gradient
                    // replaces the tint in the bolt's shape.
                    drawRect(Brush.boltGradient, blendMode = BlendMode.SrcAtop)
                }
            },
    )
}

/**
 * Single-line search text field without indicator lines.
 */
@Composable
private fun SearchTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A fixed 4.dp gap above the text field within this column.
        Spacer(modifier = Modifier.height(4.dp))
        // The string is read here because stringResource is composable and cannot be called inside
        // the non-composable semantics lambda below.
        val description = stringResource(R.string.search_field_content_description)
        // Transparent indicator colours hide the underline in both the focused and unfocused
        // states, and maxLines = 1 keeps the query on one line. ImeAction.Search asks the keyboard
        // to show a search action key.
        ElectroTextField(
            value = value,
            placeholder = label,
            modifier = Modifier
                .semantics { contentDescription = description }
                .focusable(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            colors = ElectroTextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            onValueChange = { onValueChange(it) },
            supportingText = null,
            maxLines = 1,
        )
    }
}

/**
 * "X" icon button for clearing search text.
 */
@Composable
private fun ClearTextButton(
    onClick: () -> Unit,
) {
    // Read outside the semantics lambda for the same reason as in SearchTextField: stringResource
    // must be called from composable scope.
    val description = stringResource(R.string.clear_search_content_description)
    SPIconButton(
        icon = Icons.Filled.Clear,
        tint = Color.textPrimary,
        modifier = Modifier.semantics { contentDescription = description },
        onClick = onClick,
    )
}

/* ===== Operator items ===== */

@Composable
private fun OperatorRow(
    operator: OperatorSummary,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Held in one value so the leading bolt and the trailing check are always the same size.
    val rowIconSize = Dp.iconSize

    // The name turns textDisabled when the row is disabled. clip comes before clickable, so the
    // press ripple stays inside the listItem shape.
    ListItem(
        headlineContent = {
            Text(
                text = operator.name,
                color = if (enabled) Color.textPrimary else Color.textDisabled,
                style = TextStyle.bodyText,
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .clip(AppShapes.listItem)
            .clickable(enabled = enabled) {
                // Only selecting a not yet selected operator is tracked
                if (!selected) {
                    // Deselecting taps are not logged. Because clickable is disabled for rows that
                    // cannot be selected, those rows never log either.
                    Analytics.get().logOperatorSelected()
                }
                onClick()
            },
        leadingContent = {
            if (operator.isSoldabex()) {
                // Only Soldabex operators get a leading icon, so other rows have no leading
                // content.
                BoltIcon(modifier = Modifier.size(rowIconSize))
            }
        },
        trailingContent = {
            if (selected) {
                // The check mark appears only on selected rows, matching the selected = true rows
                // in the list's first block.
                Icon(
                    imageVector = Icons.Outlined.Check,
                    contentDescription = null,
                    modifier = Modifier.size(rowIconSize),
                    tint = Color.textPrimary,
                )
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.listItemBackground),
    )
}
