/*
 * Describes the revokeToken request. Its single argument is bound to the refreshToken variable,
 * and its result selects only the non-null Int revoked. revokedSelections is declared before
 * rootSelections because static fields initialise in source order and the root field nests it.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.IntScalarType;
import app.graphql2.RevokeType;

import java.util.List;

/**
 * Singleton selection tree for revoking one refresh token.
 */
public final class LogoutMutationSelections {
    private LogoutMutationSelections() {}

    /**
     * Constructed before either list is set; the empty constructor reads neither.
     */
    public static final LogoutMutationSelections instance = new LogoutMutationSelections();

    private final static List revokedSelections = CollectionsKt.listOf(new CompiledField.Builder("revoked", new CompiledNotNullType(IntScalarType.Companion.getType())).build());

    /**
     * Uses the getRefreshToken2 argument definition, paired with "refreshToken". Only the Int
     * revoked field is selected.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("revokeToken", RevokeType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(CommonFields.Companion.getRefreshToken2()).value(new CompiledVariable("refreshToken")).build())).selections(revokedSelections).build());

    /**
     * Returns the shared one-element list; the revokeToken result itself is nullable.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
