package app.graphql;

import app.graphql.fields.LocationListItemFields;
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

    private static final List<i6.w_2> shortlistLocationFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.r_2.a_2("ChargingLocationMetadataType", qo.v_2.e("ChargingLocationMetadataType")).b(LocationListItemFields.INSTANCE.getLocationListItemFields()).a(), new i6.q_2.a_2("chargingLocationPk", i6.s_2.b(StringScalarType.Companion.getType())).b()});
    /**
     * Nine filter arguments. Several strings differ from their argument names:
     * minNumberOfConnectors goes to "connectorCount", operatorGroups to "networkFilters",
     * socketGroups to "socketFilters", speeds to "speedFilters", and userCoordinatesAlt to
     * "userCoordinates".
     */
    private static final List<i6.q_2> chargingLocationShortlistFields = qo.v_2.e(new i6.q_2.a_2("chargingLocationShortlist", i6.s_2.a(ChargingLocationMetadataType.Companion.getType())).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(QueryFieldArguments.Companion.getExcludeNonEjnLocations()).b(new i6.y_2("excludeNonEjnLocations")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getMaxChargeSpeed()).b(new i6.y_2("maxChargeSpeed")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getMinChargeSpeed()).b(new i6.y_2("minChargeSpeed")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getMinNumberOfConnectors()).b(new i6.y_2("connectorCount")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getOperatorGroups()).b(new i6.y_2("networkFilters")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getSearchCoordinates()).b(new i6.y_2("searchCoordinates")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getSocketGroups()).b(new i6.y_2("socketFilters")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getSpeeds()).b(new i6.y_2("speedFilters")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getUserCoordinatesAlt()).b(new i6.y_2("userCoordinates")).a()})).d(shortlistLocationFields).b());

    private ChargingLocationShortlistSelections() {
    }

    public final List getChargingLocationShortlistSelections() {
        return chargingLocationShortlistFields;
    }
}
