/*
 * Mapbox HTTP interceptor that adds API-key headers to every outgoing map request and passes each
 * response through unchanged.
 */
package charger.map

import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpRequestOrResponse
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceInterceptorInterface
import com.mapbox.common.HttpServiceInterceptorRequestContinuation
import com.mapbox.common.HttpServiceInterceptorResponseContinuation
import net.apikey.ApiKeyHeaders

internal class RequestHeaderInterceptor : HttpServiceInterceptorInterface {
    override fun onRequest(request: HttpRequest, continuation: HttpServiceInterceptorRequestContinuation) {
        // The header map is replaced with one built from the URL and the existing headers before
        // the request continues.
        request.headers = ApiKeyHeaders().addApiKeyHeader(request.url, request.headers)
        continuation.run(HttpRequestOrResponse.valueOf(request))
    }

    override fun onResponse(response: HttpResponse, continuation: HttpServiceInterceptorResponseContinuation) {
        continuation.run(response)
    }
}
