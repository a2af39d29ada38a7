/*
 * Describes the getStripePublicKey field, which takes no arguments and selects one non-null key
 * string. getSelections returns the shared root list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.GetStripePublicKeyType;
import app.graphql2.StringScalarType;

import java.util.List;

public final class StripePublicKeyQuery {
    private StripePublicKeyQuery() {}

    public static final StripePublicKeyQuery instance = new StripePublicKeyQuery();

    /**
     * key is wrapped in CompiledNotNullType, so it is required whenever the parent object is
     * present. The list must stay declared above rootSelections.
     */
    private final static List keySelections = CollectionsKt.listOf(new CompiledField.Builder("key", new CompiledNotNullType(StringScalarType.Companion.getType())).build());

    /**
     * The parent field is nullable.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("getStripePublicKey", GetStripePublicKeyType.Companion.getType()).selections(keySelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
