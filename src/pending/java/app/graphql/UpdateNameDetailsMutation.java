/*
 * Builds the compiled selection for the updateNameDetails mutation field, returned via
 * INSTANCE.getSelections, with the success selection built inline in the one static assignment.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.UpdateNameDetailsSchema;

import compiled.Argument;
import compiled.Field;
import compiled.Variable;

import collections.Lists;

import java.util.List;

public final class UpdateNameDetailsMutation {
    public static final UpdateNameDetailsMutation INSTANCE = new UpdateNameDetailsMutation();
    private static final List updateNameDetailsFields;

    private UpdateNameDetailsMutation() {}

    public final List getSelections() {
        return updateNameDetailsFields;
    }

    static {
        // The firstName and lastName arguments read variables of the same names; only success, an
        // unwrapped Boolean, is selected from the result.
        updateNameDetailsFields = Lists.listOf((new Field.FieldBuilder("updateNameDetails", UpdateNameDetailsSchema.Companion.getType())).arguments(Lists.listOf(new Argument[]{(new Argument.ArgumentBuilder(CommonFields.Companion.getFirstName())).variable(new Variable("firstName")).build(), (new Argument.ArgumentBuilder(CommonFields.Companion.getLastName())).variable(new Variable("lastName")).build()})).selections(Lists.listOf((new Field.FieldBuilder("success", BooleanScalarType.Companion.getType())).build())).build());
    }
}
