/*
 * Holds static selection data for the vehicleMakes field: string items, with no arguments and no
 * nested fields.
 */
package app.graphql;

import i6.q_2;
import i6.s_2;
import qo.v_2;
import app.graphql2.StringScalarType;

import java.util.List;

public final class VehicleMakesQuery {
    private VehicleMakesQuery() {}

    public static final VehicleMakesQuery instance = new VehicleMakesQuery();

    /**
     * Strings are scalars, so no nested list is attached.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("vehicleMakes", s_2.a(StringScalarType.Companion.getType())).b());

    public final List getSelections() {
        return rootSelections;
    }
}
