/*
 * Holds static selection data for the vehicleModels field of strings, filtered by the vehicleMake
 * variable.
 */
package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.s_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

public final class VehicleModelsQuery {
    private VehicleModelsQuery() {}

    public static final VehicleModelsQuery instance = new VehicleModelsQuery();

    /**
     * The argument definition comes from getVehicleMakeFilter, and its value is the vehicleMake
     * variable.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("vehicleModels", s_2.a(StringScalarType.Companion.getType())).a(v_2.e(new n_2.a_2(QueryFieldArguments.Companion.getVehicleMakeFilter()).b(new y_2("vehicleMake")).a())).b());

    public final List getSelections() {
        return rootSelections;
    }
}
