/*
 * Builds the compiled selections for the userFavourites connection (userFavourites, then edges,
 * then node) and returns them through INSTANCE.getSelections. At node it asks for three things:
 * __typename, chargingLocationPk, and a fragment for ChargingLocationMetadataType whose fields
 * come from ChargingLocationMetadataFields.INSTANCE.getSelections().
 */
package app.graphql;

import app.graphql.fields.ChargingLocationMetadataFields;
import app.graphql2.ChargingLocationMetadataConnectionTypeConnection;
import app.graphql2.ChargingLocationMetadataConnectionTypeEdge;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.StringScalarType;

import compiled.Field;
import compiled.Selection;
import compiled.Type;
import compiled.TypeFragment;

import collections.Lists;

import java.util.List;

public final class UserFavouritesQuery {
    public static final UserFavouritesQuery INSTANCE = new UserFavouritesQuery();
    private static final List userFavouritesFields;

    private UserFavouritesQuery() {}

    public final List getSelections() {
        return userFavouritesFields;
    }

    static {
        // The fragment reuses the selection list from ChargingLocationMetadataFields, so any
        // change to that list changes what this query asks for. That list is read during this
        // class's static initialisation.
        List favouriteFields = Lists.listOf(new Selection[]{(new Field.FieldBuilder("__typename", Type.nonNull(StringScalarType.Companion.getType()))).build(), (new TypeFragment.TypeFragmentBuilder("ChargingLocationMetadataType", Lists.listOf("ChargingLocationMetadataType"))).fields(ChargingLocationMetadataFields.INSTANCE.getSelections()).build(), (new Field.FieldBuilder("chargingLocationPk", Type.nonNull(StringScalarType.Companion.getType()))).build()});
        List nodeFields = Lists.listOf((new Field.FieldBuilder("node", ChargingLocationMetadataType.Companion.getType())).selections(favouriteFields).build());
        // edges is a Type.nonNull list of edge objects, each selecting node.
        List edgesFields = Lists.listOf((new Field.FieldBuilder("edges", Type.nonNull(Type.list(ChargingLocationMetadataConnectionTypeEdge.Companion.getType())))).selections(nodeFields).build());
        userFavouritesFields = Lists.listOf((new Field.FieldBuilder("userFavourites", ChargingLocationMetadataConnectionTypeConnection.Companion.getType())).selections(edgesFields).build());
    }
}
