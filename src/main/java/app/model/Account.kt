/*
 * Plain value holder for an account, its entity domain and its fleet-driver flag.
 */
package app.model

data class Account(
    val id: String,
    val entityName: String,
    val entityDomain: EntityDomain,
    val isFleetDriver: Boolean
)
