package app.charging

/** The session's type, as the charging states name it. */
typealias SessionType = charging.AuthMethod
