package app.graphql;

import app.graphql.fields.ChargingSessionFields;
import app.graphql2.RenneLioSessionUnionDescriptor;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selection for combinedChargingSession. It takes both "session" and "sessionType" to pick the
 * session.
 */
public final class CombinedChargingSessionSelections {
    public static final CombinedChargingSessionSelections INSTANCE = new CombinedChargingSessionSelections();

    /**
     * Session fields are read only for the type named here, RenneLioSessionType. Any other
     * returned type brings back only __typename.
     */
    private static final List<i6.w_2> chargingSessionFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.r_2.a_2("ChargingSessionType", qo.v_2.e("RenneLioSessionType")).b(ChargingSessionFields.INSTANCE.getSessionFields()).a()});
    private static final List<i6.q_2> combinedChargingSessionFields = qo.v_2.e(new i6.q_2.a_2("combinedChargingSession", RenneLioSessionUnionDescriptor.Companion.getRenneLioSessionType()).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(QueryFieldArguments.Companion.getSession()).b(new i6.y_2("session")).a(), new i6.n_2.a_2(QueryFieldArguments.Companion.getSessionType()).b(new i6.y_2("sessionType")).a()})).d(chargingSessionFields).b());

    private CombinedChargingSessionSelections() {
    }

    public final List getCombinedChargingSessionSelections() {
        return combinedChargingSessionFields;
    }
}
