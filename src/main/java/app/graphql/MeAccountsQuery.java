/*
 * Holds the compiled selection tree for reading the current user's accounts: me, then accounts,
 * then each account's fields. It is built once in the static block and returned through
 * INSTANCE.getSelections. The three static fields are assigned innermost first, and each later
 * assignment reads the one before it, so swapping their order would nest a null list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.AccountTypeDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import java.util.List;

public final class MeAccountsQuery {
    public static final MeAccountsQuery INSTANCE = new MeAccountsQuery();
    private static final List accountFields;
    private static final List accountsFields;
    private static final List meFields;

    private MeAccountsQuery() {}

    public final List<? extends CompiledSelection> getSelections() {
        return meFields;
    }

    static {
        // id, entityName and entityDomain are non-null; isFleetDriver is a nullable Boolean.
        accountFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("id", new CompiledNotNullType(IntScalarType.Companion.getType()))).build(), (new CompiledField.Builder("entityName", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("entityDomain", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("isFleetDriver", BooleanScalarType.Companion.getType())).build()});
        // accounts is a nullable list of account objects, each selecting accountFields.
        accountsFields = CollectionsKt.listOf((new CompiledField.Builder("accounts", new CompiledListType(AccountTypeDescriptor.Companion.getAccountType()))).selections(accountFields).build());
        meFields = CollectionsKt.listOf((new CompiledField.Builder("me", UserTypeSchema.Companion.getType())).selections(accountsFields).build());
    }
}
