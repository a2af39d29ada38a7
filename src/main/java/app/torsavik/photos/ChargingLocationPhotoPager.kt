/*
 * Shows a list of location photos as a horizontally swipeable pager, one full-width image per
 * page. The caller picks the starting page. An index outside the list falls back to page 0.
 */
package app.torsavik.photos

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import kotlinx.collections.immutable.ImmutableList
import app.imageloading.renderImage
import app.charging6.ChargingLocationInfo

@Composable
fun showPhotoPager(
    photos: ImmutableList<ChargingLocationInfo.LocationPhoto>,
    initialPage: Int,
    modifier: Modifier = Modifier,
) {
    // Fall back to the first page when the requested index has no photo
    val resolvedInitialPage = if (photos.getOrNull(initialPage) == null) 0 else initialPage
    // The pager reads pageCount through a lambda, so it follows the current list size. With 3
    // photos, an initialPage of 5 or -1 makes getOrNull return null, so the pager opens at page 0.
    // An empty list gives 0 pages and start page 0.
    val pagerState = rememberPagerState(
        initialPage = resolvedInitialPage,
        pageCount = { photos.size },
    )

    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxHeight(),
    ) { page ->
        val photo = photos[page]
        // ContentScale.Fit scales each photo to fit inside the full-width box, keeping its aspect
        // ratio, so it is letterboxed rather than cropped.
        renderImage(
            url = photo.photoUrl,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
    }
}
