package analytics

import belsarel.belsarel

/** The operators page's analytics, sent on the analytics plan. */
class Analytics private constructor() {
    fun logOperatorSelected() = belsarel.mapFiltersOperatorSelected()

    companion object {
        private val instance = Analytics()

        fun get(): Analytics = instance
    }
}
