package app.map2

import app.analytics2.ProviderSource
import app.analytics2.Size
import navigation.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules of the receipt and charging-history map images: the longer side is scaled down to the
 * static image service's 1280 pixels keeping the aspect ratio, and a receipt map is 35% of the
 * screen high, centred on the charge location (longitude first).
 */
class StaticImageUrlRulesTest {
    private fun builder(width: Int, height: Int) = StaticImageUrlBuilder(ProviderSource { Size(width, height) })

    @Test
    fun theLongerSideIsScaledDownToTheLimitKeepingTheShape() {
        assertTrue(builder(2560, 1440).buildGeojsonUrl(listOf(LatLng(51.5, -0.12))).contains("/auto/1280x720@2x?"))
        assertTrue(builder(1080, 2400).buildGeojsonUrl(listOf(LatLng(51.5, -0.12))).contains("/auto/576x1280@2x?"))
        assertTrue(builder(800, 600).buildGeojsonUrl(listOf(LatLng(51.5, -0.12))).contains("/auto/800x600@2x?"))
    }

    @Test
    fun aReceiptMapIsCentredOnTheLocationAt35PercentOfTheScreenHigh() {
        val url = builder(1000, 2000).buildCenterUrl(LatLng(51.5308, -0.1238))
        assertEquals(
            "https://api.mapbox.com/styles/v1/mapbox/streets-v12/static/-0.1238,51.5308,10,0/1000x700@2x?access_token=YOUR_MAPBOX_ACCESS_TOKEN",
            url
        )
    }
}
