package mapstyle2

import app.chargers.ChargersViewModel
import app.charging6.ElectroLayer
import app.charging6.MapLayerGroup
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * J17's charger layers: the map hides every layer that the shown layer group does not hold.
 */
class InvisibleLayerNamesTest {

    @Test
    fun everyLayerOutsideTheShownGroupIsHidden() {
        val shown = ChargersViewModel()
        val hidden = InvisibleLayerNames(shown)
        val all = ElectroLayer.allElectroLayers.map { it.name }

        // the charger pins show, the by-speed pins and the discount regions do not
        val chargers = hidden.findInvisibleLayerNames()
        assertEquals(listOf(false, true, true), listOf("NON_EJN_LAYER", "NON_EJN_NEW_LAYER", "DISCOUNT_REGION_LAYER_ID").map { it in chargers })

        shown.setLayer(MapLayerGroup.DISCOUNT_REGION)
        assertEquals(all - "DISCOUNT_REGION_LAYER_ID", hidden.findInvisibleLayerNames())

        shown.setLayer(MapLayerGroup.NONE)
        assertEquals(all, hidden.findInvisibleLayerNames())
    }
}
