package app.account.ui

/**
 * The manage-account alerts' actions are the alerts' own ids.
 */
typealias AccountSettingsAction = AlertId
