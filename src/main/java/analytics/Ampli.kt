package analytics

import ampli.Ampli

/** The analytics client the filter option screen sends its events through. */
val ampli = Ampli()
