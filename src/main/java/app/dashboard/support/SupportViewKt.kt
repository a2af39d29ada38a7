/*
 * Builds the support screen as a scrolling list with a pinned section header, a help row, up to
 * three link rows, a map attribution row, a clear-cache row and a centred version line.
 * SupportView reads the Android Context and passes it, with the view state and two callbacks, to
 * buildSupportItems, which adds the rows in a fixed order. A click opens a URL, presents
 * Intercom's messenger or calls one of the caller's callbacks. The view keeps no state of its own.
 */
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
import dashboard.components.ContentAction as DashboardState
import dashboard.components.DashboardSectionHeader as SectionHeaderView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.DeleteSweep
import io.intercom.android.sdk.Intercom

@Composable
fun SupportView(
    viewState: HelpViewModel.ViewState,
    onClearCacheClicked: () -> Unit,
    navigateToMapboxAttribution: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Context is read here during composition because the LazyColumn content lambda is not
    // composable and cannot read LocalContext; the link rows' click handlers need it to open URLs.
    val context = LocalContext.current

    // Padding around the list and the gap between rows both come from the theme's Dp extensions.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(Dp.listPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.listSpacing)
    ) {
        buildSupportItems(viewState, context, onClearCacheClicked, navigateToMapboxAttribution)
    }
}

/**
 * The opt-in is required by stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildSupportItems(
    viewState: HelpViewModel.ViewState,
    context: Context,
    onClearCacheClicked: () -> Unit,
    navigateToMapboxAttribution: () -> Unit
) {
    // The header stays pinned at the top while the rows below it scroll.
    stickyHeader {
        SectionHeaderView(viewState.helpSectionHeader)
    }

    // The help row is always added, but its click does nothing while isRunningPreLaunchReport is
    // true.
    item {
        DashboardItemView(
            iconVector = Icons.AutoMirrored.Filled.HelpOutline,
            state = MenuEntry.Item(viewState.helpCentreItem),
            actionType = DashboardState.Empty,
            onClick = {
                if (!viewState.isRunningPreLaunchReport) {
                    // Intercom's messenger is presented only on a normal run, never during a
                    // pre-launch report.
                    Intercom.client().present()
                }
            }
        )
    }

    // Link rows are shown only for items that carry a URL.
    (viewState.termsAndConditionsItem as? UrlItem)?.let {
        // Here `it` is the item cast to UrlItem and supplies the URL opened on click, while the
        // row's label wraps the same view-state property in MenuEntry.Item.
        item {
            DashboardItemView(
                iconVector = Icons.Filled.Description,
                state = MenuEntry.Item(viewState.termsAndConditionsItem),
                actionType = DashboardState.Warning,
                onClick = {
                    context.openUrl(it.url)
                }
            )
        }
    }

    (viewState.privacyPolicyItem as? UrlItem)?.let {
        // This row follows the same pattern as the terms row, for the privacy policy item.
        item {
            DashboardItemView(
                iconVector = Icons.Filled.PrivacyTip,
                state = MenuEntry.Item(viewState.privacyPolicyItem),
                actionType = DashboardState.Warning,
                onClick = {
                    context.openUrl(it.url)
                }
            )
        }
    }

    (viewState.appStoreItem as? UrlItem)?.let {
        // This row follows the same pattern again, for the app store item.
        item {
            DashboardItemView(
                iconVector = Icons.Filled.SystemUpdate,
                state = MenuEntry.Item(viewState.appStoreItem),
                actionType = DashboardState.Warning,
                onClick = {
                    context.openUrl(it.url)
                }
            )
        }
    }

    // This row is always shown, and its click is handed straight to the caller's navigation
    // callback.
    item {
        DashboardItemView(
            iconVector = Icons.Filled.Map,
            state = MenuEntry.Item(viewState.mapboxAttributionItem),
            actionType = DashboardState.Success,
            onClick = navigateToMapboxAttribution
        )
    }

    // The screen clears nothing itself; it only forwards the click to onClearCacheClicked.
    item {
        DashboardItemView(
            iconVector = Icons.Filled.DeleteSweep,
            state = MenuEntry.Item(viewState.clearCacheItem),
            actionType = DashboardState.Empty,
            onClick = onClearCacheClicked
        )
    }

   // The app version is the last item, centred across the full width in footnote style.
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
