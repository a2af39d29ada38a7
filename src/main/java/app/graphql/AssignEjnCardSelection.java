/*
 * Defines the compiled assignEjnCard field. The variable hexCode supplies the argument that
 * CommonFields exposes as getHexCode, and the result selects only a nullable Boolean success. The
 * lists are static singletons created at class load.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.AssignEJNCardType;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code assignEjnCard} field. */
public final class AssignEjnCardSelection {
    /**
     * Created before the lists below are set; the empty constructor reads no static state, so
     * their being null at that point does no harm.
     */
    public static final AssignEjnCardSelection INSTANCE = new AssignEjnCardSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("assignEjnCard", AssignEJNCardType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getHexCode()).value(new CompiledVariable("hexCode")).build())).selections(AssignEjnCardSelection.successSelections).build());

    private AssignEjnCardSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
