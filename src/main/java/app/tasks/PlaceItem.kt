package app.tasks

import app.callbacks.ResultCallback
import app.search.AddressComponents
import app.search.SuggestionType
import com.mapbox.geojson.Point
import searchsdk.HistoryRecord

/** A store of places kept on the device: [fetch] gives them all, [warmUp] empties it. */
interface MapStyleRef {
    fun fetch(callback: ResultCallback<List<PlaceItem>>)

    fun warmUp(callback: ResultCallback<Unit>)
}

/** A place in such a store, with the time it was stored (epoch milliseconds). */
class PlaceItem(private val record: HistoryRecord) {
    val id: String get() = record.place.id
    val name: String get() = record.place.name
    val timestamp: Long get() = record.timestamp
    val type: SuggestionType get() = SuggestionType.valueOf(record.place.type.uppercase())

    fun location(): Point = Point.fromLngLat(record.place.longitude, record.place.latitude)

    fun addressComponents() = AddressComponents(record.place.address)
}
