package amplitude

import com.amplitude.android.Configuration

/** The Amplitude client's settings that the code reads; it gives no session timeout, so Amplitude's own stands. */
object AmplitudeSettings {
    fun sessionTimeoutMillis(): Long = Configuration.MIN_TIME_BETWEEN_SESSIONS_MILLIS
}
