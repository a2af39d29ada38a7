package analytics

import ampli.Ampli

/** The analytics client the filter option screen and the location detail send their events through. */
val ampli = Ampli()
