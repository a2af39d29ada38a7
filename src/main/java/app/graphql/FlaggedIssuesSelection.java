/*
 * Builds the compiled flaggedIssues query for one charging location, given by the variable
 * locationId. The connection selects edges, edges select node, and each node selects only its
 * non-null state. The four static lists are initialised top to bottom, each embedding the one
 * above it through a class-qualified name.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommunityFlaggedIssueStateChoice;
import app.graphql2.FlaggedIssueType;
import app.graphql2.FlaggedIssueTypeConnection;
import app.graphql2.FlaggedIssueTypeEdge;
import app.graphql2.QueryFieldArguments;

import java.util.List;

/** Compiled selection set for the {@code flaggedIssues} field. */
public final class FlaggedIssuesSelection {
    public static final FlaggedIssuesSelection INSTANCE = new FlaggedIssuesSelection();
    private static final List stateFields = CollectionsKt.listOf(new CompiledField.Builder("state", new CompiledNotNullType(CommunityFlaggedIssueStateChoice.Companion.getType())).build());
    private static final List nodeSelections = CollectionsKt.listOf(new CompiledField.Builder("node", FlaggedIssueType.Companion.getType()).selections(FlaggedIssuesSelection.stateFields).build());
    /**
     * Because those references are qualified, moving a list below its user would still compile but
     * would embed null, since static fields initialise in textual order.
     */
    private static final List edgesSelections = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(FlaggedIssueTypeEdge.Companion.getType()))).selections(FlaggedIssuesSelection.nodeSelections).build());
    /**
     * The argument definition comes from QueryFieldArguments, as in chargingLocation, rather than
     * from CommonFields.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("flaggedIssues", FlaggedIssueTypeConnection.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(QueryFieldArguments.Companion.getChargingLocation()).value(new CompiledVariable("locationId")).build())).selections(FlaggedIssuesSelection.edgesSelections).build());

    private FlaggedIssuesSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
