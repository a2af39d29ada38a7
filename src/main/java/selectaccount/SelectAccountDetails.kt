/*
 * Shows each account as a full-width toggle row, with a home icon beside two lines of text. The
 * composable holds no selection of its own, so how many rows show as checked depends only on the
 * selected flags the caller sends.
 */
package selectaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.SelectAccountViewState
import app.spark.buttons.SPToggleButton
import theme.bodyStyle
import theme.contentColor
import theme.contentPadding
import theme.iconSize
import theme.itemSpacing
import theme.titleStyle

/**
 * The Kraken accounts to choose from, one toggle row each: the address over the account number.
 * A tap reports the account's id; the row shows as selected once the state says so.
 */
@Composable
internal fun SelectAccountDetails(
  viewStates: List<SelectAccountViewState>,
  onAccountSelected: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier.padding(Dp.contentPadding), verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
    // Rows are composed eagerly in list order; an empty list renders only the padded column.
    viewStates.forEach { account ->
      SPToggleButton(checked = account.selected, onClick = { onAccountSelected(account.accountId) }, modifier = Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(Dp.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
          // The icon's content description is null, so accessibility services announce only the
          // address and account number texts.
          Icon(Icons.Filled.Home, null, Modifier.size(Dp.iconSize), Color.contentColor)
          // A fixed 4 dp gap keeps the address and account number closer together than the spacing
          // between the icon and the text.
          Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Both lines share the content colour; only the title and body styles rank the address
            // above the number.
            Text(account.address, color = Color.contentColor, style = TextStyle.titleStyle)
            Text(account.accountNumber, color = Color.contentColor, style = TextStyle.bodyStyle)
          }
        }
      }
    }
  }
}
