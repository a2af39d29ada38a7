/*
 * Adds state checks to physical cards and maps GraphQL design options to the app's company type.
 */
package app.model

import app.graphql2.CardDesignOptions

val Card.PhysicalCard.isActive: Boolean
    get() = this.cardState == Card.PhysicalCard.CardState.ACTIVE

val Card.PhysicalCard.isCancelled: Boolean
    get() = this.cardState == Card.PhysicalCard.CardState.CANCELLED

/**
 * Three options map one-to-one; any other value becomes UNKNOWN instead of failing.
 */
fun CardDesignOptions.toCardDesign(): CompanyType {
    return when (this) {
        CardDesignOptions.BIZ -> CompanyType.BIZ
        CardDesignOptions.EJN -> CompanyType.EJN
        CardDesignOptions.OEU -> CompanyType.OEU
        else -> CompanyType.UNKNOWN
    }
}
