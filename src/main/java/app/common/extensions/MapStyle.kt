/*
 * Maps each MapLayer to its map style resource; KRAKEN gets the branded style.
 */
package app.common.extensions

import app.model.MapLayer
import app.resources2.Drawables

fun MapLayer.toMapStyleRes(): Int =
    when (this) {
        MapLayer.DEFAULT -> Drawables.mapStyleDefault
        MapLayer.KRAKEN -> Drawables.mapStyleBranded
        MapLayer.SATELLITE -> Drawables.mapStyleSatellite
        MapLayer.TRAFFIC -> Drawables.mapStyleTraffic
    }
