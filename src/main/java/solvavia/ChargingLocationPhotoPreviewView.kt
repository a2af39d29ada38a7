/*
 * Shows the picked photos for review before upload. The texts and screen state come from the photo
 * edit view state, and the images come from a separate URI list. JuicyScreenScaffold wraps a
 * scrolling column of photos and buttons, and this composable only forwards taps to onUpload and
 * onClose.
 */
package solvavia

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screen.JuicyScreenScaffold
import app.slider.ProgressIndicator
import app.spark.buttons.SPCTA
import charging.location.photos.ChargingLocationPhotoEditViewModel
import coil.compose.SubcomposeAsyncImage
import kotlinx.collections.immutable.ImmutableList
import theme.contentSpacing
import theme.screenPadding

/**
 * The preview of the picked photos (the screen the add-photo screen's navigateToChargingLocationPhotoPreview leads
 * to): each photo with a progress indicator while it loads, then upload and cancel. The success screen that follows
 * the upload closes through onClose, as cancel and the toolbar's back do.
 */
@Composable
fun ChargingLocationPhotoPreviewView(
    viewState: ChargingLocationPhotoEditViewModel.ViewState,
    photoUris: ImmutableList<Uri>,
    onUpload: () -> Unit,
    onClose: () -> Unit,
) {
    val previewState = viewState.chargingLocationPhotoPreviewViewState
    // takeUnless turns a hidden toolbar into null for the scaffold; the toolbar's leading button
    // and the scaffold's action both go to onClose.
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        showLoadingOverlay = viewState.showLoadingOverlay,
        toolbarState = viewState.commonToolbarViewState.takeUnless { it.hidden },
        onToolbarLeadingClick = onClose,
        onAction = onClose,
    ) {
        // Here the padding comes before verticalScroll, so it stays fixed around the scrolled area
        // rather than scrolling with the photos.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dp.screenPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        ) {
            // Each URI becomes a 200 dp tall, full-width image cropped to fill its box, with a
            // ProgressIndicator until Coil has loaded it; an empty list leaves just the buttons.
            photoUris.forEach { uri ->
                SubcomposeAsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentScale = ContentScale.Crop,
                    loading = { ProgressIndicator() },
                )
            }
            // The buttons sit inside the scrolled column after every photo, so with several photos
            // the user must scroll to reach them.
            SPCTA(title = previewState.uploadButtonText, isPrimary = true, onClick = onUpload)
            SPCTA(title = previewState.cancelButtonText, onClick = onClose)
        }
    }
}
