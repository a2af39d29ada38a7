/*
 * Six data-less title markers, internal singletons, so code outside this module sees only the
 * sealed base type.
 */
package app.account.ui

sealed class ScreenTitle {
    internal data object UpdateTitle : ScreenTitle()
    internal data object ClearCacheTitle : ScreenTitle()
    internal data object TermsAndConditionsTitle : ScreenTitle()
    internal data object PrivacyTitle : ScreenTitle()
    internal data object HelpCentreTitle : ScreenTitle()
    internal data object MapboxTitle : ScreenTitle()
}
