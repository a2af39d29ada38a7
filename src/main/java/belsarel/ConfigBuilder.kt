/*
 * Builds an Amplitude Android configuration from an API key and the application context, with its
 * plan set from RemoveDiscountsWidgetTask.getTaskInfo(). load uses it only when it is given
 * neither an instance nor a config.
 */
package belsarel

import android.content.Context

class ConfigBuilder(apiKey: String, context: Context) {
    val config: com.amplitude.android.Configuration

    init {
        val applicationContext = context.applicationContext
        val fileLogger = RemoveDiscountsWidgetTask.getTaskInfo()

        val initializingConfig = com.amplitude.android.Configuration(
            apiKey,
            applicationContext,
            plan = fileLogger,
        )

        this.config = initializingConfig
    }
}
