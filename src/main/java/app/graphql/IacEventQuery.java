package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.ApproximateSpendType;
import app.graphql2.DateTimeSchema;
import app.graphql2.DecimalScalarType;
import app.graphql2.IacEventDescriptor;
import app.graphql2.IntScalarType;
import app.graphql2.SessionStatus;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionFields;

import java.util.List;

/**
 * Singleton selection tree for one iacEvent, fetched by primary key.
 */
public final class IacEventQuery {
    private IacEventQuery() {}

    public static final IacEventQuery instance = new IacEventQuery();

    private final static List amountSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("amount", new CompiledNotNullType(DecimalScalarType.Companion.getType())).build(), new CompiledField.Builder("currency", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});

    /**
     * status, duration and updatedAt are wrapped with i6.s_2.b, while kwh, soc and approxSpend are
     * not. approxSpend nests an amount together with its currency.
     */
    private final static List eventSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("status", new CompiledNotNullType(SessionStatus.Companion.getType())).build(), new CompiledField.Builder("kwh", DecimalScalarType.Companion.getType()).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateTimeSchema.Companion.getType())).build(), new CompiledField.Builder("soc", DecimalScalarType.Companion.getType()).build(), new CompiledField.Builder("approxSpend", ApproximateSpendType.Companion.getType()).selections(amountSelections).build()});

    /**
     * The key argument comes from SubscriptionFields rather than QueryFieldArguments and is paired
     * with the name "pk".
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("iacEvent", IacEventDescriptor.Companion.getIacEvent()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(SubscriptionFields.Companion.getPrimaryKey()).value(new CompiledVariable("pk")).build())).selections(eventSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
