/*
 * Renders a dashboard item that lets the user switch between accounts through a dropdown menu. The
 * outer composable owns the menu's open flag and passes it down; the picker only draws it and
 * reports taps through callbacks. The picker appears only when the dashboard state is loaded and
 * its item is an account switcher. Each account's label comes from its entity domain.
 */
package dashboard.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.account.ui.DashboardState
import app.account.ui.MenuItemBase
import app.model.Account
import app.model.EntityDomain
import app.resources2.ResourceIds
import theme.body
import theme.primaryText
import theme.secondaryText

@Composable
fun DashboardAccountSwitcherView(
    state: DashboardState,
    modifier: Modifier = Modifier,
    onAccountSelected: (String) -> Unit,
) {
    // The menu's open flag is remembered across recompositions. Only three actions write it:
    // tapping the item opens the menu, while picking an account or dismissing the menu closes it.
    var expanded by remember { mutableStateOf(false) }

    DashboardItemView(
        iconVector = Icons.Default.AccountCircle,
        state = state,
        actionType = ContentAction.Content {
            (state as? DashboardState.Loaded)?.let { loaded ->
                val account = loaded.item as? MenuItemBase.AccountSwitcher ?: return@let

                // A selection first closes the menu, then forwards the account id, so the menu is
                // already shut when the caller reacts to the new account.
                AccountPicker(
                    accountSwitcher = account,
                    expanded = expanded,
                    onAccountSelected = { id ->
                        expanded = false
                        onAccountSelected(id)
                    },
                    modifier = Modifier,
                    onExpand = { expanded = false },
                )
            }
        },
        // Tapping the item opens the account menu
        onClick = { expanded = true },
        modifier = modifier,
    )
}

@Composable
private fun AccountPicker(
    accountSwitcher: MenuItemBase.AccountSwitcher,
    expanded: Boolean,
    onAccountSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    onExpand: () -> Unit,
) {
    // The value is null when no account matches the selected id or the list is empty, and the text
    // then falls back to the placeholder in the secondary color. If several accounts share that
    // id, the first match wins.
    val selected = accountSwitcher.accounts.firstOrNull {
        it.id == accountSwitcher.selectedAccountId
    }
    val selectedTitle = selected?.title()

    // MAIN DROP DOWN PICKER
    Box(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrow animates between 0 and 180 degrees over 300 ms, so it points up while the
            // menu is open and back down once it closes.
            val rotation by animateFloatAsState(
                targetValue = if (expanded) 180f else 0f,
                animationSpec = tween(300)
            )

            Text(
                text = selectedTitle ?: stringResource(ResourceIds.account_picker_placeholder),
                color = if (selectedTitle != null) {
                    Color.primaryText
                } else {
                    Color.secondaryText
                },
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.body,
            )

            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                tint = Color.primaryText,
            )
        }

        // Dismissing the menu, such as by tapping outside it, calls onExpand, which sets the
        // caller's open flag to false.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                onExpand()
            }
        ) {
            // All accounts are listed in list order, including the one already selected.
            accountSwitcher.accounts.forEach { account ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = account.title(),
                            color = Color.primaryText,
                            style = TextStyle.body,
                        )
                    },
                    onClick = {
                        onAccountSelected(account.id)
                    }
                )
            }
        }
    }
}

@Composable
fun Account.title(): String {
    // Every OEU account shows the same localized title, while FLEETS accounts show their own
    // entityName, so this function must run in composition to read the string resource.
    return when (entityDomain) {
        EntityDomain.OEU -> {
            stringResource(ResourceIds.oeu_account_title)
        }
        EntityDomain.FLEETS -> {
            entityName
        }
    }
}
