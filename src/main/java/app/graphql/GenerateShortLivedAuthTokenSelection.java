/*
 * Describes the generateShortLivedAuthToken field, which takes no arguments and selects two
 * non-null leaves. The leaf list is built before the root list that embeds it, and getSelections
 * returns the root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.DateTimeSchema;
import app.graphql2.GenerateShortLivedAuthTokenSchema;
import app.graphql2.StringScalarType;

import java.util.List;

public final class GenerateShortLivedAuthTokenSelection {
    private GenerateShortLivedAuthTokenSelection() {}

    public static final GenerateShortLivedAuthTokenSelection instance = new GenerateShortLivedAuthTokenSelection();

    /**
     * Both shortLivedToken and expires are wrapped in CompiledNotNullType, so a response must
     * carry both. This list must stay declared above rootSelections.
     */
    private final static List tokenSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("shortLivedToken", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("expires", new CompiledNotNullType(DateTimeSchema.Companion.getType())).build()});

    /**
     * No arguments call is made, so the field is requested without parameters.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("generateShortLivedAuthToken", GenerateShortLivedAuthTokenSchema.Companion.getType()).selections(tokenSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
