package app.account.ui

import app.auth2.CurrentAccountInfo

// The settings view model's call forms, joined to the declarations under their own names.
internal val SettingsPickerOption.Factory.factory: SettingsPickerOption.Factory get() = this

internal val CurrentAccountInfo.current get() = currentAccount
