/*
 * Maps between RoutablePoint and NamedPoint, carrying the point and name across unchanged.
 */
package geo.convert

import com.mapbox.search.internal.bindgen.RoutablePoint
import search.NamedPoint

fun RoutablePoint.toNamedPoint() = NamedPoint(point = point, name = name)

fun NamedPoint.toRoutablePoint() = RoutablePoint(point, name)
