package app.graphql;

import app.graphql2.ChargingSessionTypeChoice;
import app.graphql2.ChargingSessionTypeSchema;
import app.graphql2.CommonFields;
import app.graphql2.IntScalarType;
import app.graphql2.StartChargingSessionType;

import java.util.List;

/**
 * Selection for the startChargingSession mutation. It sends coordinates and evse and reads back
 * the started session's pk and sessionType.
 */
public final class StartChargingSessionSelections {
    public static final StartChargingSessionSelections INSTANCE = new StartChargingSessionSelections();

    private static final List<i6.q_2> sessionKeyFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("pk", IntScalarType.Companion.getType()).b(), new i6.q_2.a_2("sessionType", i6.s_2.b(ChargingSessionTypeChoice.Companion.getType())).b()});
    private static final List<i6.q_2> sessionEdgeFields = qo.v_2.e(new i6.q_2.a_2("session", ChargingSessionTypeSchema.Companion.getType()).d(sessionKeyFields).b());
    /**
     * The coordinates and evse arguments are paired with strings of the same name.
     * sessionEdgeFields nests sessionKeyFields, so both must be declared above this line.
     */
    private static final List<i6.q_2> startSessionFields = qo.v_2.e(new i6.q_2.a_2("startChargingSession", StartChargingSessionType.Companion.getType()).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(CommonFields.Companion.getCoordinates()).b(new i6.y_2("coordinates")).a(), new i6.n_2.a_2(CommonFields.Companion.getEvse()).b(new i6.y_2("evse")).a()})).d(sessionEdgeFields).b());

    private StartChargingSessionSelections() {
    }

    public final List getStartChargingSessionSelections() {
        return startSessionFields;
    }
}
