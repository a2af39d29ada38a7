/*
 * Exposes a PagerState's current page and offset fraction as getters that read the state on every
 * access.
 */
package app.slider

import androidx.compose.foundation.pager.PagerState

internal class PagerPosition(
    private val pagerState: PagerState,
) {
    val currentPage: Int
        get() = pagerState.currentPage

    val pageOffset: Float
        get() = pagerState.currentPageOffsetFraction
}
