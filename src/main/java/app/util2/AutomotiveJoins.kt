package app.util2

import android.content.Context

/** isAutomotive(), as the car's charger info reads it. */
val Context.isAutomotive: Boolean get() = isAutomotive()
