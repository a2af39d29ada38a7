package app.graphql;

import app.graphql.fields.ChargingSessionFields;
import app.graphql2.RenneLioSessionTypeConnectionDescriptor;
import app.graphql2.RenneLioSessionTypeEdgeDescriptor;
import app.graphql2.RenneLioSessionUnionDescriptor;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * GraphQL field selection container for the "combinedActiveChargingSessions" query.
 * Defines field structure for edge traversal and the inline fragment
 * that selects the charging session fields.
 */
public final class ChargingSessionsSelections {

    /**
     * Created first. Building sessionTypeFields reads ChargingSessionFields.INSTANCE, so
     * initializing this class also initializes ChargingSessionFields.
     */
    public static final ChargingSessionsSelections INSTANCE = new ChargingSessionsSelections();

    // -----------------------------------------------------------------------------
    // Union type: RenneLioSessionType fragments
    // -----------------------------------------------------------------------------

    private static final List sessionTypeFields = qo.v_2.p(new i6.w_2[]{
            new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.r_2.a_2("ChargingSessionType", qo.v_2.e("RenneLioSessionType"))
                    .b(ChargingSessionFields.INSTANCE.getSessionFields())
                    .a()
    });

    /**
     * Each node carries __typename. The ChargingSessionFields session selections are added only
     * when the node's type is RenneLioSessionType; any other type yields __typename alone.
     */
    private static final List nodeFields = qo.v_2.e(
            new i6.q_2.a_2("node", (RenneLioSessionUnionDescriptor.Companion).getRenneLioSessionType())
                    .d(sessionTypeFields)
                    .b()
    );

    private static final List edgesFields = qo.v_2.e(
            new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a((RenneLioSessionTypeEdgeDescriptor.Companion).getRenneLioSessionTypeEdge())))
                    .d(nodeFields)
                    .b()
    );

    /**
     * The root combinedActiveChargingSessions takes no arguments and is read through edges, then
     * node.
     */
    private static final List sessionsFields = qo.v_2.e(
            new i6.q_2.a_2("combinedActiveChargingSessions", (RenneLioSessionTypeConnectionDescriptor.Companion).getRenneLioSessionTypeConnection())
                    .d(edgesFields)
                    .b()
    );

    // Prevent instantiation
    private ChargingSessionsSelections() { }

    /**
     * Returns the full selection structure for querying all active charging sessions.
     *
     * @return List representing the root GraphQL field set
     */
    public final List getSelections() {
        // Returns the same list on every call, not a copy.
        return sessionsFields;
    }
}
