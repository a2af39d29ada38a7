/*
 * Lays out the barcode screen body: centered text, the barcode image on a clipped white surface, a
 * time caption, and an animation below. A local expanded flag, flipped by tapping the surface,
 * drives every animation. Padding shrinks from Dp.spacing to zero, the top text fades out, and the
 * bottom animation disappears.
 */
package app.selvovio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.rennelio.ui.SelvoVioViewModel
import app.imageloading.renderImage
import theme.AppShapes
import theme.caption
import theme.secondaryText
import theme.spacing

@Composable
fun barcodeView(
	viewState: SelvoVioViewModel.ViewState,
	modifier: Modifier = Modifier,
) {
	// Tapping the barcode toggles the expanded mode, which hides the surrounding content
	var expanded by remember { mutableStateOf(false) }
	// When expanded, the padding reaches 0.dp and the surface spans the full available width.
	val padding by animateDpAsState(targetValue = if (expanded) 0.dp else Dp.spacing)
	// The alpha change only makes the text invisible; it keeps its space in the column, unlike the
	// AnimatedVisibility content, which is removed once hidden.
	val alpha by animateFloatAsState(targetValue = if (expanded) 0.0f else 1.0f)
	Column(
		modifier = modifier.padding(horizontal = padding),
		verticalArrangement = Arrangement.spacedBy(Dp.spacing),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Text(
			text = viewState.text,
			modifier = Modifier
				.fillMaxWidth()
				.alpha(alpha)
				.padding(vertical = 32.dp),
			textAlign = TextAlign.Center,
		)
		Surface(
			modifier = Modifier
				.fillMaxWidth()
				.clip(AppShapes.medium)
				.clickable {
					// expanded lives in remember, so it resets to collapsed whenever this
					// composable leaves the composition.
					expanded = !expanded
				},
			color = Color.White,
		) {
			// animateContentSize eases the image's size changes over 200 ms with linear easing,
			// for example while the surrounding padding animates.
			renderImage(
				url = viewState.imageURL,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 16.dp, vertical = 8.dp)
					.animateContentSize(tween(durationMillis = 200, easing = LinearEasing)),
			)
		}
		Text(
			text = viewState.time,
			modifier = Modifier.fillMaxWidth(),
			color = Color.secondaryText,
			textAlign = TextAlign.Center,
			style = TextStyle.caption,
		)
		// The shown state is the inverse of expanded, and the content lambda comes from
		// SelvoVioComposables.
		AnimatedVisibility(
			visible = !expanded,
			enter = fadeIn(),
			exit = fadeOut(),
			content = SelvoVioComposables.content,
		)
	}
}
