/*
 * Maps each entity domain to its operator type text resource id, covering both values.
 */
package app.common.extensions

import app.graphql3.CarStringResources
import app.model.EntityDomain

fun EntityDomain.operatorTypeResId(): Int = when (this) {
    EntityDomain.OEU -> CarStringResources.operatorTypeOeu
    EntityDomain.FLEETS -> CarStringResources.operatorTypeFleets
}
