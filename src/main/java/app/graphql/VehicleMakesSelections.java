/*
 * Describes one field, vehicleMakes, a nullable list of nullable strings with no arguments and no
 * nested selections. getSelections returns that list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import kotlin.collections.CollectionsKt;
import app.graphql2.StringScalarType;

import java.util.List;

public final class VehicleMakesSelections {
    private VehicleMakesSelections() {}

    public static final VehicleMakesSelections instance = new VehicleMakesSelections();

    /**
     * Its items are scalars, so no selections call follows.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("vehicleMakes", new CompiledListType(StringScalarType.Companion.getType())).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
