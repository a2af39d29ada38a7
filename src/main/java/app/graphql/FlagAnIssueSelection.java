/*
 * Defines the compiled flagAnIssue field: four arguments from the variables reportAnIssueCategory,
 * locationId, comment and evses, with a nullable Boolean success as the result. The argument list
 * and root field are built in the static block, after successSelections has been set by its
 * initialiser.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.FlagAnIssue;

import java.util.List;

/** Compiled selection set for the {@code flagAnIssue} field. */
public final class FlagAnIssueSelection {
    public static final FlagAnIssueSelection INSTANCE = new FlagAnIssueSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // Variable names do not always match the argument getters. The category argument reads
        // reportAnIssueCategory and the charging location argument reads locationId, so renaming a
        // variable in the operation must be mirrored here.
        selections = CollectionsKt.listOf(new CompiledField.Builder("flagAnIssue", FlagAnIssue.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder((mutationArguments = CommonFields.Companion).getCategory()).value(new CompiledVariable("reportAnIssueCategory")).build(),
                new CompiledArgument.Builder(mutationArguments.getChargingLocation2()).value(new CompiledVariable("locationId")).build(),
                new CompiledArgument.Builder(mutationArguments.getComment()).value(new CompiledVariable("comment")).build(), new CompiledArgument.Builder(mutationArguments.getEvses()).value(new CompiledVariable("evses")).build()}))
                .selections(successSelections).build());
    }

    private FlagAnIssueSelection() {
    }

    /**
     * Returns the shared list, not a copy.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
