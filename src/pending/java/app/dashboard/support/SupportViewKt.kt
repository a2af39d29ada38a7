package app.dashboard.support

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.account.ui.MenuEntry
import app.account.ui.UrlItem
import app.common.extensions.openUrl
import app.help.HelpViewModel
import theme.footnote
import theme.listPadding
import theme.listSpacing
import dashboard.components.DashboardItemView
import dashboard.components.DashboardState
import dashboard.components.SectionHeaderView
import io.intercom.android.sdk.Intercom

@Composable
fun SupportView(
    viewState: HelpViewModel.ViewState,
    onClearCacheClicked: () -> Unit,
    navigateToMapboxAttribution: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read during composition and handed to the click lambdas, because openUrl runs outside
    // composable scope and cannot read LocalContext there.
    val context = LocalContext.current

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(Dp.listPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.listSpacing)
    ) {
        // Rows appear in the order they are declared in buildSupportItems.
        buildSupportItems(viewState, context, onClearCacheClicked, navigateToMapboxAttribution)
    }
}

/**
 * The opt-in is needed for stickyHeader, which keeps the section header pinned while the rows
 * below it scroll.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildSupportItems(
    viewState: HelpViewModel.ViewState,
    context: Context,
    onClearCacheClicked: () -> Unit,
    navigateToMapboxAttribution: () -> Unit
) {
    stickyHeader {
        SectionHeaderView(viewState.helpSectionHeader)
    }

    item {
        DashboardItemView(
            painter = i0.d_2.a(g0.b_2.a),
            entry = MenuEntry.Item(viewState.helpCentreItem),
            action = DashboardState.Empty,
            onClick = {
                if (!viewState.isRunningPreLaunchReport) {
                    // The help centre opens only when isRunningPreLaunchReport is false; otherwise
                    // the tap does nothing.
                    Intercom.client().present()
                }
            }
        )
    }

    // Link rows are shown only for items that carry a URL.
    (viewState.termsAndConditionsItem as? UrlItem)?.let {
        // `it` is the item already cast to UrlItem, so the click opens its url. If the property is
        // not a UrlItem, no row is emitted and the rows after it move up.
        item {
            DashboardItemView(
                painter = l0.l0_2.a(g0.c_2.c_3.a),
                entry = MenuEntry.Item(viewState.termsAndConditionsItem),
                action = DashboardState.Warning,
                onClick = {
                    openUrl(context, it.url)
                }
            )
        }
    }

    (viewState.privacyPolicyItem as? UrlItem)?.let {
        item {
            DashboardItemView(
                painter = l0.k0_2.a(g0.c_2.c_3.a),
                entry = MenuEntry.Item(viewState.privacyPolicyItem),
                action = DashboardState.Warning,
                onClick = {
                    openUrl(context, it.url)
                }
            )
        }
    }

    (viewState.appStoreItem as? UrlItem)?.let {
        item {
            DashboardItemView(
                painter = l0.e_2.a(g0.c_2.c_3.a),
                entry = MenuEntry.Item(viewState.appStoreItem),
                action = DashboardState.Warning,
                onClick = {
                    openUrl(context, it.url)
                }
            )
        }
    }

    // This row is always shown and navigates in-app instead of opening a URL.
    item {
        DashboardItemView(
            painter = l0.a0_2.a(g0.c_2.c_3.a),
            entry = MenuEntry.Item(viewState.mapboxAttributionItem),
            action = DashboardState.Success,
            onClick = navigateToMapboxAttribution
        )
    }

    item {
        DashboardItemView(
            painter = l0.C_2.a(g0.c_2.c_3.a),
            entry = MenuEntry.Item(viewState.clearCacheItem),
            action = DashboardState.Empty,
            onClick = onClearCacheClicked
        )
    }

   // The app version is always the last row, centred.
   item {
        Text(
            text = viewState.appVersion,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle.footnote,
        )
    }
}
