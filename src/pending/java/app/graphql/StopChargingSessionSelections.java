package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.StopChargingSessionOperation;

import java.util.List;

/**
 * Selection for the stopChargingSession mutation. It takes the "session" argument and reads back
 * only success.
 */
public final class StopChargingSessionSelections {
    public static final StopChargingSessionSelections INSTANCE = new StopChargingSessionSelections();

    private static final List<i6.q_2> successFields = qo.v_2.e(new i6.q_2.a_2("success", BooleanScalarType.Companion.getType()).b());
    /**
     * getSession2 from CommonFields is paired with "session".
     */
    private static final List<i6.q_2> stopSessionFields = qo.v_2.e(new i6.q_2.a_2("stopChargingSession", StopChargingSessionOperation.Companion.getOperationType()).a(qo.v_2.e(new i6.n_2.a_2(CommonFields.Companion.getSession2()).b(new i6.y_2("session")).a())).d(successFields).b());

    private StopChargingSessionSelections() {
    }

    public final List getStopChargingSessionSelections() {
        return stopSessionFields;
    }
}
