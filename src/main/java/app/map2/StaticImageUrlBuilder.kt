/*
 * Builds Mapbox static-image URLs. Each public builder joins its path segments (an overlay or a
 * centre position, then a size) with slashes onto the fixed style base, then appends a query
 * joined by ampersands. Default sizes come from the injected provider's screen dimensions, and
 * sizeParam caps them before the retina suffix is added.
 */
package app.map2

import app.analytics2.ProviderSource
import navigation.LatLng
import java.net.URLEncoder as UrlEncoder

class StaticImageUrlBuilder(private val deviceInfoProvider: ProviderSource) {

    private val baseUrl = "https://api.mapbox.com/styles/v1/mapbox/streets-v12/static/"
    private val maxSize = 1280
    private fun accessTokenParam(accessToken: String) = "access_token=$accessToken"

    /**
     * URLEncoder percent-encodes the JSON so that braces, quotes and '#' survive inside the path,
     * and each point is written longitude first.
     */
    private fun geojsonOverlay(coordinates: List<LatLng>): String {
        return "geojson(${
            UrlEncoder.encode(
                """
            {"type":"Feature","properties":{"marker-color":"#FF0074"},"geometry":{"type":"MultiPoint","coordinates":[${
                    coordinates.joinToString(",") { formatLatLng(it) }
                }]}}
        """.trimIndent()
            )
        })"
    }

    private fun formatLatLng(latLng: LatLng) = "[${latLng.longitude},${latLng.latitude}]"


    /**
     * The centre segment runs longitude, latitude, zoom, bearing, comma-separated.
     */
    private fun overlayPosition(
        latLng: LatLng,
        zoom: Int,
        bearing: Int
    ) = "${latLng.longitude},${latLng.latitude},$zoom,${bearing}"

    private fun paddingParam(
        top: Int,
        left: Int,
        right: Int
    ) = "padding=$top,$left,$right"

    /**
     * Scales the longer side down to maxSize and keeps the ratio, truncating to Int. For example,
     * 2000x1000 gives ratio 2.0 and becomes "1280x640@2x", while 1000x2000 becomes "640x1280@2x".
     */
    private fun sizeParam(width: Int, height: Int): String {
        val ratio = width.toDouble() / height
        val size = when {
            width >= height && width > maxSize -> maxSize to maxSize / ratio
            width < height && height > maxSize -> maxSize * ratio to maxSize
            else -> width to height
        }
        return "${size.first.toInt()}x${size.second.toInt()}@2x"
    }

    /**
     * Builds a static map image url centred on [latLng].
     */
    fun buildCenterUrl(
        latLng: LatLng,
        zoom: Int = 10,
        bearing: Int = 0,
        width: Int = deviceInfoProvider.provider.width,
        height: Int = (deviceInfoProvider.provider.height * 0.35f).toInt(),
        accessToken: String = "YOUR_MAPBOX_ACCESS_TOKEN"
    ): String {
        // With defaults on a 1080x2000 screen, the height is 700, so the size segment is
        // "1080x700@2x".
        val path = listOf(
            overlayPosition(latLng, zoom, bearing),
            sizeParam(width, height)
        ).joinToString("/")
        val queryParams = listOf(
            accessTokenParam(accessToken)
        ).joinToString("&")
        return baseUrl + path + "?" + queryParams
    }

    /**
     * Builds a static map image url with [coordinates] drawn as a geojson overlay.
     */
    fun buildGeojsonUrl(
        coordinates: List<LatLng>,
        width: Int = deviceInfoProvider.provider.width,
        height: Int = deviceInfoProvider.provider.height,
        accessToken: String = "YOUR_MAPBOX_ACCESS_TOKEN"
    ): String {
        // "auto" sits between the overlay and the size, and the padding query is written as
        // 200,50,200.
        val path = listOf(
            geojsonOverlay(coordinates),
            "auto",
            sizeParam(width, height)
        ).joinToString("/")
        val queryParams = listOf(
            paddingParam(200, 50, 200),
            accessTokenParam(accessToken)
        ).joinToString("&")
        return baseUrl + path + "?" + queryParams
    }
}
