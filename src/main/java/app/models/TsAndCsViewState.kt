package app.models

/**
 * The terms line under a sign-in or sign-up form, with the two link texts inside it.
 */
data class TsAndCsViewState(
    val heading: String,
    val termsOfUse: String,
    val privacyPolicy: String,
)
