/*
 * Renders the EvdeTro card on the dashboard: DashboardContentfulItem provides the container and
 * click handling, and the inner content depends on the DashboardState subtype. Loaded and Loading
 * both go through drawEmptyItemView with the car icon. Loading uses padded blank texts and the
 * loading flag. Menu goes through SuccessContent. Titles and subtitles are model fields turned
 * into resource ids by ResourceIdMapper before stringResource resolves them.
 */
package dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dashboard.ResourceIdMapper
import dashboard.model.DashboardState
import app.account.ui.MenuItemBase
import graphics.ActivateElectrocardBody
import palette.Color2
import app.graphql3.CarStringResources
import scope.ButtonScope
import theme.ThemeColors
import theme.ThemeTypography
import typography.TypographyStyle
import units.Dimens

@Composable
fun DashboardEvdeTroView(
    state: DashboardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Only Loading counts as empty; a Loaded state with a null item or a non-EvdeTro menu item is
    // still treated as non-empty, yet draws nothing.
    val isEmpty = state is DashboardState.Loading

    // The trailing lambda runs with the container's scope as receiver, which the Menu branch
    // passes on as this.
    DashboardContentfulItem(
        contentState = DashboardContentType.EvdeTro,
        isEmpty = isEmpty,
        modifier = modifier,
        onClick = onClick,
    ) {
        when (state) {
            is DashboardState.Loaded -> {
                state.item?.let { item ->
                    drawEmptyItemView(
                        startIcon = CarStringResources.carIcon,
                        title = stringResource(ResourceIdMapper.toResId(item.title)),
                        subtitle = stringResource(ResourceIdMapper.toResId(item.subtitle)),
                    )
                }
            }

            is DashboardState.Loading -> {
                // Blank placeholder texts while the real content is loading
                drawEmptyItemView(
                    startIcon = CarStringResources.carIcon,
                    title = "                         ",
                    subtitle = "            ",
                    showLoading = true,
                )
            }

            is DashboardState.Menu -> {
                // The safe cast reads the title from the EvdeTro subtype, so other menu items
                // yield null here.
                val menuItem = state.item as? MenuItemBase.EvdeTro
                menuItem?.let {
                    SuccessContent(
                        content = this,
                        title = stringResource(ResourceIdMapper.toResId(menuItem.title)),
                    )
                }
            }
        }
    }
}

/**
 * SuccessContent is not an extension of ButtonScope, so it takes the scope as a parameter to reach
 * its weight modifier.
 */
@Composable
private fun SuccessContent(content: ButtonScope, title: String) {
    // A null contentDescription marks the image as decorative for accessibility services.
    Image(
        painter = painterResource(CarStringResources.carImage),
        contentDescription = null,
        modifier = Modifier.size(Dimens.dp(50)),
        contentScale = ActivateElectrocardBody.contentScale,
    )

    // The title gets weight 1f through the scope, while the image stays fixed at 50 dp.
    Text(
        text = title,
        modifier = content.weight(Modifier, weight = 1f),
        color = ThemeColors.colorOf(Color2.text),
        style = ThemeTypography.styleOf(TypographyStyle.body),
    )
}
