/*
 * Keeps one lazily created locator that returns the first ServiceProvider found by ServiceLoader,
 * or null when none is registered.
 */
package app.ui.common

import java.util.ServiceLoader

/**
 * Looks up a [ServiceProvider] through Java's [ServiceLoader].
 */
class ServiceLocator private constructor() {

    private val loader: ServiceLoader<ServiceProvider> = ServiceLoader.load(ServiceProvider::class.java)

    fun findService(): ServiceProvider? {
        // Both calls start a new iterator, so next() returns the same first provider that
        // hasNext() found.
        return if (loader.iterator().hasNext()) {
            loader.iterator().next()
        } else {
            null
        }
    }

    companion object {
        private var instance: ServiceLocator? = null

        fun getInstance(): ServiceLocator {
            val firstInstance = instance ?: ServiceLocator()
            if (instance == null) {
                instance = firstInstance
            }
            return firstInstance
        }
    }
}
