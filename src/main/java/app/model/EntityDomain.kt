/*
 * Two entity domains, each carrying a string equal to its constant name.
 */
package app.model

enum class EntityDomain(val entityDomain: String) {
    OEU(entityDomain = "OEU"),
    FLEETS(entityDomain = "FLEETS");

    companion object
}
