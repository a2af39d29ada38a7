/*
 * Turns a search HTTP error into an exception: codes of 200 and above become HttpException, and
 * lower codes become IOException.
 */
package geo.convert

import com.mapbox.search.internal.bindgen.Error
import java.io.IOException
import search.HttpException

fun Error.toException(): Exception {
    // Any other error type makes check throw IllegalStateException.
    check(typeInfo == Error.Type.HTTP_ERROR)
    return if (this.httpError.httpCode >= 200) {
        HttpException(this.httpError.message, this.httpError.httpCode)
    } else {
        IOException(this.httpError.message)
    }
}
