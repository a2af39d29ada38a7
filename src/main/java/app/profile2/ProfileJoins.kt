package app.profile2

import app.auth2.SessionLogoutHandler

/** The log-out, as the car's profile calls it. */
internal suspend operator fun SessionLogoutHandler.invoke() = logoutAndClearUser()
