// Stand-in for the Mapbox Maps style extension's LineJoin (com.mapbox.maps.extension.style.layers.properties.generated),
// which is not served here.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineJoin(val value: String) { BEVEL("bevel"), ROUND("round"), MITER("miter"), NONE("none") }
