package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.ChargingLocationMetadataFields;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selection for chargingLocationsFromList. It fetches several locations in one call by the
 * "locationIds" list, together with the user's coordinates.
 */
public final class ChargingLocationsFromListSelections {
    public static final ChargingLocationsFromListSelections INSTANCE = new ChargingLocationsFromListSelections();

    /**
     * Each location reads only __typename, chargingLocationPk and the shared list-item fields.
     * This is the same shape as in ChargingLocationShortlistSelections, but it is a separate list.
     */
    private static final List<CompiledSelection> locationShortlistFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("ChargingLocationMetadataType", CollectionsKt.listOf("ChargingLocationMetadataType")).selections(ChargingLocationMetadataFields.INSTANCE.getSelections()).build(), new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});
    /**
     * pks is paired with "locationIds" and userCoordinatesFilter with "userCoordinates".
     */
    private static final List<CompiledField> chargingLocationsFromListFields = CollectionsKt.listOf(new CompiledField.Builder("chargingLocationsFromList", new CompiledListType(ChargingLocationMetadataType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(QueryFieldArguments.Companion.getPks()).value(new CompiledVariable("locationIds")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getUserCoordinatesFilter()).value(new CompiledVariable("userCoordinates")).build()})).selections(locationShortlistFields).build());

    private ChargingLocationsFromListSelections() {
    }

    public final List<? extends CompiledSelection> getChargingLocationsFromListSelections() {
        return chargingLocationsFromListFields;
    }
}
