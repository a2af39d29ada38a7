/*
 * Keys for the texts of manage-account entries, each a singleton that ManageAccountItem wraps in
 * SettingsItemState.ManageAccount; payment information has separate title and subtitle keys for
 * its empty case.
 */
package app.account.ui

sealed class ManageAccountTitle {
    data object PersonalInformationTitle : ManageAccountTitle()

    data object PaymentInformationTitle : ManageAccountTitle()
    data object PaymentInformationEmptyTitle : ManageAccountTitle()
    data object PaymentInformationEmptySubtitle : ManageAccountTitle()

    data object ChangePasswordTitle : ManageAccountTitle()
    data object CloseAccountTitle : ManageAccountTitle()
    data object RalviLiaTitle : ManageAccountTitle()

    data object LogoutTitle : ManageAccountTitle()
}
