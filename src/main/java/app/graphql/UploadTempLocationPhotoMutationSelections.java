/*
 * Builds the compiled selection tree for the uploadTempLocationPhoto mutation once, during class
 * initialization, and hands it out through getSelections on INSTANCE. resultFields holds the reply
 * fields and is nested inside uploadTempLocationPhotoFields, the list callers receive.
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
import app.graphql2.IntScalarType;
import app.graphql2.UploadTempLocationPhotoSchema;

import java.util.List;

public final class UploadTempLocationPhotoMutationSelections {
    public static final UploadTempLocationPhotoMutationSelections INSTANCE = new UploadTempLocationPhotoMutationSelections();
    /**
     * Kept as a field of its own because uploadTempLocationPhotoFields wraps it, so the static
     * block must assign this one first or the outer field would nest null.
     */
    private static final List resultFields;
    private static final List uploadTempLocationPhotoFields;

    private UploadTempLocationPhotoMutationSelections() {}

    public final List<? extends CompiledSelection> getSelections() {
        // Returns only the outer list; resultFields is reachable solely through the
        // uploadTempLocationPhoto field inside it.
        return uploadTempLocationPhotoFields;
    }

    static {
        // success is declared non-null, while pk may be null, so callers must not assume an id
        // comes back.
        resultFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build(), (new CompiledField.Builder("pk", IntScalarType.Companion.getType())).build()});
        // The photo argument is bound to the photo variable; the selection is requested under
        // uploadTempLocationPhoto.
        uploadTempLocationPhotoFields = CollectionsKt.listOf((new CompiledField.Builder("uploadTempLocationPhoto", UploadTempLocationPhotoSchema.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(CommonFields.Companion.getPhoto())).value(new CompiledVariable("photo")).build())).selections(resultFields).build());
    }
}
