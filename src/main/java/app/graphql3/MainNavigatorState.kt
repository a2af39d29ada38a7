package app.graphql3

import app.startup.AppViewModel

// MainNavigator's names for the account state it reads.

internal val AppViewModel.ViewState.isRequiresDebtWarning: Boolean get() = requiresDebtWarning

internal val AppViewModel.ViewState.isStagingState: Boolean get() = isStaging

/**
 * No state of the app selects another set of tab icons.
 */
internal val AppViewModel.ViewState.useAlternateNavIcons: Boolean get() = false
