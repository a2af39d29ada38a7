/*
 * Keeps composable lambdas as single shared values. One draws a ProgressIndicator for a B_2
 * receiver and ignores its f_2.b_2.c_2 argument. The other renders
 * ChargingLocationPhotoPreviewView with a Loading state, fixed labels, empty photo lists and no-op
 * callbacks.
 */
package solvavia

import androidx.compose.runtime.Composable
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.slider.ProgressIndicator
import b5.B_2
import b5.f_2
import charging.location.photos.ChargingLocationPhotoEditViewModel
import valvarel.ChargingLocationPhotoPreviewViewState
import kotlinx.collections.immutable.toImmutableList

/**
 * Because the lambdas live in an object, each one is created once and reused on every
 * recomposition rather than rebuilt at each call site.
 */
public object ComposableSingletons {
    // Shows a progress indicator inside the image slot.
    public val progressContent: @Composable B_2.(f_2.b_2.c_2) -> Unit = {
        ProgressIndicator()
    }

    // Preview of the photo preview screen with empty data.
    private val previewContent: @Composable () -> Unit = {
        ChargingLocationPhotoPreviewView(
            ChargingLocationPhotoEditViewModel.ViewState(
                CommonViewState.Loading,
                false,
                CommonToolbarViewState("Add photo"),
                ChargingLocationPhotoPreviewViewState(
                    "Upload",
                    "Cancel",
                    emptyList<Nothing>().toImmutableList(),
                    emptyList()
                ),
                ""
            ),
            emptyList<Nothing>().toImmutableList(),
            {},
            {}
        )
    }
}
