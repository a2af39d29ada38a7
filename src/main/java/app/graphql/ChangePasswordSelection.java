/*
 * Builds the compiled changePassword field, which takes currentPassword and newPassword from
 * operation variables and selects a non-null Boolean success. The static block runs after
 * successSelections is initialised, so the outer field embeds a populated list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.ChangePassword;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set for the {@code changePassword} field. */
public final class ChangePasswordSelection {
    public static final ChangePasswordSelection INSTANCE = new ChangePasswordSelection();
    /**
     * success is wrapped in notNull here, so a response carrying null for it would not satisfy the
     * declared type.
     */
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // Only variable names appear in this tree; the password values are not stored here and
        // arrive with each request's variables.
        selections = CollectionsKt.listOf(new CompiledField.Builder("changePassword", ChangePassword.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder((mutationArguments = CommonFields.Companion).getCurrentPassword()).value(new CompiledVariable("currentPassword")).build(),
                new CompiledArgument.Builder(mutationArguments.getNewPassword()).value(new CompiledVariable("newPassword")).build()})).selections(successSelections).build());
    }

    private ChangePasswordSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
