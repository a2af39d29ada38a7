/*
 * Builds a LogoSettings by applying a configuration block to a fresh builder.
 */
package mapview.logo

object LogoSettingsFactory {

    fun build(block: LogoSettings.Builder.() -> Unit): LogoSettings {
        val builder = LogoSettings.Builder()
        builder.block()
        return builder.build()
    }
}
