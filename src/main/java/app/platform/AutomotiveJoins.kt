package app.platform

import android.content.Context
import app.util2.isAutomotive

/** Whether the car app runs on the car itself (Android Automotive OS), as the car's search reads it. */
val Context.isAutomotive: Boolean get() = isAutomotive()
