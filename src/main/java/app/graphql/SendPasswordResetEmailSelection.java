package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.SendPasswordResetEmailDescriptor;

import java.util.List;

/** Compiled selection set for the {@code sendPasswordResetEmail} field. */
public final class SendPasswordResetEmailSelection {
    public static final SendPasswordResetEmailSelection INSTANCE = new SendPasswordResetEmailSelection();
    /**
     * Must stay above selections, which embeds it. Here success is passed through i6.s_2.b.
     */
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    /**
     * The argument is taken from getEmail2 and bound as "email", the same name
     * SendMagicLinkSelection binds getEmail3 to.
     */
    private static final List selections = CollectionsKt.listOf(new CompiledField.Builder("sendPasswordResetEmail", SendPasswordResetEmailDescriptor.Companion.getSendPasswordResetEmail())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getEmail2()).value(new CompiledVariable("email")).build())).selections(SendPasswordResetEmailSelection.successSelections).build());

    private SendPasswordResetEmailSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
