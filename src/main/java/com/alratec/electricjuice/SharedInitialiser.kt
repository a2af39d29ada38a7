/*
 * Does no work itself; listing ApplicationContextInitialiser as a dependency makes
 * androidx.startup run that one first.
 */
package com.alratec.electricjuice

import android.content.Context
import androidx.startup.Initializer

class SharedInitialiser : Initializer<Boolean> {

    override fun create(context: Context): Boolean = true

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ApplicationContextInitialiser::class.java
    )
}
