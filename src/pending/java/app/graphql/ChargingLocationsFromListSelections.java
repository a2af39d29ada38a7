package app.graphql;

import app.graphql.fields.LocationListItemFields;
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
    private static final List<i6.w_2> locationShortlistFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.r_2.a_2("ChargingLocationMetadataType", qo.v_2.e("ChargingLocationMetadataType")).b(LocationListItemFields.INSTANCE.getLocationListItemFields()).a(), new i6.q_2.a_2("chargingLocationPk", i6.s_2.b(StringScalarType.Companion.getType())).b()});
    /**
     * pks is paired with "locationIds" and userCoordinatesFilter with "userCoordinates".
     */
    private static final List<i6.q_2> chargingLocationsFromListFields = qo.v_2.e(new i6.q_2.a_2("chargingLocationsFromList", i6.s_2.a(ChargingLocationMetadataType.Companion.getType())).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(QueryFieldArguments.Companion.getPks()).b(new i6.y_2("locationIds")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getUserCoordinatesFilter()).b(new i6.y_2("userCoordinates")).a()})).d(locationShortlistFields).b());

    private ChargingLocationsFromListSelections() {
    }

    public final List getChargingLocationsFromListSelections() {
        return chargingLocationsFromListFields;
    }
}
