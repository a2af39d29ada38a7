package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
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

    private static final List sessionTypeFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledFragment.Builder("ChargingSessionType", CollectionsKt.listOf("RenneLioSessionType"))
                    .selections(ChargingSessionFields.INSTANCE.getSessionFields())
                    .build()
    });

    /**
     * Each node carries __typename. The ChargingSessionFields session selections are added only
     * when the node's type is RenneLioSessionType; any other type yields __typename alone.
     */
    private static final List nodeFields = CollectionsKt.listOf(
            new CompiledField.Builder("node", (RenneLioSessionUnionDescriptor.Companion).getRenneLioSessionType())
                    .selections(sessionTypeFields)
                    .build()
    );

    private static final List edgesFields = CollectionsKt.listOf(
            new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType((RenneLioSessionTypeEdgeDescriptor.Companion).getRenneLioSessionTypeEdge())))
                    .selections(nodeFields)
                    .build()
    );

    /**
     * The root combinedActiveChargingSessions takes no arguments and is read through edges, then
     * node.
     */
    private static final List sessionsFields = CollectionsKt.listOf(
            new CompiledField.Builder("combinedActiveChargingSessions", (RenneLioSessionTypeConnectionDescriptor.Companion).getRenneLioSessionTypeConnection())
                    .selections(edgesFields)
                    .build()
    );

    // Prevent instantiation
    private ChargingSessionsSelections() { }

    /**
     * Returns the full selection structure for querying all active charging sessions.
     *
     * @return List representing the root GraphQL field set
     */
    public final List<? extends CompiledSelection> getSelections() {
        // Returns the same list on every call, not a copy.
        return sessionsFields;
    }
}
