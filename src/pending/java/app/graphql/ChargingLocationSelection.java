package app.graphql;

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
        fields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("distance", FloatScalarType.Companion.getType()).b(),
                new i6.q_2.a_2("chargingLocationPk", i6.s_2.b((stringType = StringScalarType.Companion).getType())).b(),
                new i6.q_2.a_2("__typename", i6.s_2.b(stringType.getType())).b()});
        QueryFieldArguments.Companion queryArguments;
        // getRequiredPk is bound as "locationId". queryArguments is set in that first element
        // before userCoordinates reads it.
        selections = qo.v_2.e(new i6.q_2.a_2("chargingLocation", ChargingLocationMetadataType.Companion.getType())
                .a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2((queryArguments = QueryFieldArguments.INSTANCE).getRequiredPk()).b(new i6.y_2("locationId")).a(),
                new i6.n_2.a_2(queryArguments.getUserCoordinates()).b(new i6.y_2("userCoordinates")).a()})).d(fields).b());
    }

    private ChargingLocationSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
