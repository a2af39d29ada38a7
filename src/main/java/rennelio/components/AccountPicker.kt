/*
 * Shows a bottom sheet that the user cannot dismiss, in which they pick one account and confirm
 * it. AccountPickerModalBottomSheet hosts AccountPicker. AccountPicker holds the chosen account id
 * in local state and draws one AccountPickerItem for each option. A tap on an item writes that
 * item's id into the picker's state. That state then sets each item's border and whether the
 * button is enabled. Pressing the button hands the id to onContinue. The optional toggle keeps its
 * own checked state and only forwards changes to its caller.
 */
package rennelio.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.accounts.accountTitle
import app.common.extensions.operatorTypeResId
import app.model.Account
import app.resources.R
import theme.AppShapes
import theme.body
import theme.borderWidth
import theme.cardBackground
import theme.contentPadding
import theme.heading
import theme.label
import theme.selectedBorder
import theme.sheetBackground
import theme.spacingMedium
import theme.spacingSmall
import theme.textPrimary
import app.ui.components.PrimaryButton
import app.ui.components.ElectroImageView
import app.ui.components.ElectroModalBottomSheet
import app.ui.controls.AppSwitch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Shows one account as a card with its operator image and title. The item holds no state: the
 * caller decides whether it is selected. When selected, the border is Dp.borderWidth wide in the
 * selectedBorder colour; otherwise it is zero-width and transparent.
 */
@Composable
fun AccountPickerItem(
    account: Account,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelected: (Account) -> Unit
) {
    Card(
        modifier = modifier,
        shape = AppShapes.card,
        colors = CardDefaults.cardColors(containerColor = Color.cardBackground),
        border = BorderStroke(
            width = if (selected) Dp.borderWidth else 0.dp,
            brush = SolidColor(if (selected) Color.selectedBorder else Color.Transparent)
        )
    ) {
        // clickable comes before padding, so the padded edge of the row also reacts to taps, and
        // each tap passes this account to onSelected.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelected(account) }
                .padding(Dp.contentPadding)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Dp.spacingSmall, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image resource comes from the account's entityDomain through operatorTypeResId.
            ElectroImageView(
                account.entityDomain.operatorTypeResId(),
                size = 84.dp
            )
            // weight(1f) gives the title the width left after the 84dp image, and it is cut to one
            // line with an ellipsis.
            Text(
                text = account.accountTitle(),
                modifier = Modifier.weight(1f).fillMaxHeight(),
                color = Color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.label
            )
        }
    }
}

@Composable
fun AccountPickerDisableNextTimeToggle(
    modifier: Modifier = Modifier,
    disableNextTimeToggled: (Boolean) -> Unit
) {
    // Starts unchecked each time the toggle enters composition; the caller has no way to preset
    // it.
    var checked by remember { mutableStateOf(false) }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.account_picker_disable_next_time),
            color = Color.textPrimary,
            style = TextStyle.body
        )
        // Local state is updated before the callback, so the switch shows the new value even if
        // the caller ignores it.
        AppSwitch(
            checked = checked,
            onCheckedChange = {
                checked = it
                disableNextTimeToggled(it)
            }
        )
    }
}

@Composable
fun AccountPicker(
    initialSelectedAccount: String?,
    title: String,
    description: String,
    buttonTitle: String,
    options: ImmutableList<Account>,
    modifier: Modifier = Modifier,
    disableNextTimeToggleVisible: Boolean = false,
    onDisableNextTimeToggled: ((Boolean) -> Unit)? = null,
    onContinue: (String) -> Unit
) {
    // remember has no key, so initialSelectedAccount is read only on first composition and later
    // changes to it are ignored. Null means nothing is selected.
    var selectedAccount by remember { mutableStateOf(initialSelectedAccount) }
    Column(
        modifier = modifier.fillMaxSize().padding(Dp.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title,
            color = Color.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyle.heading
        )
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                description,
                color = Color.textPrimary,
                textAlign = TextAlign.Start,
                style = TextStyle.body
            )
            // An item counts as selected when its id equals selectedAccount, so options that share
            // an id are highlighted together.
            options.forEach {
                AccountPickerItem(
                    account = it,
                    selected = selectedAccount == it.id,
                    onSelected = { selectedAccount = it.id }
                )
            }
            // The toggle appears only when the flag is true and a callback is given; a true flag
            // with a null callback shows nothing.
            if (disableNextTimeToggleVisible && onDisableNextTimeToggled != null) {
                AccountPickerDisableNextTimeToggle(disableNextTimeToggled = onDisableNextTimeToggled)
            }
        }
        // The weighted spacer takes the leftover height, which pushes the button to the bottom
        // when the content above is short.
        Spacer(modifier = Modifier.weight(1f))
        // Enabled once any id is held, even one that matches no option; the let in onClick checks
        // for null again before calling onContinue.
        PrimaryButton(
            text = buttonTitle,
            modifier = Modifier.testTag("Account Picker Continue Button"),
            enabled = selectedAccount != null,
            onClick = { selectedAccount?.let { onContinue(it) } }
        )
    }
}

/**
 * The sheet never hides itself: it goes away only when the caller passes visible = false, for
 * example from onSelect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountPickerModalBottomSheet(
    visible: Boolean,
    accountPickerOptions: ImmutableList<Account>,
    onSelect: (String) -> Unit
) {
    // Every sheet state change is rejected, so the user cannot drag the sheet away.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    if (visible) {
        // Dismiss requests do nothing, and back press is turned off, so a tap outside or Back
        // leaves the sheet open.
        ElectroModalBottomSheet(
            onDismissRequest = { /* no-op */ },
            sheetState = sheetState,
            containerColor = Color.sheetBackground,
            properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = false)
        ) {
            val title = stringResource(R.string.account_picker_title)
            val description = stringResource(R.string.account_picker_description)
            val buttonTitle = stringResource(R.string.account_picker_button)
            // The picker starts with nothing selected, so the button stays disabled until an
            // account is tapped; the toggle stays hidden because its defaults are left unchanged.
            AccountPicker(
                initialSelectedAccount = null,
                title = title,
                description = description,
                buttonTitle = buttonTitle,
                options = accountPickerOptions.toImmutableList(),
                onContinue = { selection -> onSelect(selection) }
            )
        }
    }
}
