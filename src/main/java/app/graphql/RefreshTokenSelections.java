/*
 * Describes the refreshToken mutation selection. The root field passes the argument from
 * CommonFields getRefreshToken, valued from the operation variable refreshToken, and reads back a
 * non-null refreshToken and token. The root field, the argument variable and one returned field
 * all share the name refreshToken.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.RefreshSchema;
import app.graphql2.StringScalarType;

import java.util.List;

public final class RefreshTokenSelections {

    public static final RefreshTokenSelections INSTANCE = new RefreshTokenSelections();

    // Fields returned from the 'refreshToken' object
    private static final List tokenFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("refreshToken", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("token", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    // Refresh token mutation
    private static final List refreshTokenFields = CollectionsKt.listOf(
            new CompiledField.Builder("refreshToken", (RefreshSchema.Companion).getType())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder((CommonFields.Companion).getRefreshToken())
                                    .value(new CompiledVariable("refreshToken"))
                                    .build()
                    ))
                    .selections(tokenFields)
                    .build()
    );

    /**
     * Private and empty; the class keeps no instance state.
     */
    private RefreshTokenSelections() { }

    /**
     * Returns the same list on every call. The request must supply a variable named refreshToken,
     * which the argument reads.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return refreshTokenFields;
    }
}
