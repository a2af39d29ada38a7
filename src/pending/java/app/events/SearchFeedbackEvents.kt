/*
 * Holds what is needed to build search feedback events: a user agent, ID and time providers, the
 * core search engine, a JSON parser and a function that turns a Bitmap into a String. searchEvent
 * is only a constructor parameter and is not stored as a property.
 */
package app.events

import android.graphics.Bitmap
import brareren.EncodeOptions
import brareren.ImageEncoder
import app.search2.SearchEvent
import app.time.FormattedTimeProvider
import app.time.UuidProvider
import com.mapbox.search.internal.bindgen.SearchEngineInterface

class SearchFeedbackEvents(
    private val providedUserAgent: String,
    searchEvent: SearchEvent?,
    private val uuidProvider: UuidProvider,
    private val coreSearchEngine: SearchEngineInterface,
    private val eventJsonParser: EventsJsonParser,
    private val formattedTimeProvider: FormattedTimeProvider,
    private val bitmapEncoder: (Bitmap) -> String = { ImageEncoder.encodeBitmap(it, DEFAULT_THUMBNAIL_SIZE) }
) {

    private companion object {
        /**
         * These are the encoding options that the default bitmapEncoder passes to ImageEncoder.
         */
        val DEFAULT_THUMBNAIL_SIZE = EncodeOptions(400, 90)
    }
}
