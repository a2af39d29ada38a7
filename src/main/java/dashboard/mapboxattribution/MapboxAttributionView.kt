/*
 * Lists the map attribution entries as four clickable dashboard rows: three credit rows and one
 * row that links to improving the map. Each row wraps an item from MapViewModel.ViewState in the
 * account DashboardState.Item and uses the same warning state. Tapping a row opens that item's url
 * through the Android context.
 */
package dashboard.mapboxattribution

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.common.extensions.openUrl
import app.account.ui.DashboardState as AccountDashboardState
import theme.listContentPadding
import theme.listItemSpacing
import app.screen.paddingValuesOf
import dashboard.components.DashboardItemView
import dashboard.components.DashboardState as ItemState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Edit
import map.MapViewModel

@Composable
fun MapboxAttributionView(
  viewState: MapViewModel.ViewState,
  modifier: Modifier = Modifier
) {
  // The context is read during composition because the click lambdas run later, where LocalContext
  // cannot be read.
  val context = LocalContext.current
  // Shared theme values set the padding and spacing, and each row is a separate lazy item.
  LazyColumn(
    modifier = modifier,
    contentPadding = paddingValuesOf(Dp.listContentPadding),
    verticalArrangement = Arrangement.spacedBy(Dp.listItemSpacing)
  ) {
    // Each row reads its item twice, once for display and once on click to get the url to open.
    item {
      DashboardItemView.view(
        icon = Icons.Filled.Info,
        dashboardState = AccountDashboardState.Item(viewState.mapboxItem),
        warning = ItemState.Warning,
        onClick = { context.openUrl(viewState.mapboxItem.url) }
      )
    }
    item {
      DashboardItemView.view(
        icon = Icons.Filled.Info,
        dashboardState = AccountDashboardState.Item(viewState.openStreetMapItem),
        warning = ItemState.Warning,
        onClick = { context.openUrl(viewState.openStreetMapItem.url) }
      )
    }
    item {
      DashboardItemView.view(
        icon = Icons.Filled.Info,
        dashboardState = AccountDashboardState.Item(viewState.maxarItem),
        warning = ItemState.Warning,
        onClick = { context.openUrl(viewState.maxarItem.url) }
      )
    }
    // This last row takes the edit icon rather than the info icon of the others.
    item {
      DashboardItemView.view(
        icon = Icons.Filled.Edit,
        dashboardState = AccountDashboardState.Item(viewState.improveMapboxItem),
        warning = ItemState.Warning,
        onClick = { context.openUrl(viewState.improveMapboxItem.url) }
      )
    }
  }
}
