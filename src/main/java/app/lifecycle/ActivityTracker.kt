/*
 * Keeps a reference to whichever activity is currently resumed, by registering itself for the
 * application's activity lifecycle callbacks as soon as it is constructed.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {

    private var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Cleared on pause, so getCurrentActivity returns null between one activity pausing and the
     * next one resuming.
     */
    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun getCurrentActivity() = currentActivity

    init {
        application.registerActivityLifecycleCallbacks(this)
    }
}
