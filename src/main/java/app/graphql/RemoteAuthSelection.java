/*
 * Builds the compiled remoteAuth field, which passes the variable remoteToken and reads back two
 * non-null strings, token and refreshToken. The static block creates the token list before the
 * root field that embeds it, and getSelections returns the root.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.RemoteAuthSchema;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionFields;

import java.util.List;

/** Compiled selection set for the {@code remoteAuth} field. */
public final class RemoteAuthSelection {
    public static final RemoteAuthSelection INSTANCE = new RemoteAuthSelection();
    private static final List tokenSelections;
    private static final List selections;

    static {
        StringScalarType.Companion stringType;
        // stringType is set in the token element and reused for refreshToken, so token must stay
        // first for definite assignment.
        tokenSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("token", new CompiledNotNullType((stringType = StringScalarType.Companion).getType())).build(),
                new CompiledField.Builder("refreshToken", new CompiledNotNullType(stringType.getType())).build()});
        // The argument definition here comes from SubscriptionFields, not from CommonFields.
        selections = CollectionsKt.listOf(new CompiledField.Builder("remoteAuth", RemoteAuthSchema.Companion.getType())
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(SubscriptionFields.Companion.getRemoteToken()).value(new CompiledVariable("remoteToken")).build())).selections(tokenSelections).build());
    }

    private RemoteAuthSelection() {
    }

    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
