/*
 * Builds the alert view states for the close-account flow and for the debt payment prompt. Each
 * text is looked up through a StringFormatter by translation key. Each builder stamps a different
 * AlertId, as a string, on its alert.
 */
package app.account.ui

import app.analytics2.StringFormatter
import app.models.CommonAlertViewState
import app.strings.TranslationKey

/**
 * The subtitle's placeholders are filled in this order: the support email text, then accountId,
 * then email.
 */
fun closeAccount(accountId: String, email: String, resources: StringFormatter): CommonAlertViewState {
    return CommonAlertViewState(
        title = resources.format(TranslationKey.CloseAccountConfirmationTitle),
        text = resources.format(
            TranslationKey.CloseAccountConfirmationSubtitle,
            resources.format(TranslationKey.SupportEmailAddress),
            accountId,
            email,
        ),
        buttonText = resources.format(TranslationKey.CloseAccountConfirmationConfirmButton),
        cancelButtonText = resources.format(TranslationKey.CommonButtonWordCancel),
        id = AlertId.CLOSE_ACCOUNT.toString(),
    )
}

/**
 * Unlike closeAccount, this marks the alert destructive and uses fixed text with no account
 * details.
 */
fun closeAccountConfirmation(resources: StringFormatter): CommonAlertViewState {
    return CommonAlertViewState(
        title = resources.format(TranslationKey.CloseAccountConfirmationTitle),
        text = resources.format(TranslationKey.CloseAccountFinalConfirmationText),
        buttonText = resources.format(TranslationKey.CloseAccountConfirmationConfirmButton),
        cancelButtonText = resources.format(TranslationKey.CommonButtonWordCancel),
        isDestructive = true,
        id = AlertId.CLOSE_ACCOUNT_CONFIRMATION.toString(),
    )
}

/**
 * Passes no cancelButtonText, which leaves it at CommonAlertViewState's default; the title and
 * text are the generic error strings.
 */
fun closeAccountFailed(resources: StringFormatter): CommonAlertViewState {
    return CommonAlertViewState(
        title = resources.format(TranslationKey.ErrorTitle),
        text = resources.format(TranslationKey.ErrorSubtitle),
        buttonText = resources.format(TranslationKey.CommonButtonWordOkay),
        id = AlertId.CLOSE_ACCOUNT_FAILED.toString(),
    )
}

/**
 * Uses the debt-payment keys, with a resolve-debt action and Dismiss as the cancel text.
 */
fun resolvePayment(electroResources: StringFormatter): CommonAlertViewState {
    return CommonAlertViewState(
        title = electroResources.format(TranslationKey.UserPreferencesDebtPaymentAlertTitle),
        text = electroResources.format(TranslationKey.UserPreferencesDebtPaymentAlertSubtitle),
        buttonText = electroResources.format(TranslationKey.RenneLioCtaResolveDebt),
        cancelButtonText = electroResources.format(TranslationKey.Dismiss),
        id = AlertId.RESOLVE_PAYMENT.toString(),
    )
}
