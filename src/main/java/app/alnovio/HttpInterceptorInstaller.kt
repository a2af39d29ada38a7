/*
 * Makes the injected header interceptor the Mapbox HTTP service interceptor each time install is
 * called.
 */
package app.alnovio

import charger.map.RequestHeaderInterceptor
import com.mapbox.common.HttpServiceFactory

internal class HttpInterceptorInstaller(private val mapboxHttpServiceInterceptor: RequestHeaderInterceptor):
    HttpServiceInitializer {
    override fun install() {
        HttpServiceFactory.setHttpServiceInterceptor(mapboxHttpServiceInterceptor)
    }
}
