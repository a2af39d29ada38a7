package chargers

/** The socket types, as the filter option screen names them. */
typealias SocketType = app.charging6.SocketType
