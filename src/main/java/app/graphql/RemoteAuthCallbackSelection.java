package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.RemoteAuthCallbackSchema;

import java.util.List;

/** Compiled selection set for the {@code remoteAuthCallback} field. */
public final class RemoteAuthCallbackSelection {
    public static final RemoteAuthCallbackSelection INSTANCE = new RemoteAuthCallbackSelection();
    /**
     * Kept above selections because static fields initialise top to bottom. Unlike
     * AddSavedRouteSelection, the success type here is not passed through i6.s_2.b.
     */
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("remoteAuthCallback", RemoteAuthCallbackSchema.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getRemoteToken()).value(new CompiledVariable("remoteToken")).build())).selections(RemoteAuthCallbackSelection.successSelections).build());

    private RemoteAuthCallbackSelection() {
    }

    /**
     * Every call hands back the same list.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
