package carui

import carstate.SessionState
import com.alratec.electricjuice.R

/** The icon the car's in-app charging status screen shows for each state of the session. */
object IconResolver {
    fun resolve(state: SessionState): Int = when (state) {
        SessionState.Starting -> R.drawable.ic_session_starting
        SessionState.Ongoing -> R.drawable.ic_session_ongoing
        SessionState.Stopping -> R.drawable.ic_session_stopping
        SessionState.Completed -> R.drawable.ic_session_completed
        SessionState.Rejected, SessionState.Timeout, SessionState.Invalid -> R.drawable.ic_session_failed
    }
}
