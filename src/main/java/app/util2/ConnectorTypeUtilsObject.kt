package app.util2

import app.charging6.SocketType

/** The socket types' resources, called as members of their file. */
object ConnectorTypeUtils {
    fun toLabelRes(socketType: SocketType): Int = socketType.toLabelRes()

    /** The socket type's icon, as the car's filter options name it (toLabelRes gives its drawable). */
    fun toIconRes(socketType: SocketType): Int = socketType.toLabelRes()
}
