/*
 * Draws one faint dot per page in a row, then lays a single full-color dot over it. The full-color
 * dot's x offset comes from the pager's current page and scroll fraction, so it slides between
 * dots while the user swipes. PagerPosition supplies those live values, and calculateOffset turns
 * them into pixels. The indicator only appears when the pager itself reports more than one page.
 * The number of dots drawn comes from the separate pageCount argument.
 */
package app.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import theme.pagerIndicator
import kotlin.math.abs
import kotlin.math.sign

@Composable
fun PageIndicators(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
) {
    if (pagerState.pageCount > 1) {
        HorizontalPagerIndicator(pagerState, pageCount, modifier)
    }
}

@Composable
private fun HorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (index: Int) -> Int = ::identity,
    color: Color = Color.pagerIndicator,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    shape: Shape = CircleShape,
) {
    // Keyed on pagerState, so the wrapper is rebuilt only when a different state object is passed.
    // Its getters still read the latest values.
    val pagerPosition = remember(pagerState) { PagerPosition(pagerState) }
    // Converted once to whole pixels so calculateOffset can work in integer layout units.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }

    // CenterStart pins the active dot to the left edge of the first dot, so an offset of zero
    // means page 0.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Inactive dots use the active color at reduced opacity.
            val dotModifier = Modifier
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = color.copy(alpha = 0.38f), shape = shape)
            repeat(pageCount) {
                Box(dotModifier)
            }
        }

        // Declared after the Row so it is drawn on top of the faint dots.
        Box(
            Modifier
                .offset {
                    // The lambda form of offset is evaluated at placement, so scrolling moves the
                    // dot without recomposing this function.
                    calculateOffset(
                        pageIndexMapping,
                        pagerPosition,
                        pageCount,
                        spacingPx,
                        indicatorWidthPx,
                    )
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .then(
                    if (pageCount > 0) {
                        // With zero pages the active dot gets no background and stays invisible.
                        Modifier.background(color = color, shape = shape)
                    } else {
                        Modifier
                    }
                )
        )
    }
}

// Horizontal position of the active dot, interpolated between the current and the next page.
private fun calculateOffset(
    pageIndexMapping: (index: Int) -> Int,
    pagerPosition: PagerPosition,
    pageCount: Int,
    spacingPx: Int,
    indicatorWidthPx: Int,
): IntOffset {
    val currentPosition = pageIndexMapping(pagerPosition.currentPage)
    val fraction = pagerPosition.pageOffset
    // The sign of the fraction picks the neighbor: current page 2 with fraction -0.25 makes the
    // next page 1, and a zero fraction makes it page 2 itself.
    val nextPosition = pageIndexMapping(pagerPosition.currentPage + sign(fraction).toInt())

    // For example, current 2, next 1 and |fraction| 0.25 give (1 - 2) * 0.25 + 2 = 1.75. The
    // result is clamped to the first and last dot, and the upper bound is 0 when pageCount is 0.
    val scrollPosition =
        ((nextPosition - currentPosition) * abs(fraction) + currentPosition)
            .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
    // Each step spans one dot plus one gap: 16 px and 16 px at 1.75 give x = 56. toInt truncates
    // any fractional pixel.
    return IntOffset(
        x = ((spacingPx + indicatorWidthPx) * scrollPosition).toInt(),
        y = 0,
    )
}

/**
 * Default mapping, which leaves page indices unchanged.
 */
private fun identity(value: Int): Int = value
