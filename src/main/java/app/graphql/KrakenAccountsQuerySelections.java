package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.KrakenAccountType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Singleton selection tree for the accounts list. It takes no arguments.
 */
public final class KrakenAccountsQuerySelections {
    private KrakenAccountsQuerySelections() {}

    public static final KrakenAccountsQuerySelections instance = new KrakenAccountsQuerySelections();

    /**
     * Eight string fields cover the account number, billing name and address parts. pk and
     * membershipActive are the only entries built without i6.s_2.b, so that difference has to stay in
     * step with the schema.
     */
    private final static List accountSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("number", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("billingName", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("billingAddress", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("billingAddressLine1", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("billingAddressLine2", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("concatenatedAddressLines345", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("billingAddressPostcode", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("billingCountryCode", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("membershipActive", BooleanScalarType.Companion.getType()).build()});

    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("krakenAccounts", new CompiledListType(KrakenAccountType.Companion.getType())).selections(accountSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
