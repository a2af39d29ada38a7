package app.alnovio

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The car session's lifecycle observer for the map surface (AlnoVioLifecycleObserver).
 */
interface AlnoVioCallbacks : DefaultLifecycleObserver {
    fun setChargerLayersVisible(shouldShow: Boolean)

    fun onCarConfigurationChanged(isDarkMode: Boolean) {}
}
