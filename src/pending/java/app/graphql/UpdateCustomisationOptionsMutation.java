/*
 * Builds the compiled selection for the updateCustomisationOptions mutation field, returned via
 * INSTANCE.getSelections. Its single static block assigns one list, and the success selection is
 * built inline rather than kept in its own field.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.UpdateCustomisationOptionsSchema;

import compiled.Argument;
import compiled.Field;
import compiled.Variable;

import collections.Lists;

import java.util.List;

public final class UpdateCustomisationOptionsMutation {
    public static final UpdateCustomisationOptionsMutation INSTANCE = new UpdateCustomisationOptionsMutation();
    private static final List updateCustomisationOptionsFields;

    private UpdateCustomisationOptionsMutation() {}

    public final List getSelections() {
        return updateCustomisationOptionsFields;
    }

    static {
        // The avatar and mapStyle arguments read variables of the same names; success is the
        // Boolean type without a Type.nonNull wrapper.
        updateCustomisationOptionsFields = Lists.listOf((new Field.FieldBuilder("updateCustomisationOptions", UpdateCustomisationOptionsSchema.Companion.getType())).arguments(Lists.listOf(new Argument[]{(new Argument.ArgumentBuilder(CommonFields.Companion.getAvatar())).variable(new Variable("avatar")).build(), (new Argument.ArgumentBuilder(CommonFields.Companion.getMapStyle())).variable(new Variable("mapStyle")).build()})).selections(Lists.listOf((new Field.FieldBuilder("success", BooleanScalarType.Companion.getType())).build())).build());
    }
}
