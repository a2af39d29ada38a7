package app.graphql;

import app.graphql2.ClosestLocationType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;

import java.util.List;

/**
 * Selection for closestLocation. From "coords" and a "proximity" value, it reads back only
 * locationId.
 */
public final class ClosestLocationSelections {
    public static final ClosestLocationSelections INSTANCE = new ClosestLocationSelections();

    private static final List<i6.q_2> locationIdFields = qo.v_2.e(new i6.q_2.a_2("locationId", i6.s_2.b(IntScalarType.Companion.getType())).b());
    /**
     * searchCoordinatesAlt is paired with "coords", not with "searchCoordinates" as in the
     * shortlist selection.
     */
    private static final List<i6.q_2> closestLocationFields = qo.v_2.e(new i6.q_2.a_2("closestLocation", ClosestLocationType.Companion.getType()).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(QueryFieldArguments.Companion.getProximity()).b(new i6.y_2("proximity")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getSearchCoordinatesAlt()).b(new i6.y_2("coords")).a()})).d(locationIdFields).b());

    private ClosestLocationSelections() {
    }

    public final List getClosestLocationSelections() {
        return closestLocationFields;
    }
}
