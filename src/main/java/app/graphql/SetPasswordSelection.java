/*
 * Describes the compiled setPassword field: one argument from the variable password, bound via
 * CommonFields.getPassword2, and a non-null Boolean success. The lists are static and built in
 * order, success first.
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
import app.graphql2.SetPasswordType;

import java.util.List;

/** Compiled selection set for the {@code setPassword} field. */
public final class SetPasswordSelection {
    public static final SetPasswordSelection INSTANCE = new SetPasswordSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    /**
     * Only the variable name password is stored; the value is supplied with each request.
     * successSelections must stay above this line, or the qualified read would see null.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("setPassword", SetPasswordType.Companion.getType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getPassword2()).value(new CompiledVariable("password")).build())).selections(SetPasswordSelection.successSelections).build());

    private SetPasswordSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
