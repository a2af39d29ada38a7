/*
 * Renders the welcome message blocks and the reply suggestion buttons in a flat or a bubble
 * container, as the UX style chooses. For the bubble container, the row reads its own position in
 * the window and samples one pixel of the conversation background bitmap there to pick a
 * contrasting text color. On Android 12 and later it also draws the blurred slice of that
 * background behind a translucent tint. Both containers pass through a private helper that maps
 * the button alignment and stacks the parts' blocks above the suggestions. The previews use fixed
 * sample data.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.row

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.utils.localConversationBackground
import io.intercom.android.sdk.models.ComposerSuggestions
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.UxStyle
import io.intercom.android.sdk.survey.block.BlockRenderData
import io.intercom.android.sdk.survey.block.BlockView
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.component.ReplySuggestion
import io.intercom.android.sdk.ui.extension.ifTrue
import io.intercom.android.sdk.ui.theme.IntercomTheme
import io.intercom.android.sdk.utilities.generateContrastTextColor
import kotlin.math.roundToInt

/**
 * Picks the container from uxStyle.container; any container value other than BUBBLE or FLAT
 * renders nothing.
 */
@Composable
internal fun ComposerSuggestionsRow(
    suggestions: List<ReplySuggestion>,
    welcomeParts: List<Part>,
    uxStyle: ComposerSuggestions.UxStyle,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (uxStyle.container) {
        UxStyle.Container.BUBBLE -> {
            // BlurEffect relies on RenderEffect, which exists only from API 31 (Android 12,
            // VERSION_CODES.S).
            val apiSupportedBlur = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

            val baseColor = IntercomTheme.colors.background
            // With blur, the blurred image is the backdrop, so the tint is nearly clear (0.04).
            // Without blur, a stronger 0.4 tint is the only backdrop.
            val backgroundColor = if (apiSupportedBlur) {
                baseColor.copy(alpha = 0.04f)
            } else {
                baseColor.copy(alpha = 0.4f)
            }

            val backgroundImage = localConversationBackground.current
            // x and y hold the row's top-left window position in pixels. The positioning callback
            // writes them, and the drawing code reads them to crop the background bitmap.
            var x by remember { mutableIntStateOf(0) }
            var y by remember { mutableIntStateOf(0) }

            val localDefaultTextColor = IntercomTheme.colors.primaryText

            // Starts as the theme's primary text color and is replaced after a background pixel
            // has been sampled.
            var textColor: Color by remember { mutableStateOf(localDefaultTextColor) }

            Box(
                modifier = if (backgroundImage == null) {
                    modifier
                } else {
                    modifier.onGloballyPositioned { coordinates ->
                        val rect = coordinates.boundsInWindow()
                        x = rect.left.toInt()
                        y = rect.top.toInt()

                        // Sample the background just above the row's centre to pick a readable text color
                        val sampleAreaHeight = rect.height / 4
                        // Example: a row spanning 0 to 1080 horizontally, with top 1500 and height
                        // 400, has its centre at (540, 1700). The sample height is 100, so the
                        // pixel read is (540, 1600). coerceIn keeps both coordinates inside the
                        // bitmap.
                        val pixelX = rect.center.x.roundToInt().coerceIn(0, backgroundImage.width - 1)
                        val pixelY = (rect.center.y - sampleAreaHeight).roundToInt().coerceIn(0, backgroundImage.height - 1)
                        val color = backgroundImage.getPixel(pixelX, pixelY)
                        // Lays the translucent tint over the sampled pixel to approximate the
                        // colour the text will actually sit on.
                        val backgroundColor = backgroundColor.compositeOver(Color(color))

                        // An unspecified composite falls back to the theme text color.
                        textColor = if (backgroundColor.isSpecified) {
                            backgroundColor.generateContrastTextColor(1.0f)
                        } else {
                            localDefaultTextColor
                        }
                    }
                },
            ) {
                // The Surface clips to the theme shape, and its transparent color lets the custom
                // backdrop show through.
                Surface(
                    shape = IntercomTheme.shapes.c(),
                    color = Color.Transparent,
                ) {
                    // Declared before the content, so it is painted underneath the blocks and
                    // buttons.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .ifTrue(apiSupportedBlur) {
                                graphicsLayer {
                                    // The 200dp blur is applied in both directions, and Clamp
                                    // repeats edge pixels so the blurred edges do not fade to
                                    // transparent.
                                    renderEffect = BlurEffect(radiusX = 200.dp.toPx(), radiusY = 200.dp.toPx(), tileMode = TileMode.Clamp)
                                }
                            }
                            .drawWithCache {
                                onDrawBehind {
                                    // Draw the part of the conversation background that lies behind this row
                                    if (apiSupportedBlur && backgroundImage != null) {
                                        // Despite their names, imageWidth and imageHeight are the
                                        // crop's left and top offsets, clamped into the bitmap.
                                        val imageWidth = x.coerceIn(0, backgroundImage.width)
                                        val imageHeight = y.coerceIn(0, backgroundImage.height)
                                        // Example: a 1080x2400 bitmap with x=40, y=1500 and a row
                                        // of 1000x1000 gives a crop from (40, 1500) of 1000x900.
                                        // The height is cut to the 900 pixels left below y.
                                        val notchWidth = size.width.toInt().coerceIn(0, backgroundImage.width - imageWidth)
                                        val notchHeight = size.height.toInt().coerceIn(0, backgroundImage.height - imageHeight)
                                        val image = Bitmap.createBitmap(backgroundImage, imageWidth, imageHeight, notchWidth, notchHeight)
                                        drawImage(image.asImageBitmap())
                                    }
                                    // The tint is drawn in every case, on top of the cropped image
                                    // when there is one.
                                    drawRect(backgroundColor)
                                }
                            }
                    )
                    // Only the bubble path adds 16dp padding and passes the sampled text color.
                    // The flat path keeps the helper's defaults.
                    ComposerSuggestionsRowContent(
                        suggestions,
                        welcomeParts,
                        onSuggestionClick,
                        uxStyle,
                        Modifier.padding(16.dp),
                        textColor,
                    )
                }
            }
        }

        UxStyle.Container.FLAT -> Box(
            modifier = modifier
        ) {
            ComposerSuggestionsRowContent(
                suggestions, welcomeParts, onSuggestionClick, uxStyle
            )
        }

        else -> Unit
    }
}

/**
 * Stacks every welcome block above the suggestion group, with 8dp between items. The column itself
 * always aligns to Start; the horizontalAlignment argument reaches only the suggestion buttons.
 */
@Composable
private fun ComposerSuggestionsContent(
    suggestions: List<ReplySuggestion>,
    welcomeParts: List<Part>,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    horizontalAlignment: Alignment.Horizontal,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Flattens the blocks of all parts, in part order. Each block is clipped to the theme
        // shape and drawn in textColor.
        welcomeParts.map { it.blocks }.flatten().forEach { block ->
            BlockView(modifier = Modifier.clip(IntercomTheme.shapes.c()), BlockRenderData(block, textColor))
        }
        // An empty suggestion list leaves only the welcome blocks.
        if (suggestions.isNotEmpty()) {
            ComposerSuggestions(Modifier, suggestions, onSuggestionClick, horizontalAlignment)
        }
    }
}

@Composable
private fun ComposerSuggestionsRowContent(
    suggestions: List<ReplySuggestion>,
    welcomeParts: List<Part>,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    uxStyle: ComposerSuggestions.UxStyle,
    modifier: Modifier = Modifier,
    textColor: Color = IntercomTheme.colors.primaryText,
) {
    // Exhaustive mapping: LEFT maps to Start and RIGHT maps to End.
    val horizontalAlignment = when (uxStyle.alignButtons) {
        ComposerSuggestions.UxStyle.AlignButtons.LEFT -> Alignment.Start
        ComposerSuggestions.UxStyle.AlignButtons.RIGHT -> Alignment.End
    }

    ComposerSuggestionsContent(
        suggestions,
        welcomeParts,
        onSuggestionClick,
        horizontalAlignment,
        textColor,
        modifier
    )
}

/**
 * Calls the content helper directly with Start alignment, so no container or padding is shown.
 */
@IntercomPreviews
@Composable
internal fun ComposerSuggestionsRowFlatStylePreview() {
    IntercomTheme {
        ComposerSuggestionsContent(
            previewSuggestions,
            previewWelcomeParts,
            {},
            Alignment.Start,
            IntercomTheme.colors.primaryText
        )
    }
}

/**
 * Renders the same content helper as the flat preview, so the bubble backdrop and blur do not
 * appear here.
 */
@IntercomPreviews
@Composable
internal fun ComposerSuggestionsRowBubbleStylePreview() {
    IntercomTheme {
        ComposerSuggestionsContent(
            previewSuggestions,
            previewWelcomeParts,
            {},
            Alignment.Start,
            IntercomTheme.colors.primaryText
        )
    }
}

/**
 * Four suggestions with string ids, for the previews.
 */
private val previewSuggestions = listOf(
    ReplySuggestion("1", "Production information"),
    ReplySuggestion("2", "Login assistance"),
    ReplySuggestion("3", "Updates"),
    ReplySuggestion("4", "Technical issue"),
)

/**
 * One part holding two PARAGRAPH blocks, standing in for a welcome message.
 */
private val previewWelcomeParts = listOf(
    Part.Builder()
        .withBlocks(
            listOf(
                Block.Builder()
                    .withText("Hi there, what you like to get help with?")
                    .withType("PARAGRAPH"),
                Block.Builder()
                    .withText("Alternatively, send a message and a member of the team will be with you")
                    .withType("PARAGRAPH"),
            )
        ).build()
)
