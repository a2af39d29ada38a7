/*
 * Describes the extendedVehicleLookup field, which takes the regNumber and useHeuristics variables
 * as arguments. Selections are built from the innermost outwards: the VehicleType fragment, then
 * the lookup result fields, then the root. getSelections returns the root list, which is shared by
 * every caller.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.VehicleFields;
import app.graphql2.BooleanScalarType;
import app.graphql2.ExtendedVehicleLookupResultType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;
import app.graphql2.VehicleTypeListType;

import java.util.List;

public final class ExtendedVehicleLookupQuery {
    private ExtendedVehicleLookupQuery() {}

    public static final ExtendedVehicleLookupQuery instance = new ExtendedVehicleLookupQuery();

    /**
     * __typename is requested next to the fragment. The fragment's selections, taken from the
     * shared VehicleFields list, apply only when the returned type is VehicleType, the single
     * entry in its possible-types list.
     */
    private final static List vehicleTypeSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("VehicleType", CollectionsKt.listOf("VehicleType")).selections(VehicleFields.INSTANCE.getVehicleFields()).build()});

    /**
     * None of these five fields is wrapped in CompiledNotNullType, so each may be null. options is
     * a nullable list of nullable items, and each item is read through vehicleTypeSelections, so
     * that list must already be built when this line runs.
     */
    private final static List vehicleSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("isElectric", BooleanScalarType.Companion.getType()).build(), new CompiledField.Builder("model", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("make", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("confidence", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("options", new CompiledListType(VehicleTypeListType.Companion.getType())).selections(vehicleTypeSelections).build()});

    /**
     * Both arguments take their values from request variables. With regNumber "AB12" and
     * useHeuristics true, the variables map must carry those two names exactly.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("extendedVehicleLookup", ExtendedVehicleLookupResultType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder(QueryFieldArguments.Companion.getRegNumber()).value(new CompiledVariable("regNumber")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getUseHeuristics()).value(new CompiledVariable("useHeuristics")).build()})).selections(vehicleSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
