package app.util2

import app.charging6.SocketType

/** A socket type's icon. */
fun SocketType.socketTypeIcon(): Int = toLabelRes()
