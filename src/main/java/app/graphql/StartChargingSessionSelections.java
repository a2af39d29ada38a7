/*
 * Describes the selection for startChargingSession, which takes the evse and coordinates
 * variables. From the returned session it reads only the key fields, pk and sessionType.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.ChargingSessionTypeChoice;
import app.graphql2.ChargingSessionTypeSchema;
import app.graphql2.CommonFields;
import app.graphql2.IntScalarType;
import app.graphql2.StartChargingSessionType;

import java.util.List;

public final class StartChargingSessionSelections {
    public static final StartChargingSessionSelections INSTANCE = new StartChargingSessionSelections();

    /**
     * pk is a nullable Int while sessionType is non-null, so a session object can come back with a
     * type but no key.
     */
    private static final List<CompiledField> sessionKeyFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("sessionType", new CompiledNotNullType(ChargingSessionTypeChoice.Companion.getType())).build()});
    /**
     * session is nullable under startChargingSession and holds only the two key fields.
     */
    private static final List<CompiledField> sessionEdgeFields = CollectionsKt.listOf(new CompiledField.Builder("session", ChargingSessionTypeSchema.Companion.getType()).selections(sessionKeyFields).build());
    /**
     * Root field. The arguments from the CommonFields getters getCoordinates and getEvse are bound
     * to the variables coordinates and evse.
     */
    private static final List<CompiledField> startSessionFields = CollectionsKt.listOf(new CompiledField.Builder("startChargingSession", StartChargingSessionType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(CommonFields.Companion.getCoordinates()).value(new CompiledVariable("coordinates")).build(), new CompiledArgument.Builder(CommonFields.Companion.getEvse()).value(new CompiledVariable("evse")).build()})).selections(sessionEdgeFields).build());

    private StartChargingSessionSelections() {
    }

    /**
     * Returns the same prebuilt root list on every call.
     */
    public final List<? extends CompiledSelection> getStartChargingSessionSelections() {
        return startSessionFields;
    }
}
