/*
 * Names development flags that settings can mark as activated.
 */
package soldabex.development

enum class DevelopmentFlag {
    SWITCH_KRAKEN;

    companion object
}
