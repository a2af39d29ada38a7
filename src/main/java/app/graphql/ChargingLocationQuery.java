/*
 * Builds the selection tree for the chargingLocation field once, when the class loads. The root
 * field takes one argument fed from the locationId variable and nests four leaf fields.
 * getSelections returns that root list, so every caller shares one object.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.CoordinatesType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

public final class ChargingLocationQuery {
    private ChargingLocationQuery() {}

    public static final ChargingLocationQuery instance = new ChargingLocationQuery();

    /**
     * Each of the four leaves, __typename included, is wrapped in CompiledNotNullType, so each is
     * declared non-null. This list must stay above rootSelections, which reads it while the class
     * initializes.
     */
    private final static List locationSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("coordinates", new CompiledNotNullType(CoordinatesType.Companion.getType())).build(), new CompiledField.Builder("isEjnLocation", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});

    /**
     * The key argument holds no literal value. CompiledVariable names locationId, so the value is
     * whatever the request supplies under that name. The root field's type is not wrapped, so
     * chargingLocation itself is nullable.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("chargingLocation", ChargingLocationMetadataType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(QueryFieldArguments.Companion.getRequiredPk()).value(new CompiledVariable("locationId")).build())).selections(locationSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
