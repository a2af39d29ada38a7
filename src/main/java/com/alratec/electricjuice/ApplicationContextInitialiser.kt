/*
 * A startup initializer with no dependencies that stores the given context, cast to Application,
 * in ApplicationHolder and reports true.
 */
package com.alratec.electricjuice

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.graphql3.ApplicationHolder

class ApplicationContextInitialiser : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        ApplicationHolder.application = context as Application
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
