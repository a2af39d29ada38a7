/*
 * Describes, as an Apollo compiled selection tree, a query with two root fields: me, reading
 * email, firstName, lastName and activeAccount.isFleetDriver, and krakenAccounts, a list whose
 * items read number and membershipActive. The static lists are declared leaves first, since static
 * initializers run in text order and each parent nests lists that must already be built. INSTANCE
 * exposes the root list through getSelections.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.AccountTypeDescriptor;
import app.graphql2.BooleanScalarType;
import app.graphql2.KrakenAccountType;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import java.util.List;

public final class AccountSelections {
    /**
     * Created before the lists below, but the empty constructor reads none of them, so this order
     * does not matter.
     */
    public static final AccountSelections INSTANCE = new AccountSelections();

    // Fields of the user's active account
    private static final List accountActiveFields = CollectionsKt.listOf(
            new CompiledField.Builder("isFleetDriver", (BooleanScalarType.Companion).getType()).build()
    );

    // User info and nested account selections
    private static final List meFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("email", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("firstName", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("lastName", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("activeAccount", (AccountTypeDescriptor.Companion).getAccountType())
                    .selections(accountActiveFields)
                    .build()
    });

    // Kraken account info
    private static final List krakenAccountFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("number", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("membershipActive", (BooleanScalarType.Companion).getType()).build()
    });

    // Root query fields: me and krakenAccounts
    private static final List rootFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("me", (UserTypeSchema.Companion).getType())
                    .selections(meFields)
                    .build(),
            new CompiledField.Builder("krakenAccounts", new CompiledListType((KrakenAccountType.Companion).getType()))
                    .selections(krakenAccountFields)
                    .build()
    });

    private AccountSelections() {
        // Private constructor to prevent instantiation
    }

    /**
     * Returns the same root list on every call. The query takes no variables. email, the two names
     * and number are wrapped as non-null, while activeAccount, isFleetDriver and membershipActive
     * may come back null.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return rootFields;
    }
}
