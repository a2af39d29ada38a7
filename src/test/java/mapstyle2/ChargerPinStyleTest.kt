/*
 * Parses the colour expressions built by LayerColorExpressionBuilder as JSON and evaluates them
 * with a small reader for given speed and status pairs. It checks the symbol pins in live and
 * non-live mode, and the circle layer's id and per-speed colours.
 */
package mapstyle2

import app.charging6.LayerType
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * J17's charger layers: a partner charger's pin and circle colour follow its speed and live status.
 */
class ChargerPinStyleTest {

    private val builder = LayerColorExpressionBuilder()

    /** What the map draws for a partner charger of [speed] whose connector reports [status]. */
    private fun JsonArray.valueFor(speed: String, status: String): String {
        // Reads the expression as a case list: index 0 is the operator, conditions sit at odd
        // indices with their values right after, and the last item is the fallback. Example: with
        // size 5, i takes 1 and 3, and index 4 is the default.
        for (i in 1 until size() - 1 step 2) {
            val condition = get(i).asJsonArray
            // Only these fixed positions are read, so a change in the nesting of a condition
            // breaks this reader before any assertion.
            val speedMatches = condition[2].asJsonArray[2].asString == speed
            val statuses = condition[3].asJsonArray[2].asJsonArray[1].asJsonArray.map { it.asString }
            if (speedMatches && status in statuses) return get(i + 1).asString
        }
        return get(size() - 1).asString
    }

    private fun pins(live: Boolean) =
        JsonParser.parseString(builder.getCircleColorExpression(LayerType.SYMBOL, live)).asJsonArray

    @Test
    fun pinsFollowSpeedAndStatus() {
        val live = pins(true)
        assertEquals("RAPID_OCCUPIED", live.valueFor("RAPID", "CHARGING"))
        assertEquals("ULTRARAPID_AVAILABLE", live.valueFor("ULTRA", "AVAILABLE"))
        // SLOW with OUTOFORDER matches no condition, so the reader falls through to the fallback.
        assertEquals("DEFAULT", live.valueFor("SLOW", "OUTOFORDER"))

        val broken = pins(false)
        assertEquals("FAST_OUT_OF_ORDER", broken.valueFor("FAST", "INOPERATIVE"))
        assertEquals("SLOW_NO_DATA", broken.valueFor("SLOW", "UNKNOWN"))
        assertEquals("DEFAULT", broken.valueFor("FAST", "AVAILABLE"))
    }

    @Test
    fun circlesAreColouredBySpeed() {
        val layer = JsonParser.parseString(
            CircleLayerJsonFactory(builder).getCircleLayerJson(LayerType.CIRCLE, "EJN_CIRCLE", true),
        ).asJsonObject
        assertEquals("EJN_CIRCLE", layer["id"].asString)
        val colours = layer["paint"].asJsonObject["circle-color"].asJsonArray
        // SLOW and FAST must give the same circle colour.
        assertEquals(colours.valueFor("SLOW", "AVAILABLE"), colours.valueFor("FAST", "AVAILABLE"))
        // UNKNOWN__ matches no speed, so its colour is the expression's fallback.
        assertEquals(
            listOf("#F0FFFF", "#60F0F8", "#5840FF", "#A59CE6"),
            listOf("FAST", "RAPID", "ULTRA", "UNKNOWN__").map { colours.valueFor(it, "CHARGING") },
        )
    }
}
