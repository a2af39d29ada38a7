package app.charging6

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * J17's filter sheet: the filters become the query of the charger tiles; values left at their
 * "off" state add nothing.
 */
class ChargerFilterQueryTest {

    private fun filters(
        soldabexOnly: Boolean = false,
        operators: Set<String> = setOf(),
        socketTypes: Set<SocketType> = setOf(),
        speedRange: IntRange = 0..5000,
        accessTypes: Set<AuthMethod> = setOf(),
        minimumChargePointCount: Int = 0,
    ) = EvteRelFilterState(soldabexOnly, operators, socketTypes, speedRange, accessTypes, minimumChargePointCount)

    @Test
    fun filtersBuildTheTileQuery() {
        assertEquals(emptyList<String>(), filters().queryParts)

        val all = filters(
            soldabexOnly = true,
            operators = setOf("op-1", "op-2"),
            socketTypes = setOf(SocketType.CCS),
            speedRange = 50..150,
            accessTypes = setOf(AuthMethod.RenneLio),
            minimumChargePointCount = 4,
        )
        assertEquals(
            listOf(
                "exclude_non_ejn_locations=true",
                "operator_groups[]=op-1&operator_groups[]=op-2",
                "socket_groups[]=CCS",
                "min_charge_speed=50&max_charge_speed=150",
                "capabilities[]=EJN_APP",
                "min_number_of_evses=4",
            ),
            all.queryParts,
        )
        // the speed range is left out of the "off" query only
        assertEquals(all.queryParts - "min_charge_speed=50&max_charge_speed=150", all.offQueryParts)
    }
}
