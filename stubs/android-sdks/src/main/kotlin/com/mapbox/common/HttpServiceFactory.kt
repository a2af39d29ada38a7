// Stand-in for Mapbox Common's HTTP service hooks (com.mapbox.common), which are not served here. The interceptor is
// kept; the map stand-in passes each tile request through intercept() before sending it, and each answer through the
// interceptor's onResponse.
package com.mapbox.common

class HttpRequest(
    val url: String,
    var headers: HashMap<String, String> = HashMap(),
)

class HttpResponse(
    val request: HttpRequest,
    val code: Int,
    val data: ByteArray = ByteArray(0),
)

class HttpRequestOrResponse private constructor(val request: HttpRequest?, val response: HttpResponse?) {
    val isHttpRequest: Boolean get() = request != null
    val isHttpResponse: Boolean get() = response != null

    companion object {
        @JvmStatic fun valueOf(request: HttpRequest) = HttpRequestOrResponse(request, null)
        @JvmStatic fun valueOf(response: HttpResponse) = HttpRequestOrResponse(null, response)
    }
}

fun interface HttpServiceInterceptorRequestContinuation {
    fun run(request: HttpRequestOrResponse)
}

fun interface HttpServiceInterceptorResponseContinuation {
    fun run(response: HttpResponse)
}

interface HttpServiceInterceptorInterface {
    fun onRequest(request: HttpRequest, continuation: HttpServiceInterceptorRequestContinuation)
    fun onResponse(response: HttpResponse, continuation: HttpServiceInterceptorResponseContinuation)
}

object HttpServiceFactory {
    @JvmStatic
    var interceptor: HttpServiceInterceptorInterface? = null
        private set

    @JvmStatic
    fun setHttpServiceInterceptor(interceptor: HttpServiceInterceptorInterface?) {
        this.interceptor = interceptor
    }

    /** Passes a request through the interceptor, as the SDK does before sending it; nothing is sent here. */
    @JvmStatic
    fun intercept(request: HttpRequest): HttpRequestOrResponse {
        var result = HttpRequestOrResponse.valueOf(request)
        interceptor?.onRequest(request) { result = it }
        return result
    }
}
