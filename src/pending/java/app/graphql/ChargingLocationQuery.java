package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.s_2;
import i6.y_2;
import qo.v_2;
import app.graphql2.BooleanScalarType;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.CoordinatesType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Singleton selection tree for one charging location looked up by key.
 */
public final class ChargingLocationQuery {
    private ChargingLocationQuery() {}

    public static final ChargingLocationQuery instance = new ChargingLocationQuery();

    private final static List locationSelections = v_2.p(new q_2[] {new q_2.a_2("chargingLocationPk", s_2.b(StringScalarType.Companion.getType())).b(), new q_2.a_2("coordinates", s_2.b(CoordinatesType.Companion.getType())).b(), new q_2.a_2("isEjnLocation", s_2.b(BooleanScalarType.Companion.getType())).b(), new q_2.a_2("__typename", s_2.b(StringScalarType.Companion.getType())).b()});

    /**
     * The required pk argument is paired with the name "locationId", not "pk". Changing either
     * side alone breaks the pairing. __typename is the last location field requested.
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("chargingLocation", ChargingLocationMetadataType.Companion.getType()).a(v_2.e(new n_2.a_2(QueryFieldArguments.Companion.getRequiredPk()).b(new y_2("locationId")).a())).d(locationSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
