package app.graphql;

import app.graphql2.CommunityFlaggedIssueStateChoice;
import app.graphql2.FlaggedIssueType;
import app.graphql2.FlaggedIssueTypeConnection;
import app.graphql2.FlaggedIssueTypeEdge;
import app.graphql2.QueryFieldArguments;

import java.util.List;

/** Compiled selection set for the {@code flaggedIssues} field. */
public final class FlaggedIssuesSelection {
    public static final FlaggedIssuesSelection INSTANCE = new FlaggedIssuesSelection();
    /**
     * Only each issue's state is selected; any other per-issue data has to be added here.
     */
    private static final List stateFields = qo.v_2.e(new i6.q_2.a_2("state", i6.s_2.b(CommunityFlaggedIssueStateChoice.Companion.getType())).b());
    /**
     * These four lists build inside out, each reading the one above it, so their declaration order
     * must not change.
     */
    private static final List nodeSelections = qo.v_2.e(new i6.q_2.a_2("node", FlaggedIssueType.Companion.getType()).d(FlaggedIssuesSelection.stateFields).b());
    private static final List edgesSelections = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(FlaggedIssueTypeEdge.Companion.getType()))).d(FlaggedIssuesSelection.nodeSelections).b());
    /**
     * The argument definition comes from QueryFieldArguments, not CommonFields, and is bound as
     * "locationId".
     */
    private static final List selections = qo.v_2.e(new i6.q_2.a_2("flaggedIssues", FlaggedIssueTypeConnection.Companion.getType())
            .a(qo.v_2.e(new i6.n_2.a_2(QueryFieldArguments.INSTANCE.getLocationId()).b(new i6.y_2("locationId")).a())).d(FlaggedIssuesSelection.edgesSelections).b());

    private FlaggedIssuesSelection() {
    }

    public final List getSelections() {
        return selections;
    }
}
