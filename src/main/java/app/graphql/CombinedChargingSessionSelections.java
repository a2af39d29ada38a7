/*
 * Builds the Apollo selection set for a query that fetches one combined charging session, picked
 * by the session and sessionType variables. The root field is typed through a union descriptor,
 * and its children are __typename plus one fragment. The child list is declared above the root,
 * because the root's initializer reads it.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.ChargingSessionFields;
import app.graphql2.RenneLioSessionUnionDescriptor;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

public final class CombinedChargingSessionSelections {
    public static final CombinedChargingSessionSelections INSTANCE = new CombinedChargingSessionSelections();

    /**
     * Session fields are read only for the type named here, RenneLioSessionType. Any other
     * returned type brings back only __typename.
     */
    private static final List<CompiledSelection> chargingSessionFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("ChargingSessionType", CollectionsKt.listOf("RenneLioSessionType")).selections(ChargingSessionFields.INSTANCE.getSessionFields()).build()});
    /**
     * Both arguments are bound to operation variables with the same names as the values they
     * carry, session and sessionType. A query document using this tree has to declare both.
     */
    private static final List<CompiledField> combinedChargingSessionFields = CollectionsKt.listOf(new CompiledField.Builder("combinedChargingSession", RenneLioSessionUnionDescriptor.Companion.getRenneLioSessionType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(QueryFieldArguments.Companion.getSession()).value(new CompiledVariable("session")).build(), new CompiledArgument.Builder(QueryFieldArguments.Companion.getSessionType()).value(new CompiledVariable("sessionType")).build()})).selections(chargingSessionFields).build());

    private CombinedChargingSessionSelections() {
    }

    /**
     * Returns the prebuilt one-field list rooted at combinedChargingSession.
     */
    public final List<? extends CompiledSelection> getCombinedChargingSessionSelections() {
        return combinedChargingSessionFields;
    }
}
