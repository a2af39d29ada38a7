/*
 * Describes the recentLocationShortlist query: a connection read through edges and node down to
 * each node's location. Each location selects __typename, the fields from
 * ChargingLocationMetadataFields inside a ChargingLocationMetadataType fragment, and
 * chargingLocationPk outside that fragment. Lists run from the location leaf up to the root, so
 * that each parent nests one that is already built.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.ChargingLocationMetadataFields;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.StringScalarType;
import app.graphql2.UserChargingLocationsConnectionTypeConnectionSchema;
import app.graphql2.UserChargingLocationsConnectionTypeEdgeSchema;
import app.graphql2.UserChargingLocationsTypeSchema;

import java.util.List;

/**
 * Holds no instance state; everything lives in static lists.
 */
public final class RecentLocationSelections {

    public static final RecentLocationSelections INSTANCE = new RecentLocationSelections();

    // Metadata fragments for ChargingLocationMetadataType
    private static final List locationMetadataFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledFragment.Builder("ChargingLocationMetadataType", CollectionsKt.listOf("ChargingLocationMetadataType"))
            .selections(ChargingLocationMetadataFields.INSTANCE.getSelections())
            .build(),
        new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * location is nullable, so a node may carry no location. When one is present,
     * chargingLocationPk is read whatever its __typename is, while the fragment's fields apply
     * only when __typename equals ChargingLocationMetadataType.
     */
    private static final List locationFields = CollectionsKt.listOf(
        new CompiledField.Builder("location", (ChargingLocationMetadataType.Companion).getType())
            .selections(locationMetadataFields)
            .build()
    );

    // Nested node selection for UserChargingLocationsTypeSchema
    private static final List nodeFields = CollectionsKt.listOf(
        new CompiledField.Builder("node", (UserChargingLocationsTypeSchema.Companion).getType())
            .selections(locationFields)
            .build()
    );

    // Edge containing node data
    private static final List edgesFields = CollectionsKt.listOf(
        new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType((UserChargingLocationsConnectionTypeEdgeSchema.Companion).getType())))
            .selections(nodeFields)
            .build()
    );

    // Root field: recentLocationShortlist
    private static final List shortlistFields = CollectionsKt.listOf(
        new CompiledField.Builder("recentLocationShortlist", (UserChargingLocationsConnectionTypeConnectionSchema.Companion).getType())
            .selections(edgesFields)
            .build()
    );

    private RecentLocationSelections() {
        // prevent instantiation
    }

    /**
     * Returns the same root list on each call. The query takes no arguments, so no variables are
     * needed.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return shortlistFields;
    }
}
