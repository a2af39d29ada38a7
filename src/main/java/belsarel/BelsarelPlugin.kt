package belsarel

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin

/**
 * The enrichment plugin that load() adds to the Amplitude client; events pass through it as they are.
 */
class BelsarelPlugin : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var amplitude: Amplitude
}
