/*
 * Shows the screen for adding photos to a charging location, with a bottom sheet for choosing
 * photos from the gallery or the camera. The destination collects the view model's state and keeps
 * a local flag for whether the sheet is shown. It wraps the static explanation screen in that
 * sheet. The screen's action button opens the sheet, and both pickers send their results through
 * one callback that updates the view model and then moves on to the preview screen.
 */
package solvavia

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.Dp
import app.ui.components.PrimaryButton as ActionButton
import app.ui.components.BulletText as BulletPoint
import app.ui.components.ModalBottomSheetView
import app.models.CommonToolbarViewState
import photos.SelectedPhoto
import app.R
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import theme.body
import theme.caption
import theme.contentSpacing
import theme.iconSize
import theme.screenPadding
import theme.textPrimary
import theme.title
import charging.location.photos.ChargingLocationPhotosViewModel as ChargingLocationPhotoAddViewModel

@Composable
fun ChargingLocationPhotoAddDestination(
	viewModel: ChargingLocationPhotoAddViewModel,
	navigateToChargingLocationPhotoPreview: () -> Unit,
) {
	ObserveLifecycle(viewModel)
	val coroutineScope = rememberCoroutineScope()

	// The initial state gives the first composition a value before the flow emits anything.
	val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
	// Sheet visibility lives only in composition, starts hidden, and survives recomposition
	// through remember.
	val showBottomSheet = remember { mutableStateOf(false) }

	// This one toggle serves to open the sheet from the action button, to close it from the
	// pickers and to handle dismissal, so each caller flips whatever the current value is.
	val toggleBottomSheet: () -> Unit = { showBottomSheet.value = !showBottomSheet.value }

	// The chosen URIs reach the view model twice as the same strings: first through
	// updatePhotoUris, then through savePhotos after a round trip via SelectedPhoto. Navigation to
	// the preview comes last, and an empty list still goes through all three steps.
	val onPhotosSelected: (List<Uri>) -> Unit = { photos: List<Uri> ->
		val photoUris = photos.map { it.toString() }
		viewModel.updatePhotoUris(photoUris)

		val toSavePhotos = photos.map { uri ->
			SelectedPhoto(
				uri = uri,
			)
		}
		viewModel.savePhotos(toSavePhotos.map { it.uri.toString() })
		navigateToChargingLocationPhotoPreview()
	}

	// The gallery and camera pickers are stacked in the sheet. The camera's close handler asks the
	// view model for the clean screen before hiding the sheet.
	ModalBottomSheetView(
		sheetContent = {
			PhotoPickerView(
				onResult = onPhotosSelected,
				onClose = toggleBottomSheet,
				buttonText = stringResource(R.string.add_photo_gallery),
				coroutineScope = coroutineScope,
			)
			CameraView(
				buttonText = stringResource(R.string.add_photo_camera),
				onCameraClicked = viewModel::applyCleanState,
				onResult = onPhotosSelected,
				onClose = {
					viewModel.showCleanScreen()
					toggleBottomSheet()
				},
				coroutineScope = coroutineScope,
			)
		},
		isVisible = showBottomSheet.value,
		onDismissRequest = toggleBottomSheet,
	) {
		// The scaffold draws the view model's screen state around the static content.
		JuicyScreenScaffold(
			screenState = state.screenState,
			toolbarState = CommonToolbarViewState(stringResource(R.string.add_photo_toolbar_title)),
		) {
			// The action button is wired to the sheet toggle through onBack, so pressing it opens
			// the sheet.
			ChargingLocationPhotoAddView(
				onBack = toggleBottomSheet,
			)
		}
	}
}

@Composable
fun ChargingLocationPhotoAddView(
	modifier: Modifier = Modifier,
	onBack: () -> Unit = {},
) {
	// The Box lets the button sit pinned at the bottom while the column scrolls beneath it.
	Box(
		modifier = modifier
			.fillMaxSize()
			.padding(Dp.screenPadding),
		contentAlignment = Alignment.TopStart,
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.align(Alignment.TopCenter)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
		) {
			// A null description marks the illustration as decorative, so accessibility services
			// skip it.
			Image(
				painter = painterResource(R.drawable.add_photo_illustration),
				contentDescription = null,
				modifier = Modifier.fillMaxWidth(),
				contentScale = ContentScale.FillWidth,
			)

			Text(
				text = stringResource(R.string.add_photo_title),
				style = TextStyle.title,
			)
			Text(
				text = stringResource(R.string.add_photo_description),
				style = TextStyle.body,
			)

			BulletPoint(
				text = stringResource(R.string.add_photo_tip_one),
			)
			BulletPoint(
				text = stringResource(R.string.add_photo_tip_two),
			)

			Text(
				stringResource(R.string.add_photo_note),
				style = TextStyle.caption.copy(fontStyle = FontStyle.Italic),
			)

			// The extra space after the note keeps the end of the scrolling content from sitting
			// flush under the bottom-aligned button.
			Spacer(modifier = Modifier.height(Dp.iconSize))
		}

		// The button is drawn after the column, so it overlays the scrolling content.
		ActionButton(
			text = stringResource(R.string.add_photo_action),
			modifier = Modifier.align(Alignment.BottomCenter),
			onClick = onBack,
		)
	}
}

@Composable
fun SheetContent(
	text: String,
	icon: ImageVector,
	modifier: Modifier = Modifier,
	onClick: () -> Unit,
) {
	// Because clickable comes before fillMaxWidth, the click area covers the full row width and
	// not only the icon and text.
	Row(
		modifier = modifier
			.clickable { onClick() }
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// The padding is applied inside the fixed icon size, so the gap before the text comes out
		// of the icon's own box.
		Image(
			imageVector = icon,
			contentDescription = null,
			modifier = Modifier
				.size(Dp.iconSize)
				.padding(end = Dp.screenPadding),
			colorFilter = ColorFilter.tint(Color.textPrimary),
		)
		Text(
			text = text,
			color = Color.textPrimary,
			style = TextStyle.title,
		)
	}
}
