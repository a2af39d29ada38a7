/*
 * Shows a list of feature cards under an information capsule, and plays a one-shot zap animation
 * over the list when a feature is switched on. DorbeLorList draws InformationDialog and then one
 * DorbeLorCard per feature view state. Each card layers CardContent under a progress spinner that
 * appears while that feature is loading. Toggle events go from a card's switch or opt-in button up
 * to DorbeLorList, which sets its local animation flag before passing the item on to
 * onToggleFeature. The animation's end callback clears that flag again.
 */
package app.dorbelor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.alert.AlertColor
import app.avatar2.Avatar
import app.avatar2.electroAnimationContent
import app.solveren.DorbeLorInteractor.DorbeLorFeature
import app.solveren.DorbeLorFeatureItemViewState
import app.solveren.DorbeLorViewModel2
import app.R
import app.slider.SurfaceVariant
import app.slider.spAlertCapsule
import app.slider.spCard
import app.slider.spSwitch
import app.spark.buttons.spCtaTitle
import theme.CornerShapes
import theme.badgeText
import theme.bodyText
import theme.cardContentSpacing
import theme.cardRowSpacing
import theme.cardTitle
import theme.checkIconSize
import theme.contentPadding
import theme.featureIconSize
import theme.highlightSurface
import theme.listSpacing
import theme.primaryContent

/**
 * Entry composable. It only renders the view state and reports toggles; any change to a feature's
 * enabled or loading state has to come back through a new viewState.
 */
@Composable
fun DorbeLorList(
    viewState: DorbeLorViewModel2.ViewState,
    onToggleFeature: (DorbeLorFeatureItemViewState) -> Unit,
    modifier: Modifier = Modifier
) {
    // True while the zap overlay is shown. It lives in remember, so it resets to false if this
    // composable leaves the composition.
    val toggleState = remember { mutableStateOf(false) }
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(Dp.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dp.listSpacing)
        ) {
            InformationDialog(
                viewState.informationMessage,
                modifier = Modifier.fillMaxWidth()
            )
            // The lambda parameter shadows the outer viewState, so inside this block it means one
            // feature item, not the whole screen state.
            viewState.featureViewStates.forEach { viewState ->
                DorbeLorCard(
                    feature = viewState,
                    onToggle = {
                        // Play the zap animation only when a feature is being switched on
                        toggleState.value = !it.isEnabled
                        onToggleFeature(it)
                    }
                )
            }
        }
        // Declared after the Column inside the Box, so the overlay draws on top of the list. It
        // slides in from one full height above and slides out by one full height downward.
        AnimatedVisibility(
            visible = toggleState.value,
            modifier = Modifier.align(Alignment.Center),
            enter = slideInVertically(initialOffsetY = { -it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            // Plays a single iteration, then hides itself by clearing the flag. Nothing else sets
            // the flag back to false, except a later switch-off.
            electroAnimationContent(
                Avatar.ExperimentalZap,
                alignment = Alignment.Center,
                iterations = 1,
                onAnimationEnd = {
                    toggleState.value = false
                }
            )
        }
    }
}

/**
 * The spinner fills the same bounds as the content through matchParentSize and fades with
 * feature.isLoading, while the content stays composed underneath it.
 */
@Composable
private fun DorbeLorCard(
    feature: DorbeLorFeatureItemViewState,
    onToggle: (DorbeLorFeatureItemViewState) -> Unit,
    modifier: Modifier = Modifier
) {
    spCard(modifier = modifier, variant = SurfaceVariant.TWO) {
        Box(contentAlignment = Alignment.CenterStart) {
            CardContent(feature = feature, onToggle = onToggle)
            AnimatedVisibility(
                visible = feature.isLoading,
                modifier = Modifier.matchParentSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Lays out a header row with icon, title and control, then an optional badge and the subtitle, all
 * stacked with cardContentSpacing.
 */
@Composable
private fun CardContent(
    feature: DorbeLorFeatureItemViewState,
    onToggle: (DorbeLorFeatureItemViewState) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier.fillMaxWidth().padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.cardContentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dp.cardRowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This when is used as a value and has no else branch, so it compiles only while these
            // four cases cover every DorbeLorFeature.
            val icon = when (feature.feature) {
                DorbeLorFeature.RFID_PREVIEW -> R.drawable.ic_rfid_preview
                DorbeLorFeature.IN_APP_CHARGING -> R.drawable.ic_in_app_charging
                DorbeLorFeature.PLUG_AND_CHARGE -> R.drawable.ic_plug_and_charge
                DorbeLorFeature.MAP_STYLE -> R.drawable.ic_map_style
            }
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(Dp.featureIconSize),
                colorFilter = ColorFilter.tint(Color.primaryContent)
            )
            // weight(1F) gives the title all leftover width, which pushes the control to the row's
            // end.
            Text(
                text = feature.title,
                Modifier.weight(1F),
                color = Color.primaryContent,
                style = TextStyle.cardTitle
            )
            // Configurable features show an opt-in button until they are enabled, and then only a
            // check mark, so they cannot be turned off here. Other features get a switch that
            // toggles both ways.
            if (feature.isConfigurable) {
                if (feature.isEnabled) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(Dp.checkIconSize),
                        tint = Color.primaryContent
                    )
                } else {
                    spCtaTitle(
                        text = feature.optInText,
                        onClick = { onToggle.invoke(feature) }
                    )
                }
            } else {
                // The new checked value from the switch is ignored. The unchanged item is
                // forwarded, and the caller decides the result.
                spSwitch(checked = feature.isEnabled, onCheckedChange = {
                    onToggle.invoke(feature)
                })
            }
        }
        // The badge shows only for the same case that shows the check mark: a configurable,
        // enabled feature.
        if (feature.isConfigurable && feature.isEnabled) {
            Surface(shape = CornerShapes.medium, color = Color.highlightSurface) {
                Text(
                    text = feature.enabledVisibilityMessage,
                    modifier = Modifier.padding(Dp.contentPadding),
                    style = TextStyle.badgeText
                )
            }
        }
        // The subtitle is always shown, whatever the feature's state.
        Surface(shape = CornerShapes.medium) {
            Text(
                text = feature.subtitle,
                textAlign = TextAlign.Start,
                style = TextStyle.bodyText
            )
        }
    }
}

/**
 * Despite its name, this renders an inline info-colored alert capsule in the list flow, not a
 * dialog. It is composed whatever the message content is.
 */
@Composable
private fun InformationDialog(
    message: String,
    modifier: Modifier = Modifier
) {
    spAlertCapsule(
        icon = Icons.Outlined.Info,
        text = message,
        color = AlertColor.info,
        modifier = modifier
    )
}
