package app.search

import com.mapbox.geojson.Point
import searchsdk.Place
import searchsdk.PlaceAddress

/** The kinds of place the place search finds. */
enum class SuggestionType { COUNTRY, REGION, POSTCODE, BLOCK, DISTRICT, PLACE, LOCALITY, NEIGHBORHOOD, STREET, ADDRESS, POI }

/** A POI category, by its canonical name, that a search keeps to. */
class SearchCategory(val name: String)

/** The parts of a place's address; each is null where the place has none. */
class AddressComponents(private val address: PlaceAddress) {
    enum class Kind { NAME }

    fun number() = address.houseNumber

    fun streetName() = address.street

    fun neighborhood() = address.neighborhood

    fun locality() = address.locality

    fun postcode() = address.postcode

    fun place() = address.place

    fun district() = address.district

    fun region() = address.region

    /** The address on one line as shown under a place's name: "1 Pancras Road, London, N1C 4AA". */
    fun localized(kind: Kind): String =
        listOfNotNull(listOfNotNull(number(), streetName()).joinToString(" ").ifBlank { null }, place(), postcode())
            .joinToString(", ")
}

/** A place a search suggests; retrieving it gives its [SearchResponse]. */
class SearchRequest(internal val place: Place) {
    val id: String get() = place.id
    val name: String get() = place.name

    fun addressComponents() = AddressComponents(place.address)
}

/** A suggestion retrieved: the place with its position and kind. */
class SearchResponse(private val place: Place) {
    fun addressComponents() = AddressComponents(place.address)

    fun location(): Point = Point.fromLngLat(place.longitude, place.latitude)

    fun types() = listOf(SuggestionType.valueOf(place.type.uppercase()))
}
