package app.util2

import app.charging6.SocketType
import resources.R

/** The drawable that stands for each connector type. */
object ConnectorTypeUtils {
    fun toLabelRes(socketType: SocketType): Int = when (socketType) {
        SocketType.TYPE_1 -> R.drawable.type1
        SocketType.TYPE_2 -> R.drawable.type2
        SocketType.CCS -> R.drawable.ccs
        SocketType.SCHUKO -> R.drawable.schuko
        SocketType.CHADEMO -> R.drawable.chademo
        else -> R.drawable.ic_connector_type
    }
}
