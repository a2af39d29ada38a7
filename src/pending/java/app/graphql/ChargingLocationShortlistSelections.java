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
 * Selection for chargingLocationShortlist, the filtered location list. Each item has the same
 * shape as in ChargingLocationsFromListSelections.
 */
public final class ChargingLocationShortlistSelections {
    public static final ChargingLocationShortlistSelections INSTANCE = new ChargingLocationShortlistSelections();

    private static final List<CompiledSelection> shortlistLocationFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("ChargingLocationMetadataType", CollectionsKt.listOf("ChargingLocationMetadataType")).selections(ChargingLocationMetadataFields.INSTANCE.getSelections()).build(), new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});
    /**
     * Nine filter arguments. Several strings differ from their argument names:
     * minNumberOfConnectors goes to "connectorCount", operatorGroups to "networkFilters",
     * socketGroups to "socketFilters", speeds to "speedFilters", and userCoordinatesAlt to
     * "userCoordinates".
     */
    private static final List<CompiledField> chargingLocationShortlistFields = CollectionsKt.listOf(new CompiledField.Builder("chargingLocationShortlist", new CompiledListType(ChargingLocationMetadataType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(QueryFieldArguments.Companion.getExcludeNonEjnLocations()).value(new CompiledVariable("excludeNonEjnLocations")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getMaxChargeSpeed()).value(new CompiledVariable("maxChargeSpeed")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getMinChargeSpeed()).value(new CompiledVariable("minChargeSpeed")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getMinNumberOfConnectors()).value(new CompiledVariable("connectorCount")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getOperatorGroups()).value(new CompiledVariable("networkFilters")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getSearchCoordinates()).value(new CompiledVariable("searchCoordinates")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getSocketGroups()).value(new CompiledVariable("socketFilters")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getSpeeds()).value(new CompiledVariable("speedFilters")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getUserCoordinatesAlt()).value(new CompiledVariable("userCoordinates")).build()})).selections(shortlistLocationFields).build());

    private ChargingLocationShortlistSelections() {
    }

    public final List<? extends CompiledSelection> getChargingLocationShortlistSelections() {
        return chargingLocationShortlistFields;
    }
}
