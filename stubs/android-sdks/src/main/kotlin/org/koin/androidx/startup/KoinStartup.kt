// Stand-in for Koin's androidx-startup module (org.koin.androidx.startup), which is not served here.
// onKoinStartup keeps the declaration; KoinInitializer (an androidx.startup initialiser, run from the
// manifest's InitializationProvider before Application.onCreate) starts Koin with it.
package org.koin.androidx.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration

object KoinStartup {
    internal var koinAppDeclaration: KoinAppDeclaration? = null

    fun Application.onKoinStartup(appDeclaration: KoinAppDeclaration) {
        koinAppDeclaration = appDeclaration
    }
}

class KoinInitializer : Initializer<Koin> {
    override fun create(context: Context): Koin {
        GlobalContext.getOrNull()?.let { return it }
        val declaration = KoinStartup.koinAppDeclaration
            ?: error("KoinInitializer: call onKoinStartup in the Application's init block")
        return startKoin(declaration).koin
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
