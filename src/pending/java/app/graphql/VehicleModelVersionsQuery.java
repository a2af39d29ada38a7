/*
 * Holds static selection data for the vehicleModelVersions field of strings. It is filtered by the
 * vehicleMake and vehicleModel variables.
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

public final class VehicleModelVersionsQuery {
    private VehicleModelVersionsQuery() {}

    public static final VehicleModelVersionsQuery instance = new VehicleModelVersionsQuery();

    /**
     * The argument definitions come from getVehicleMakeAlt and getVehicleModelAlt, and their
     * values are bound to vehicleMake and vehicleModel.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("vehicleModelVersions", s_2.a(StringScalarType.Companion.getType())).a(v_2.p(new n_2[] {new n_2.a_2(QueryFieldArguments.Companion.getVehicleMakeAlt()).b(new y_2("vehicleMake")).a(), new n_2.a_2(QueryFieldArguments.Companion.getVehicleModelAlt()).b(new y_2("vehicleModel")).a()})).b());

    public final List getSelections() {
        return rootSelections;
    }
}
