/*
 * Renders the dashboard's profile card, which shows either a signed-in summary or a sign-in prompt
 * depending on MenuState. DashboardProfileItem draws a shared background and crossfades between
 * AuthorisedView and NotAuthorisedView. AuthorisedView redacts its contents until a profile card
 * is present and delegates the avatar to AvatarIcon, which picks one of three renderers. There are
 * three tap paths: the whole card calls onManageAccountTapped (authorised only), the avatar calls
 * its own callback, and the sign-in button calls onSignInTapped.
 */
package dashboard.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.ui.MenuState
import app.account.ui.ProfileCardState
import app.auth2.AvatarType
import app.avatar2.ElectroAnimationView
import app.torsavik.RedactableText
import app.common.extensions.toAvatar
import app.common.extensions.toBadgeResId
import app.common.extensions.toMilestoneResId
import com.alratec.electricjuice.R
import app.spark.buttons.SPCTA
import theme.SparkShapes
import theme.bodySmall
import theme.headingLarge
import theme.headingSmall
import theme.iconSize
import theme.spacingLarge
import theme.spacingMedium
import theme.textPrimary
import app.ui.components.ElectroRemoteAnimatedImageWithSubIconView
import app.ui.components.featureInfoItem
import app.ui.redactable.RedactableView

@Composable
fun DashboardProfileItem(
    state: MenuState,
    onAvatarTapped: () -> Unit,
    onSignInTapped: () -> Unit,
    onManageAccountTapped: () -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // The Surface is enabled only for Authorised, so in the NotAuthorised state the card itself
    // ignores taps and onManageAccountTapped is never called.
    Surface(
        onClick = onManageAccountTapped,
        modifier = modifier
            .fillMaxWidth(),
        enabled = state is MenuState.Authorised,
        shape = SparkShapes.card,
    ) {
        val shape = SparkShapes.card
        // Clipping the Box to the card shape keeps the background and any size animation inside
        // the rounded corners. animateContentSize smooths height changes when the crossfaded
        // content swaps.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .animateContentSize(),
        ) {
            // matchParentSize sizes the image to the Box without taking part in measurement, so
            // the card's height comes from the crossfaded content. FillBounds stretches the image
            // and ignores its aspect ratio.
            Image(
                painter = painterResource(R.drawable.dashboard_profile_background),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(shape),
                contentScale = ContentScale.FillBounds,
            )
            // The lambda's state parameter shadows the outer one, so the outgoing and incoming
            // views each render the value Crossfade captured for them during the fade.
            Crossfade(targetState = state) { state ->
                when (state) {
                    is MenuState.Authorised -> AuthorisedView(
                        w = state.accountVariant.profileCard,
                        x = onAvatarTapped
                    )

                    is MenuState.NotAuthorised -> NotAuthorisedView(
                        state = state,
                        onSignInTapped = onSignInTapped,
                    )

                }
            }
        }
    }
}

@Composable
private fun AuthorisedView(
    w: ProfileCardState?,
    x: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A missing profile card renders the redacted loading skeleton.
    val isLoading = w == null
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dp.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RedactableView(
            redacted = isLoading,
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .size(100.dp),
        ) {
            // While loading, CONSTANTINE gives the redacted skeleton a placeholder avatar. The
            // modifier `it` comes from RedactableView and must be passed on for the circle clip
            // and 100dp size to apply.
            AvatarIcon(
                milestone = w?.milestone ?: AvatarType.CONSTANTINE,
                onAvatarTapped = x,
                modifier = it
            )
        }
        // Takes 80% of the width the Row offers, leaving space for the trailing chevron.
        Column(modifier = Modifier.fillMaxWidth(0.8f)) {
            // Strings of spaces give the redacted text lines some width while loading; the header
            // placeholder has eleven spaces and the title placeholder five, so the skeleton lines
            // differ in length.
            val header = w?.header ?: "           "
            RedactableText(header, style = TextStyle.headingSmall, contentColor = Color.textPrimary, redact = isLoading)
            val accountTitle = w?.accountTitle ?: "     "
            RedactableText(
                accountTitle, style = TextStyle.bodySmall,
                contentColor = Color.textPrimary,
                redact = isLoading
            )
        }

        // The chevron is redacted too, so the loading state shows no navigation hint.
        RedactableView(
            redacted = isLoading,
            modifier = Modifier.size(Dp.iconSize),
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = it,
            )
        }
    }
}

/**
 * Tries three sources in order and renders only the first that yields a non-null value: a static
 * badge image, then a milestone animation, then a remote avatar. If all three are null, nothing is
 * drawn and there is no tap target. Every branch adds the "avatar_icon" test tag and the tap
 * handler. Only the badge branch fills its bounds and crops.
 */
@Composable
fun AvatarIcon(
    milestone: AvatarType,
    onAvatarTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val badgeResId = milestone.toBadgeResId()
    if (badgeResId != null) {
        Image(
            painter = painterResource(badgeResId),
            contentDescription = null,
            modifier = modifier.testTag("avatar_icon").fillMaxSize().clickable { onAvatarTapped() },
            contentScale = ContentScale.Crop,
        )
    } else {
        val milestoneResId = milestone.toMilestoneResId
        if (milestoneResId != null) {
            ElectroAnimationView(
                animation = milestoneResId,
                modifier = modifier.testTag("avatar_icon").clickable { onAvatarTapped() },

                )

        } else {
            val avatar = milestone.toAvatar()
            if (avatar != null) {
                ElectroRemoteAnimatedImageWithSubIconView(avatar,
                    modifier = modifier.testTag("avatar_icon").clickable { onAvatarTapped() })

            }

        }
    }
}

@Composable
private fun NotAuthorisedView(
    state: MenuState.NotAuthorised,
    onSignInTapped: () -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // The padding is 16dp on every side, with 24dp between the title, the info list and the
    // button.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)

    ) {
        // `with` brings the sign-in card's title, infoItems and actionLabel into scope.
        with(state.signInCard){
            Text(
                text = title,
                style = TextStyle.headingLarge,
                color = Color.textPrimary,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // An empty infoItems list still leaves this inner Column in place, so the 24dp
                // gaps on both sides of it remain.
                infoItems.forEach { item ->

                    featureInfoItem(
                        content = item.description,
                        title = item.title
                    )

                }


            }

            // This button is the only tap target in the not-authorised state, because the
            // surrounding Surface is disabled.
            SPCTA(
                title = actionLabel,
                onClick = onSignInTapped,

                )
        }



    }
}
