package dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Science
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.account.ui.AccountVariant
import app.account.ui.SettingsItem
import app.account.ui.SettingsPickerState
import app.account.ui.SettingsState
import app.account.ui.SettingsViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.units.UnitSystem
import dashboard.components.ContentAction
import dashboard.components.DashboardItemView
import theme.bodyStyle
import theme.itemSpacing
import theme.screenPadding
import theme.titleStyle

/**
 * The screen the dashboard's settings row opens, titled as the row, over [SettingsViewModel]: the distance unit
 * picker (the unit the distance formatting reads), the notification and privacy rows with the actions the
 * dashboard graph gives them, and for a personal account the experimental lab's row.
 */
@Composable
internal fun SettingsDestination(
    viewModel: SettingsViewModel,
    navigateBack: () -> Unit,
    navigateToPrivacySettings: () -> Unit,
    onOpenNotificationSettings: () -> Unit,
    navigateToDorbeLor: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    val viewState = viewModel.stateFlow.collectAsState(viewModel.currentState).value
    val settings = viewState.state
    JuicyScreenScaffold(
        screenState = CommonViewState.Loading,
        toolbarState = CommonToolbarViewState(title = viewState.title),
        onToolbarLeadingClick = navigateBack,
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(Dp.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        ) {
            (settings.distanceUnitItem as? SettingsItem.DistanceUnitItem)?.let {
                DistanceUnitPicker(it.pickerState, viewModel::setMeasurementUnit)
            }
            DashboardItemView(
                Icons.Filled.Notifications,
                stringResource(settings.notificationPreferencesItem.title.toResId()),
                ContentAction.Success,
                onOpenNotificationSettings,
            )
            DashboardItemView(
                Icons.Filled.Lock,
                stringResource(settings.privacyPreferencesItem.title.toResId()),
                ContentAction.Success,
                navigateToPrivacySettings,
            )
            ((settings as? SettingsState.Authorised)?.accountVariant as? AccountVariant.Personal)?.let {
                DashboardItemView(Icons.Filled.Science, stringResource(it.dorbeLorItem.title.toResId()), ContentAction.Success, navigateToDorbeLor)
            }
            Text(viewState.appVersion, style = TextStyle.bodyStyle)
        }
    }
}

@Composable
private fun DistanceUnitPicker(picker: SettingsPickerState, onSelect: (UnitSystem) -> Unit) {
    Column {
        Text(picker.label, style = TextStyle.titleStyle)
        picker.options.forEach { option ->
            val selected = option == picker.selected
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, role = Role.RadioButton, onClick = { onSelect(option.unit) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(option.title, style = TextStyle.bodyStyle)
            }
        }
    }
}
