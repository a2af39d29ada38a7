/*
 * Models a list row as either an avatar or a map-layer choice. Each variant keeps its row info
 * private and exposes it only through the shared dataModelInfo getter, so callers read titles and
 * flags without checking which variant they hold.
 */
package app.model

import app.auth2.AvatarType

sealed interface ListItemContent {
    val dataModelInfo: ListItemDataModelInfo

    data class Avatar(
        val milestone: AvatarType,
        private val listItemDataModelInfo: ListItemDataModelInfo,
    ) : ListItemContent {
        override val dataModelInfo: ListItemDataModelInfo
            get() = listItemDataModelInfo
    }

    data class MapboxStyle(
        val selectableMapboxStyle: MapLayer,
        private val listItemDataModelInfo: ListItemDataModelInfo,
    ) : ListItemContent {
        override val dataModelInfo: ListItemDataModelInfo
            get() = listItemDataModelInfo
    }
}
