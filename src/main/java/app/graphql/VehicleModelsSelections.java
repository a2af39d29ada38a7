/*
 * Describes the vehicleModels field, a nullable list of nullable strings filtered by the
 * vehicleMake variable. getSelections returns the shared root list.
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

public final class VehicleModelsSelections {
    private VehicleModelsSelections() {}

    public static final VehicleModelsSelections instance = new VehicleModelsSelections();

    /**
     * The argument definition comes from getVehicleMakeFilter, while its value is the vehicleMake
     * variable. Items are scalars, so there are no nested selections.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("vehicleModels", new CompiledListType(StringScalarType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(QueryFieldArguments.Companion.getVehicleMakeFilter()).value(new CompiledVariable("vehicleMake")).build())).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
