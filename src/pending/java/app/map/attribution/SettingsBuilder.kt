/*
 * Lets callers build AttributionSettings by configuring a fresh Builder inside a lambda, after
 * which build is called.
 */
package app.map.attribution

fun AttributionSettings(initializer: AttributionSettings.Builder.() -> Unit): AttributionSettings =
    AttributionSettings.Builder().apply(initializer).build()
