/*
 * Describes the verifyIssue field, which takes activeIssue and issue variables and reads back a
 * nullable success flag. getSelections returns the shared root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.VerifyIssueType;

import java.util.List;

public final class VerifyIssueSelections {
    private VerifyIssueSelections() {}

    public static final VerifyIssueSelections instance = new VerifyIssueSelections();

    /**
     * success is a nullable Boolean. The list must stay declared above rootSelections.
     */
    private final static List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());

    /**
     * Both argument definitions come from CommonFields, and their values are bound by name to the
     * activeIssue and issue variables.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("verifyIssue", VerifyIssueType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder(CommonFields.Companion.getActiveIssue()).value(new CompiledVariable("activeIssue")).build(), new CompiledArgument.Builder(CommonFields.Companion.getIssue()).value(new CompiledVariable("issue")).build()})).selections(successSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
