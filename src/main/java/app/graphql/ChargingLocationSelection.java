package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.FloatScalarType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

/** Compiled selection set for the {@code chargingLocation} field. */
public final class ChargingLocationSelection {
    public static final ChargingLocationSelection INSTANCE = new ChargingLocationSelection();
    private static final List fields;
    private static final List selections;

    static {
        StringScalarType.Companion stringType;
        // stringType is assigned in the "chargingLocationPk" element and reused for "__typename",
        // so that element must come first. Only "distance" skips i6.s_2.b.
        fields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("distance", FloatScalarType.Companion.getType()).build(),
                new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType((stringType = StringScalarType.Companion).getType())).build(),
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build()});
        QueryFieldArguments.Companion queryArguments;
        // getRequiredPk is bound as "locationId". queryArguments is set in that first element
        // before userCoordinates reads it.
        selections = CollectionsKt.listOf(new CompiledField.Builder("chargingLocation", ChargingLocationMetadataType.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder((queryArguments = QueryFieldArguments.Companion).getRequiredPk()).value(new CompiledVariable("locationId")).build(),
                new CompiledArgument.Builder(queryArguments.getUserCoordinates()).value(new CompiledVariable("userCoordinates")).build()})).selections(fields).build());
    }

    private ChargingLocationSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
