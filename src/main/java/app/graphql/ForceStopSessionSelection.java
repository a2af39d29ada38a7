/*
 * Defines the forceStopSession request as a compiled field with two arguments and a non-null
 * success flag beneath it. The singleton's getSelections returns the list the static block builds.
 * successFields is filled first because the root field nests it.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.ForceStopChargingSessionSchema;

import java.util.List;

public final class ForceStopSessionSelection {
    /**
     * Made before the static block runs. The constructor touches no static list, so the lists
     * being null at that point does not matter.
     */
    public static final ForceStopSessionSelection INSTANCE = new ForceStopSessionSelection();
    private static final List successFields;
    private static final List forceStopSessionFields;

    private ForceStopSessionSelection() {}

    /**
     * Returns the same list on every call; the argument order in it is session, then sessionType.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return forceStopSessionFields;
    }

    static {
        // success is non-null here, unlike the nullable flag in several other mutations.
        successFields = CollectionsKt.listOf((new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build());
        // The session and sessionType arguments read the variables of the same names.
        forceStopSessionFields = CollectionsKt.listOf((new CompiledField.Builder("forceStopSession", ForceStopChargingSessionSchema.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(CommonFields.Companion.getSession())).value(new CompiledVariable("session")).build(), (new CompiledArgument.Builder(CommonFields.Companion.getSessionType())).value(new CompiledVariable("sessionType")).build()})).selections(successFields).build());
    }
}
