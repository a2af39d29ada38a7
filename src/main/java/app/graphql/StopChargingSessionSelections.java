/*
 * Describes the stopChargingSession selection: the session variable goes in, and a nullable
 * success flag comes back.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.StopChargingSessionOperation;

import java.util.List;

public final class StopChargingSessionSelections {
    public static final StopChargingSessionSelections INSTANCE = new StopChargingSessionSelections();

    /**
     * success is a nullable Boolean here, unlike the non-null one in the photo submission
     * selection, so a reader of this result has to handle null as well as false.
     */
    private static final List<CompiledField> successFields = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());
    /**
     * Single argument from getSession2, bound to the session variable.
     */
    private static final List<CompiledField> stopSessionFields = CollectionsKt.listOf(new CompiledField.Builder("stopChargingSession", StopChargingSessionOperation.Companion.getOperationType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getSession2()).value(new CompiledVariable("session")).build())).selections(successFields).build());

    private StopChargingSessionSelections() {
    }

    /**
     * Returns the prebuilt one-field root list.
     */
    public final List<? extends CompiledSelection> getStopChargingSessionSelections() {
        return stopSessionFields;
    }
}
