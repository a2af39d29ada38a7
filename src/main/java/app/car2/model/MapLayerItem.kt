package app.car2.model

/**
 * One row of the car's map style list; id is a MapLayer constant name.
 */
data class MapLayerItem(
    val id: String,
    val title: String,
    val description: String,
    val icon: Int,
)
