/*
 * Builds a horizontally scrolling row of Material 3 filter chips: one chip opens the full filter
 * screen, one toggles the Soldabex-only filter, and an optional grouped chip holds one inner chip
 * per charger speed under a speed-range label. QuickFilters reads the ViewState and passes its
 * values and the caller's callbacks down to the other composables. Every chip keeps no selection
 * state of its own; each shows what the caller passes in and reports taps back. The Soldabex and
 * speed chips, and the filters chip, first send an analytics event through
 * RemoveDiscountsWidgetTask.getEvent() and then call the callback.
 */
package app.charger.filters

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging6.ChargerSpeed
import app.operators.ChargeFilterViewModel.ViewState
import app.resources2.Drawables
import app.resources2.ResourceIds
import app.resources.Icons as ArtIcons
import app.common.extensions.chargeSpeedColor
import app.common.extensions.speedIconRes
import app.common.extensions.onChargeSpeedColor
import belsarel.RemoveDiscountsWidgetTask
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.chipBackground
import theme.chipLabel
import theme.chipSurface
import theme.chipText
import theme.screenPadding
import theme.selectedChipBackground

/**
 * Wraps FilterChip with no border and theme colours. The colors default is built from the four
 * colour parameters, so a caller who passes colors directly makes those four parameters have no
 * effect.
 */
@Composable
fun MapFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    selectedContainerColor: Color = Color.selectedChipBackground,
    selectedLabelColor: Color = Color.chipText,
    containerColor: Color = Color.chipBackground,
    labelColor: Color = Color.chipText,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(
        containerColor = containerColor,
        labelColor = labelColor,
        selectedContainerColor = selectedContainerColor,
        selectedLabelColor = selectedLabelColor,
    ),
) {
    // border = null removes the outline in both the selected and unselected states.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = label,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        border = null,
    )
}

/**
 * One outer chip that cannot be selected; its label is the speed range and its trailing slot holds
 * a row of inner chips, one per entry in quickFilterSpeeds, in list order. Each inner chip asks
 * speedCategoryIsOn for its state on every composition.
 */
@Composable
fun QuickFilterBySpeed(
    firstSpeedText: String,
    lastSpeedText: String,
    quickFilterSpeeds: ImmutableList<ChargerSpeed>,
    speedCategoryIsOn: (ChargerSpeed) -> Boolean,
    toggleSpeedCategory: (ChargerSpeed) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the unselected colours are set, because the outer chip is always passed selected =
    // false.
    val colors = FilterChipDefaults.filterChipColors(
        containerColor = Color.chipBackground,
        labelColor = Color.chipText,
    )
    // The outer chip does nothing on click; it only groups the individual speed chips.
    FilterChip(
        selected = false,
        onClick = {},
        label = {
            SpeedFilterLabel(firstSpeedText, lastSpeedText)
        },
        modifier = modifier,
        trailingIcon = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (speed in quickFilterSpeeds) {
                    val selected = speedCategoryIsOn(speed)
                    // The when has no else branch, so it must cover every ChargerSpeed case; a new
                    // case must be added here and in setSpeedCategoryEnabled.
                    val label = when (speed) {
                        ChargerSpeed.FAST -> stringResource(ResourceIds.speed_fast)
                        ChargerSpeed.RAPID -> stringResource(ResourceIds.speed_rapid)
                        ChargerSpeed.ULTRA_RAPID -> stringResource(ResourceIds.speed_ultra_rapid)
                        ChargerSpeed.SLOW -> stringResource(ResourceIds.speed_slow)
                    }
                    // Unselected inner chips share one surface colour. A selected chip takes its
                    // speed's own colour, and its text switches to onChargeSpeedColor.
                    val containerColor = Color.chipSurface
                    val selectedContainerColor = speed.chargeSpeedColor()

                    // The click captures selected from this composition, so !selected is the state
                    // after the toggle; the analytics event gets that value before
                    // toggleSpeedCategory runs.
                    MapFilterChip(
                        selected = selected,
                        onClick = {
                            setSpeedCategoryEnabled(speed, !selected)
                            toggleSpeedCategory(speed)
                        },
                        label = {
                            Text(
                                text = label,
                                color = if (selected) speed.onChargeSpeedColor() else Color.chipText,
                                style = TextStyle.chipLabel,
                            )
                        },
                        modifier = Modifier.semantics { testTag = label },
                        leadingIcon = {
                            Surface(
                                shape = CircleShape,
                                color = Color.chipSurface,
                            ) {
                                // The icon is decorative and has no content description; the
                                // chip's text and its test tag carry the speed name.
                                Image(
                                    painter = painterResource(speedIconRes(speed)),
                                    contentDescription = null,
                                    modifier = Modifier.size(FilterChipDefaults.IconSize),
                                )
                            }
                        },
                        selectedContainerColor = selectedContainerColor,
                        containerColor = containerColor,
                    )
                }
            }
        },
        colors = colors,
        border = null,
    )
}

/**
 * A single chip that flips the Soldabex-only value. It shows whatever soldabexOnly the caller
 * passes, so the chip changes only once the caller updates that value.
 */
@Composable
private fun QuickFilterSoldabexOnly(
    soldabexOnly: Boolean,
    updateSoldabexOnly: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The analytics event gets the new value, which is the same value passed to
    // updateSoldabexOnly.
    MapFilterChip(
        selected = soldabexOnly,
        onClick = {
            RemoveDiscountsWidgetTask.getEvent().quickFilterSoldabexOnlyToggled(!soldabexOnly)
            updateSoldabexOnly(!soldabexOnly)
        },
        label = {
            // The chip has no text of its own: its art carries a word.
            Icon(painterResource(ArtIcons.soldabexOnly), contentDescription = null, modifier = Modifier.height(FilterChipDefaults.IconSize))
            Text("")
        },
        modifier = modifier,
        leadingIcon = {
            AnimatedVisibility(visible = soldabexOnly) {
                // The check mark animates in and out with the selection.
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
        },
    )
}

/**
 * This shows the filters chip and the Soldabex-only chip, followed by the speed chips when
 * there are any.
 */
@Composable
fun QuickFilters(
    viewState: ViewState,
    updateSoldabexOnly: (Boolean) -> Unit,
    speedCategoryIsOn: (ChargerSpeed) -> Boolean,
    toggleSpeedCategory: (ChargerSpeed) -> Unit,
    showFilters: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The system font scale, for example 1.5 when the user enlarges text.
    val fontScale = LocalConfiguration.current.fontScale

    // Chip height grows with the user's font scale.
    val spaceInDp = with(LocalDensity.current) {
        // For a 32dp height on a density-2 screen at font scale 1.5: 64px, times 1.5 gives 96px,
        // which converts back to 48dp. Density cancels out, so the result is Height times
        // fontScale.
        val spaceInPx = (FilterChipDefaults.Height.toPx()) * fontScale
        spaceInPx.toDp()
    }
    // horizontalScroll comes before padding, so the side padding is part of the scrolled content
    // and moves with the chips.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = Dp.screenPadding)
            .testTag("horizontal-scrolling-row"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // heightIn comes first so height cannot go below the default. At font scale 0.85,
        // spaceInDp is smaller than FilterChipDefaults.Height, and the min constraint keeps the
        // chip at the default height.
        val modifierC = Modifier.heightIn(min = FilterChipDefaults.Height).height(spaceInDp)

        // This chip shows as selected while any filter is on, but a tap does not change that. It
        // only logs the event and calls showFilters.
        MapFilterChip(
            selected = viewState.anyFilterIsOn,
            onClick = {
                RemoveDiscountsWidgetTask.getEvent().quickFilterFiltersSelected()
                showFilters()
            },
            label = { Text("") },
            // The chip has no text of its own: its art carries a word.
            leadingIcon = { Icon(painterResource(Drawables.filterIcon), contentDescription = null, modifier = Modifier.height(FilterChipDefaults.IconSize), tint = Color.chipText) },
            modifier = modifierC,
        )

        // It gets the same modifier as the filters chip, so both chips share the font-scaled
        // height.
        QuickFilterSoldabexOnly(
            viewState.soldabexOnly,
            updateSoldabexOnly,
            modifierC
        )

        // The speed group is shown only when at least one speed is listed. The list is converted
        // to the ImmutableList type the parameter requires.
        if (viewState.quickFilterSpeeds.any())
            QuickFilterBySpeed(
                viewState.minSpeedLabel,
                viewState.maxSpeedLabel,
                viewState.quickFilterSpeeds.toImmutableList(),
                speedCategoryIsOn,
                toggleSpeedCategory,
                modifierC
            )
    }
}

/**
 * Sends the per-speed analytics event with the new enabled value. SLOW has no event and sends
 * nothing.
 */
private fun setSpeedCategoryEnabled(speed: ChargerSpeed, enabled: Boolean) {
    when (speed) {
        ChargerSpeed.FAST -> RemoveDiscountsWidgetTask.getEvent().quickFilterFastChargersToggled(enabled)
        ChargerSpeed.RAPID -> RemoveDiscountsWidgetTask.getEvent().quickFilterRapidChargersToggled(enabled)
        ChargerSpeed.ULTRA_RAPID -> RemoveDiscountsWidgetTask.getEvent().quickFilterUltraRapidChargersToggled(enabled)
        ChargerSpeed.SLOW -> {}
    }
}

// The label takes the size of the "max" slot; the actual text is stretched to at least that width.
@Composable
private fun SpeedFilterLabel(firstSpeedText: String, lastSpeedText: String) {
    // Two-pass layout: a fixed template is measured first, and its width and height then size the
    // real label.
    SubcomposeLayout { constraints ->
        val maxPlaceable = subcompose("max") {
            // The template uses "000" for both ends of the range, so the label reserves that
            // width. The chip keeps one width while the range values change.
            Text(
                text = stringResource(ResourceIds.speed_range, "000", "000"),
                style = TextStyle.chipLabel,
            )
        }.first().measure(constraints.copy())
        // The real text is measured with the template's width as its minimum width. Shorter text
        // therefore fills that width, and TextAlign.Center centres it.
        val actualPlaceable = subcompose("actual") {
            Text(
                text = stringResource(ResourceIds.speed_range, firstSpeedText, lastSpeedText),
                textAlign = TextAlign.Center,
                style = TextStyle.chipLabel,
            )
        }.first().measure(constraints.copy(minWidth = maxPlaceable.width))
        // The reported size always comes from the template, whatever the real text measured.
        layout(maxPlaceable.width, maxPlaceable.height) {
            actualPlaceable.place(0, 0)
        }
    }
}
