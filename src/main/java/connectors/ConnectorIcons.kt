package connectors

import app.charging6.SocketType
import app.util2.toLabelRes

/** The drawable of a connector type. */
fun connectorIcon(type: SocketType): Int = type.toLabelRes()
