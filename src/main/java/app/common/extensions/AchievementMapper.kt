/*
 * Translates an avatar type into what it unlocks: a milestone icon, a selectable avatar or a badge
 * text resource. Each mapping covers only some types and returns null for the rest, so callers
 * must handle null. In the code shown, the three sets of handled types do not overlap.
 */
package app.common.extensions

import app.auth2.AvatarType
import app.avatar2.Avatar
import app.graphql3.CarStringResources
import app.graphql3.MinevoIcon

/**
 * Only the 5000 kWh charge and 1000 kg CO2 milestones have icons; every other type, including the
 * smaller charge and CO2 steps, gives null.
 */
val AvatarType.toMilestoneResId: Int?
    get() = when (this) {
        AvatarType.TOTAL_CHARGE_5000KWH -> MinevoIcon.milestoneTotalCharge5000Kwh
        AvatarType.LIFETIME_CO2_1000KG -> MinevoIcon.milestoneLifetimeCo2Of1000Kg
        else -> null
    }

/**
 * Only three types map to avatars; every other type gives null.
 */
fun AvatarType.toAvatar(): Avatar? = when (this) {
    AvatarType.BARRY_THE_BATTERY -> Avatar.BarryTheBattery
    AvatarType.MAGICIAN_ZAPMAN -> Avatar.MagicianZapman
    AvatarType.SHELL_COFFEE -> Avatar.SelvoVio
    else -> null
}

/**
 * Sixteen types map to badge strings, and the else branch returns null for all others, including
 * the milestone and avatar types handled above.
 */
fun AvatarType.toBadgeResId(): Int? {
    return when (this) {
        AvatarType.NO_AVATAR -> CarStringResources.badgeNoAvatar
        AvatarType.FLEETS -> CarStringResources.badgeFleets
        AvatarType.ZAP_MAN -> CarStringResources.badgeZapMan
        AvatarType.CONSTANTINE -> CarStringResources.badgeConstantine
        AvatarType.SOLDABEX -> CarStringResources.badgeSoldabex
        AvatarType.ADDED_EV -> CarStringResources.badgeAddedEv
        AvatarType.EV_CHARGED -> CarStringResources.badgeEvCharged
        AvatarType.UNIQUE_CHARGE_OPERATOR_5 -> CarStringResources.badgeUniqueChargeOperator5
        AvatarType.UNIQUE_CHARGE_OPERATOR_10 -> CarStringResources.badgeUniqueChargeOperator10
        AvatarType.UNIQUE_CHARGE_OPERATOR_25 -> CarStringResources.badgeUniqueChargeOperator25
        AvatarType.LIFETIME_CO2_50KG -> CarStringResources.badgeLifetimeCo2Of50Kg
        AvatarType.LIFETIME_CO2_250KG -> CarStringResources.badgeLifetimeCo2Of250Kg
        AvatarType.TOTAL_CHARGE_250KWH -> CarStringResources.badgeTotalCharge250Kwh
        AvatarType.TOTAL_CHARGE_1000KWH -> CarStringResources.badgeTotalCharge1000Kwh
        AvatarType.EXPERIMENTAL_LAB -> CarStringResources.badgeDorbeLor
        AvatarType.CHARGETOGRAPHER -> CarStringResources.badgeChargetographer
        else -> null
    }
}
