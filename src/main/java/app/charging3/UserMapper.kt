/*
 * Converts generated UserProfileQuery data into the app's UserProfile model. toUser reads the me
 * object for identity fields, six state booleans, the debt status and the avatar options, and
 * reads the Intercom code from the top-level data. Private helpers map the nested generated types
 * into model types. A missing optional part becomes null, except a missing debt status, which
 * defaults to RESOLVED.
 */
package app.charging3

import app.auth2.AvatarType
import app.graphql2.AvatarOptions
import app.model.CustomOptions
import app.model.IntercomIdentityCode
import app.model.TicketStatus
import app.model.UserProfile
import app.model.UserStateFlags
import app.model.toDebtStatus
import app.graphql3.UserProfileQuery

fun UserProfileQuery.Data.toUser(): UserProfile {
    // All profile fields come from this object, while getIntercomIdentityCode is called on the
    // query data itself.
    val user = getMe()

    // UserStateFlags is built by position, in its constructor's order.
    return UserProfile(
        accountId = user.getId(),
        countryCode = user.getCountryCode(),
        firstName = user.getFirstName(),
        lastName = user.getLastName(),
        email = user.getEmail(),
        userStateFlags = UserStateFlags(
            user.getCanSetPassword(),
            user.getHasEvs(),
            user.getHasAcmeCard(),
            user.getHasSetPassword(),
            user.getHasValidPaymentInstruction(),
            user.getIsFleetDriver(),
        ),
        debtStatus = user.getFinancialInfo().getDebtStatus()?.toDebtStatus() ?: TicketStatus.RESOLVED,
        intercomIdentityCode = getIntercomIdentityCode()?.toUserName(),
        customisedOptions = user.getCustomisationOptions()?.toUserAvatar()
    )
}

/**
 * The else branch also catches a null receiver. toUserAvatar only calls this on a non-null avatar,
 * though, so there a missing avatar stays null rather than becoming NO_AVATAR.
 */
private fun AvatarOptions?.toAvatarType(): AvatarType = when (this) {
    // The names differ between the two enums, for example FRIENDLY_FACE becomes ZAP_MAN, so
    // matching by name would not work.
    AvatarOptions.FRIENDLY_FACE -> AvatarType.ZAP_MAN
    AvatarOptions.CONSTANTINE -> AvatarType.CONSTANTINE
    AvatarOptions.SOLDABEX -> AvatarType.SOLDABEX
    AvatarOptions.MAGICIAN -> AvatarType.MAGICIAN_ZAPMAN
    AvatarOptions.BATTERY -> AvatarType.BARRY_THE_BATTERY
    AvatarOptions.ELECTRIC_WHEELS -> AvatarType.ADDED_EV
    AvatarOptions.BRING_THE_POWER -> AvatarType.EV_CHARGED
    AvatarOptions.CO2_SAVED_50KG -> AvatarType.LIFETIME_CO2_50KG
    AvatarOptions.CO2_SAVED_250KG -> AvatarType.LIFETIME_CO2_250KG
    AvatarOptions.CO2_SAVED_1000KG -> AvatarType.LIFETIME_CO2_1000KG
    AvatarOptions.CHARGED_250KWH -> AvatarType.TOTAL_CHARGE_250KWH
    AvatarOptions.CHARGED_1000KWH -> AvatarType.TOTAL_CHARGE_1000KWH
    AvatarOptions.CHARGED_5000KWH -> AvatarType.TOTAL_CHARGE_5000KWH
    AvatarOptions.EXPERIMENTER -> AvatarType.EXPERIMENTAL_LAB
    // EXPLORER, ADVENTURER and CONNOISSEUR map to the UNIQUE_CHARGE_OPERATOR tiers 5, 10 and 25.
    AvatarOptions.EXPLORER -> AvatarType.UNIQUE_CHARGE_OPERATOR_5
    AvatarOptions.ADVENTURER -> AvatarType.UNIQUE_CHARGE_OPERATOR_10
    AvatarOptions.CONNOISSEUR -> AvatarType.UNIQUE_CHARGE_OPERATOR_25
    AvatarOptions.SHELL_COFFEE -> AvatarType.SHELL_COFFEE

    else -> AvatarType.NO_AVATAR
}

/**
 * If only the avatar is null, the result is CustomOptions holding null. A null options object
 * never reaches here, and toUser stores null instead.
 */
private fun UserProfileQuery.UserProfileCustomisationOptions.toUserAvatar(): CustomOptions = CustomOptions(getAvatar()?.toAvatarType())

/**
 * androidCode is stored as android.
 */
private fun UserProfileQuery.IntercomIdentityCode.toUserName(): IntercomIdentityCode {
    // Both platform codes are copied unchanged. When the query returns no Intercom code, toUser
    // stores null and this is never called.
    return IntercomIdentityCode(
        android = getAndroidCode(),
        iOS = getIosCode(),
    )
}
