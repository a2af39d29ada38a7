package utils

import android.content.Context
import app.util2.isAutomotive as runsOnAutomotive

/** isAutomotive(), as the filter option screen reads it. */
val Context.isAutomotive: Boolean get() = runsOnAutomotive()
