/*
 * Builds the compiled selection for the uploadTempLocationPhoto mutation, exposed via
 * INSTANCE.getSelections. The mutation takes one argument bound to the photo variable and reads
 * success and pk from its result.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.IntScalarType;
import app.graphql2.UploadTempLocationPhotoSchema;

import compiled.Argument;
import compiled.Field;
import compiled.Type;
import compiled.Variable;

import collections.Lists;

import java.util.List;

public final class UploadTempLocationPhotoMutation {
    public static final UploadTempLocationPhotoMutation INSTANCE = new UploadTempLocationPhotoMutation();
    private static final List resultFields;
    private static final List uploadTempLocationPhotoFields;

    private UploadTempLocationPhotoMutation() {}

    public final List getSelections() {
        return uploadTempLocationPhotoFields;
    }

    static {
        // success is wrapped in Type.nonNull; pk is a bare Int type.
        resultFields = Lists.listOf(new Field[]{(new Field.FieldBuilder("success", Type.nonNull(BooleanScalarType.Companion.getType()))).build(), (new Field.FieldBuilder("pk", IntScalarType.Companion.getType())).build()});
        // resultFields must already be set when this line runs, since it is read here.
        uploadTempLocationPhotoFields = Lists.listOf((new Field.FieldBuilder("uploadTempLocationPhoto", UploadTempLocationPhotoSchema.Companion.getType())).arguments(Lists.listOf((new Argument.ArgumentBuilder(CommonFields.Companion.getPhoto())).variable(new Variable("photo")).build())).selections(resultFields).build());
    }
}
