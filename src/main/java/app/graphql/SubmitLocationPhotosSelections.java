/*
 * Describes the submitLocationPhotos selection. The chargingLocation and photos variables go in,
 * and a non-null success flag is read from a nullable result object.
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
import app.graphql2.SubmitLocationPhotosOperation;

import java.util.List;

public final class SubmitLocationPhotosSelections {
    public static final SubmitLocationPhotosSelections INSTANCE = new SubmitLocationPhotosSelections();

    /**
     * success is declared non-null, so any result object that comes back carries either true or
     * false.
     */
    private static final List<CompiledField> successFields = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    /**
     * Arguments from getChargingLocation4 and getPhotos are bound to the variables
     * chargingLocation and photos, which the document must declare under those names.
     */
    private static final List<CompiledField> submitLocationPhotosFields = CollectionsKt.listOf(new CompiledField.Builder("submitLocationPhotos", SubmitLocationPhotosOperation.Companion.getOperationType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(CommonFields.Companion.getChargingLocation4()).value(new CompiledVariable("chargingLocation")).build(), new CompiledArgument.Builder(CommonFields.Companion.getPhotos()).value(new CompiledVariable("photos")).build()})).selections(successFields).build());

    private SubmitLocationPhotosSelections() {
    }

    /**
     * Returns the prebuilt one-field root list.
     */
    public final List<? extends CompiledSelection> getSubmitLocationPhotosSelections() {
        return submitLocationPhotosFields;
    }
}
