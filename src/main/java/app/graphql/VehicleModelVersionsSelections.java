/*
 * Describes the vehicleModelVersions field, a nullable list of nullable strings. It is filtered by
 * the vehicleMake and vehicleModel variables. getSelections returns the shared root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

public final class VehicleModelVersionsSelections {
    private VehicleModelVersionsSelections() {}

    public static final VehicleModelVersionsSelections instance = new VehicleModelVersionsSelections();

    /**
     * The argument definitions come from getVehicleMakeAlt and getVehicleModelAlt, but their
     * values come from the variables vehicleMake and vehicleModel. A scalar list needs no nested
     * selections.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("vehicleModelVersions", new CompiledListType(StringScalarType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder(QueryFieldArguments.Companion.getVehicleMakeAlt()).value(new CompiledVariable("vehicleMake")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getVehicleModelAlt()).value(new CompiledVariable("vehicleModel")).build()})).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
