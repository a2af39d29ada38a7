/*
 * Models the manage-account menu as a sealed set of entries, each handing its base a
 * SettingsItemState.ManageAccount that wraps a ManageAccountTitle. Most entries are singletons;
 * UserInformation carries a name and an email, and EmptyPaymentInformation also supplies a
 * subtitle through SubtitledMenuItem. The companion gives the entries alternative factory names.
 */
package app.account.ui

sealed class ManageAccountItem(override open val title: SettingsItemState) : MenuItem {

    data class UserInformation(val name: String, val email: String) : ManageAccountItem(
        SettingsItemState.ManageAccount(ManageAccountTitle.PersonalInformationTitle)
    )

    data object PaymentInformation : ManageAccountItem(
        SettingsItemState.ManageAccount(ManageAccountTitle.PaymentInformationTitle)
    )

    /**
     * The overriding title defaults to the empty-payment title, so it replaces the
     * PaymentInformationTitle passed to the base constructor unless a caller supplies another.
     */
    data class EmptyPaymentInformation(
        override val title: SettingsItemState =
            SettingsItemState.ManageAccount(ManageAccountTitle.PaymentInformationEmptyTitle),
        override val subTitle: SettingsItemState =
            SettingsItemState.ManageAccount(ManageAccountTitle.PaymentInformationEmptySubtitle),
    ) : ManageAccountItem(
        SettingsItemState.ManageAccount(ManageAccountTitle.PaymentInformationTitle)
    ), SubtitledMenuItem

    data object ChangePassword : ManageAccountItem(
        SettingsItemState.ManageAccount(ManageAccountTitle.ChangePasswordTitle)
    )

    data object RalviLia : ManageAccountItem(
        SettingsItemState.ManageAccount(ManageAccountTitle.RalviLiaTitle)
    )

    data object CloseAccount : ManageAccountItem(
        SettingsItemState.ManageAccount(ManageAccountTitle.CloseAccountTitle)
    )

    data object Logout : ManageAccountItem(
        SettingsItemState.ManageAccount(ManageAccountTitle.LogoutTitle)
    )

    /** The names the manage-account view model gives these entries. */
    companion object {
        @Suppress("FunctionName")
        fun UserInformationItem(title: String, value: String): ManageAccountItem = UserInformation(title, value)

        /**
         * Returns the same singleton on every read.
         */
        val PaymentInformationItem: ManageAccountItem get() = PaymentInformation

        @Suppress("FunctionName")
        fun EmptyPaymentInformationItem(): ManageAccountItem = EmptyPaymentInformation()

        val ChangePasswordItem: ManageAccountItem get() = ChangePassword
    }
}
