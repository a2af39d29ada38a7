/*
 * Translates an AvatarType milestone into the AvatarOptions value that represents it, using a
 * fixed table in which each listed milestone has its own option.
 */
package domain.profile

import app.auth2.AvatarType
import app.graphql2.AvatarOptions

class MilestoneMapper {
    /**
     * Returns null for any AvatarType not in the table, so callers must treat null as having no
     * avatar option. For example, LIFETIME_CO2_250KG gives CO2_SAVED_250KG, while an unlisted type
     * reaches the else branch.
     */
    fun mapMilestone(milestone: AvatarType): AvatarOptions? {
        return when (milestone) {
            AvatarType.ADDED_EV -> AvatarOptions.ELECTRIC_WHEELS
            AvatarType.BARRY_THE_BATTERY -> AvatarOptions.BATTERY
            AvatarType.CONSTANTINE -> AvatarOptions.CONSTANTINE
            AvatarType.SOLDABEX -> AvatarOptions.SOLDABEX
            AvatarType.EV_CHARGED -> AvatarOptions.BRING_THE_POWER
            AvatarType.EXPERIMENTAL_LAB -> AvatarOptions.EXPERIMENTER
            AvatarType.LIFETIME_CO2_50KG -> AvatarOptions.CO2_SAVED_50KG
            AvatarType.LIFETIME_CO2_250KG -> AvatarOptions.CO2_SAVED_250KG
            AvatarType.LIFETIME_CO2_1000KG -> AvatarOptions.CO2_SAVED_1000KG
            AvatarType.MAGICIAN_ZAPMAN -> AvatarOptions.MAGICIAN
            AvatarType.SHELL_COFFEE -> AvatarOptions.SHELL_COFFEE
            AvatarType.TOTAL_CHARGE_250KWH -> AvatarOptions.CHARGED_250KWH
            AvatarType.TOTAL_CHARGE_1000KWH -> AvatarOptions.CHARGED_1000KWH
            AvatarType.TOTAL_CHARGE_5000KWH -> AvatarOptions.CHARGED_5000KWH
            AvatarType.ZAP_MAN -> AvatarOptions.FRIENDLY_FACE
            AvatarType.UNIQUE_CHARGE_OPERATOR_5 -> AvatarOptions.EXPLORER
            AvatarType.UNIQUE_CHARGE_OPERATOR_10 -> AvatarOptions.ADVENTURER
            AvatarType.UNIQUE_CHARGE_OPERATOR_25 -> AvatarOptions.CONNOISSEUR
            else -> null
        }
    }
}
