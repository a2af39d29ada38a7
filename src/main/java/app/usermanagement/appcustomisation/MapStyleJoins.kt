package app.usermanagement.appcustomisation

import app.model.ListItemContent
import kotlinx.coroutines.flow.Flow
import mapstyle.MapStylePickerViewModel
import mapstyle.MapStyleViewModel

// The map style screen's call forms, joined to the picker view model's own members.
internal val MapStyleViewModel.state: Flow<MapStylePickerViewModel.ViewState> get() = stateFlow

internal fun MapStyleViewModel.selectItem(item: ListItemContent, onDismiss: () -> Unit) =
    selectItem(item, navigateBack = onDismiss)
