package tracking

import ampli.Ampli
import analytics.ampli as client

/** The analytics client under the name the charge point's detail uses. */
val analytics: Ampli get() = client
