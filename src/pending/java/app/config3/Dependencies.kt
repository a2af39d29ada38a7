/*
 * Static providers for a default config, a coroutine context and a string supplier.
 */
package app.config3

import android.content.Context
import app.availability.Availability
import app.config.Config
import gq.f0_2
import kotlin.coroutines.CoroutineContext

interface Dependencies {

  companion object {
        fun defaultConfig(): Config = Config.create(false)

        fun coroutineContext(): CoroutineContext = f0_2.b()

        /**
         * The lambda looks up Availability on every call, so it returns the current value, not one
         * captured here.
         */
        fun stringSupplier(context: Context): () -> String = { Availability.getInstance(context).currentValue() }
  }
}
