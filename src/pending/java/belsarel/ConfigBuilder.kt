package belsarel

import android.content.Context

class ConfigBuilder(apiKey: String, context: Context) {
    val config: I5.c_2

    init {
        // The config keeps the application context, never the possibly shorter-lived context
        // passed in.
        val applicationContext = context.applicationContext
        val fileLogger = RemoveDiscountsWidgetTask.logger()

        val initializingConfig = I5.c_2(
            apiKey,
            applicationContext,
            fileLogger = fileLogger,
        )

        this.config = initializingConfig
    }
}
