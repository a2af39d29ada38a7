/*
 * Renders one selectable row of a list as a rounded card with artwork on the left, text in the
 * middle and an optional trailing arrow. ListItem builds the card, its border and its click
 * handling, then hands the same ListItemContent to ListItemImage for the artwork and to
 * DescriptionView for the text. The isSelected flag in dataModelInfo is read in two places: it
 * blocks clicks on the row and it overlays a selected marker on the artwork.
 */
package ui.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.extensions.toMapStyleRes
import app.graphql3.CarStringResources
import app.model.ListItemContent
import theme.AppShapes
import theme.accent
import theme.accentStyle
import theme.bodyStyle
import theme.borderWidth
import theme.contentPadding
import theme.iconSize
import theme.listItemBackground
import theme.textPrimary
import theme.titleStyle
import app.ui.components.electroAnimatedImageWithSubIconView
import app.ui.components.electroImageWithSubIconView
import app.ui.components.electroRemoteAnimatedImageWithSubIconView as electroRemoteImage
import app.common.extensions.toAvatar
import app.common.extensions.toBadgeResId
import app.common.extensions.toMilestoneResId

/**
 * Stacks a one-line title, cut off with an ellipsis, above an optional subtitle and an optional
 * progress bar; when subtitle or progress is null, that element is left out rather than kept as an
 * empty slot.
 */
@Composable
private fun DescriptionView(viewState: ListItemContent, modifier: Modifier = Modifier) {
    // One value serves as the side inset, the bottom inset and the gap between children, so
    // changing it changes all three.
    val padding = 8.dp
    Column(
        modifier =
            modifier
                .padding(horizontal = padding)
                .padding(bottom = padding)
                .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = viewState.dataModelInfo.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.titleStyle.copy(color = Color.textPrimary),
        )
        // Subtitle
        viewState.dataModelInfo.subtitle?.let {
            // The subtitle keeps the body text size but takes its font family from the accent
            // style.
            Text(
                text = it,
                style = TextStyle.bodyStyle.copy(
                    color = Color.textPrimary,
                    fontFamily = TextStyle.accentStyle.fontFamily,
                ),
            )
        }
        // The indicator reads its value as a fraction of the track, so a progress of 0.5 fills
        // half the bar.
        viewState.dataModelInfo.progress?.let {
            // Converted once here so the progress lambda returns a plain Float on every read.
            val progress = it.toFloat()
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .height(12.dp)
                    .clip(AppShapes.rounded)
                    .fillMaxWidth(),
                trackColor = Color.accent.copy(alpha = 0.51f),
            )
        }
    }
}

/**
 * Shows one row and reports a click through onItemClicked, passing back the same dataModel it was
 * given.
 */
@Composable
fun ListItem(
    dataModel: ListItemContent,
    modifier: Modifier = Modifier,
    onItemClicked: (ListItemContent) -> Unit,
) {
    // A bordered item gets an accent stroke of Dp.borderWidth; otherwise the border is null and
    // the card draws none.
    val hasBorder = dataModel.dataModelInfo.isBordered
    val isSelected = dataModel.dataModelInfo.isSelected

    Card(
        modifier = modifier,
        shape = AppShapes.rounded,
        border = if (hasBorder) BorderStroke(Dp.borderWidth, SolidColor(Color.accent)) else null,
        content = {
            val clickable = remember(isSelected, onItemClicked, dataModel) {
                {
                    // A click on a row that is already selected does nothing, so the callback
                    // fires only for a row that is not yet selected. The lambda is remembered with
                    // isSelected, onItemClicked and dataModel as keys, so a change to any of them
                    // builds a new lambda instead of keeping old values.
                    if (!isSelected) {
                        onItemClicked(dataModel)
                    }
                }
            }
            Row(
                modifier = Modifier
                    .background(Color.listItemBackground)
                    .fillMaxWidth()
                    .clickable(onClick = clickable)
                    .padding(horizontal = Dp.contentPadding)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The artwork keeps its natural width plus 8 dp on each side, and takes no share
                // of the row's weighted space.
                ListItemImage(
                    dataModel,
                    Modifier.padding(horizontal = 8.dp, vertical = Dp.contentPadding),
                )
                // As the only weighted child of the row, the description takes all width left
                // after the artwork and the arrow.
                DescriptionView(dataModel, Modifier.weight(3f))
                if (dataModel.dataModelInfo.showIcon) {
                    Spacer(Modifier.height(4.dp))
                    // With a null contentDescription the arrow is treated as decoration only.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}

/**
 * Draws the artwork at a fixed size and chooses its source from the ListItemContent variant.
 */
@Composable
fun ListItemImage(
    viewState: ListItemContent,
    modifier: Modifier = Modifier,
) {
    val size = 84.dp
    val isSelected = viewState.dataModelInfo.isSelected
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        when (viewState) {
            is ListItemContent.Avatar -> {
                    // Avatars try three sources in order: a static badge, then an animated
                    // milestone image, then a remote avatar. If all three are null, no artwork is
                    // drawn, but the selected marker below can still appear.
                    val badgeResId = viewState.milestone.toBadgeResId()
                    if (badgeResId != null) {
                        electroImageWithSubIconView(
                            badgeResId,
                            size = size,
                            isSelected = isSelected,
                        )
                    } else {
                        val milestoneResId = viewState.milestone.toMilestoneResId
                        if (milestoneResId != null) {
                            electroAnimatedImageWithSubIconView(
                                milestoneResId,
                                size = size,
                                isSelected = isSelected,
                            )
                        } else {
                            val avatar = viewState.milestone.toAvatar()
                            if (avatar != null) {
                                electroRemoteImage(
                                    avatar,
                                    size = size,
                                    isSelected = isSelected,
                                )
                            }
                        }
                    }
            }

            is ListItemContent.MapboxStyle -> {
                // A map style item always shows the static image for its style, with no fallback.
                electroImageWithSubIconView(
                    viewState.selectableMapboxStyle.toMapStyleRes(),
                    size = size,
                    isSelected = isSelected,
                )
            }
        }
        // Drawn after the artwork so it sits on top. It is pinned to the bottom-right corner, then
        // moved 20 dp right and 24 dp down so it hangs past that corner.
        if (isSelected) {
            Image(
                painter = painterResource(id = CarStringResources.selectedIndicator),
                contentDescription = null,
                modifier =
                Modifier
                    .size(Dp.iconSize)
                    .align(Alignment.BottomEnd)
                    .offset(x = 20.dp, y = 24.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
