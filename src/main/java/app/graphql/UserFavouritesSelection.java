/*
 * Builds the compiled selection tree for the userFavourites query, a paged connection of charging
 * location metadata, and exposes it through getSelections on INSTANCE. The static block builds the
 * levels from the innermost outward: per-favourite fields, then node, then edges, then the
 * userFavourites root, each wrapping the list built just before it.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.ChargingLocationMetadataFields;
import app.graphql2.ChargingLocationMetadataConnectionTypeConnection;
import app.graphql2.ChargingLocationMetadataConnectionTypeEdge;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.StringScalarType;

import java.util.List;

public final class UserFavouritesSelection {
    public static final UserFavouritesSelection INSTANCE = new UserFavouritesSelection();
    private static final List userFavouritesFields;

    private UserFavouritesSelection() {}

    public final List<? extends CompiledSelection> getSelections() {
        // Returns the root list assigned last in the static block; every call gets the same
        // object.
        return userFavouritesFields;
    }

    static {
        // __typename lets the reply select the ChargingLocationMetadataType fragment, which reuses
        // the shared ChargingLocationMetadataFields selection. chargingLocationPk sits outside the
        // fragment and is a non-null String.
        List favouriteFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledFragment.Builder("ChargingLocationMetadataType", CollectionsKt.listOf("ChargingLocationMetadataType"))).selections(ChargingLocationMetadataFields.INSTANCE.getSelections()).build(), (new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType()))).build()});
        // node wraps favouriteFields, so a new per-favourite field belongs in that array, not
        // here.
        List nodeFields = CollectionsKt.listOf((new CompiledField.Builder("node", ChargingLocationMetadataType.Companion.getType())).selections(favouriteFields).build());
        // edges is required, but its entries and each node may be null, as may the userFavourites
        // connection.
        List edgesFields = CollectionsKt.listOf((new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ChargingLocationMetadataConnectionTypeEdge.Companion.getType())))).selections(nodeFields).build());
        // Only this outermost list is stored in a field; the inner lists are locals reachable only
        // through it. The root field takes no arguments, so no paging variables are sent.
        userFavouritesFields = CollectionsKt.listOf((new CompiledField.Builder("userFavourites", ChargingLocationMetadataConnectionTypeConnection.Companion.getType())).selections(edgesFields).build());
    }
}
