/*
 * Builds display state for the settings screen from profile, account and auth data: a debt card, a
 * logout confirmation dialog, a profile milestone card and a sign-in card. Every visible text is
 * resolved by translation key through the passed StringFormatter. The functions keep no state, so
 * they can be called in any order. Only buildStatusCard can return null.
 */
package app.account.ui

import app.analytics2.StringFormatter
import app.auth2.AvatarType
import app.model.Account
import app.model.TicketStatus
import app.model.UserProfile
import app.model.isUnresolved
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.strings.TranslationKey

fun UserProfile.buildStatusCard(
    electroResources: StringFormatter
): DebtCardState? {
    // Returns null whenever isUnresolved is false for debtStatus, so the caller gets no card at
    // all.
    return if (debtStatus.isUnresolved()) {
        // ESCALATED gets the suspended-payment-method message; every other unresolved status gets
        // the failed-payment message.
        val message = if (debtStatus == TicketStatus.ESCALATED) {
            electroResources.format(TranslationKey.DebtCardPaymentMethodSuspended)
        } else electroResources.format(TranslationKey.DebtCardFailedPayment)
        // canResolveOnline is true for every status that reaches this branch, and both buttons get
        // only a title.
        DebtCardState(
            title = electroResources.format(TranslationKey.DebtCardTitle),
            message = message,
            status = debtStatus,
            canResolveOnline = true,
            checkFailedPaymentsButton = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.DebtCardCheckFailedPaymentsButtonTitle)
            ),
            reviewPaymentMethodsButton = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.DebtCardReviewPaymentMethodsButtonTitle)
            )
        )
    } else null
}

/**
 * The Logout key is used for both the title and the confirm button; the id is the string form of
 * DialogId.LOGOUT, so the answer can be matched to this dialog.
 */
fun buildLogoutDialog(resources: StringFormatter): CommonAlertViewState {
    return CommonAlertViewState(
        title = resources.format(TranslationKey.Logout),
        text = resources.format(TranslationKey.LogoutConfirm),
        buttonText = resources.format(TranslationKey.Logout),
        cancelButtonText = resources.format(TranslationKey.CommonButtonWordCancel),
        id = DialogId.LOGOUT.toString()
    )
}

/**
 * The milestone argument is used only for non-fleet accounts; fleet drivers always get
 * AvatarType.FLEETS.
 */
fun UserProfile.buildMilestoneCard(
    account: Account?,
    milestone: AvatarType,
    electroResources: StringFormatter
): ProfileCardState {
    // A null account takes the personal branch. In the fleet branch, a null entityName becomes an
    // empty subheader and firstName is not used.
    return if (account?.isFleetDriver ?: false) {
        ProfileCardState(
            header = electroResources.format(TranslationKey.ProfileFleetDriverHeaderKey),
            subheader = account?.entityName ?: "",
            milestone = AvatarType.FLEETS,
            accountTitle = electroResources.format(TranslationKey.DashboardManageAccountTitle)
        )

    } else ProfileCardState(
        header = electroResources.format(TranslationKey.ProfileHeaderKey, this.firstName),
        subheader = null,
        milestone = milestone,
        accountTitle = electroResources.format(TranslationKey.DashboardManageAccountTitle)
    )
}

/**
 * The three feature items always appear in the fixed order one, two, three.
 */
fun buildSignInCard(electroResources: StringFormatter): SignInCardState {
    return SignInCardState(
        title = electroResources.format(TranslationKey.SignInCardTitle),
        infoItems = listOf(
            FeatureInfoItemState(
                title = electroResources.format(TranslationKey.SignInCardFeatureOneTitle),
                description = electroResources.format(TranslationKey.SignInCardFeatureOneDescription)
            ),
            FeatureInfoItemState(
                title = electroResources.format(TranslationKey.SignInCardFeatureTwoTitle),
                description = electroResources.format(TranslationKey.SignInCardFeatureTwoDescription)
            ),
            FeatureInfoItemState(
                title = electroResources.format(TranslationKey.SignInCardFeatureThreeTitle),
                description = electroResources.format(TranslationKey.SignInCardFeatureThreeDescription)
            )
        ),
        actionLabel = electroResources.format(TranslationKey.SignInCardAction)
    )
}
