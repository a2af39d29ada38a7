/*
 * Creates a builder, lets the caller configure it, then returns its build result.
 */
package map.compass

object MapSettingsBuilder {
    fun build(initializer: (CompassSettings.Builder) -> Unit): CompassSettings {
        val builder = CompassSettings.Builder()
        initializer(builder)
        return builder.a()
    }
}
