package app.graphql;

import app.graphql.fields.VehicleFields;
import i6.n_2;
import i6.q_2;
import i6.r_2;
import i6.s_2;
import i6.w_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.BooleanScalarType;
import app.graphql2.ExtendedVehicleLookupResultType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;
import app.graphql2.VehicleTypeListType;

import java.util.List;

/**
 * Singleton selection tree for looking up a vehicle by registration number, with a flag that
 * switches heuristics on or off.
 */
public final class ExtendedVehicleLookupQuery {
    private ExtendedVehicleLookupQuery() {}

    public static final ExtendedVehicleLookupQuery instance = new ExtendedVehicleLookupQuery();

    private final static List vehicleTypeSelections = v_2.p(new w_2[] {new q_2.a_2("__typename", s_2.b(StringScalarType.Companion.getType())).b(), new r_2.a_2("VehicleType", v_2.e("VehicleType")).b(VehicleFields.INSTANCE.getVehicleFields()).a()});

    /**
     * The result carries make, model, an electric flag and a confidence string. It also carries a
     * list of vehicle types under options, each selected with the VehicleType block above.
     */
    private final static List vehicleSelections = v_2.p(new q_2[] {new q_2.a_2("isElectric", BooleanScalarType.Companion.getType()).b(), new q_2.a_2("model", StringScalarType.Companion.getType()).b(), new q_2.a_2("make", StringScalarType.Companion.getType()).b(), new q_2.a_2("confidence", StringScalarType.Companion.getType()).b(), new q_2.a_2("options", s_2.a(VehicleTypeListType.Companion.getType())).d(vehicleTypeSelections).b()});

    /**
     * Takes two arguments, paired with the names "regNumber" and "useHeuristics".
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("extendedVehicleLookup", ExtendedVehicleLookupResultType.Companion.getType()).a(v_2.p(new n_2[] {new n_2.a_2(QueryFieldArguments.Companion.getRegNumber()).b(new y_2("regNumber")).a(), new n_2.a_2(QueryFieldArguments.Companion.getUseHeuristics()).b(new y_2("useHeuristics")).a()})).d(vehicleSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
