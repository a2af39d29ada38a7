package app.graphql;

import i6.n_2;
import i6.q_2;
import i6.s_2;
import i6.y_2;
import qo.v_2;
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

    private final static List amountSelections = v_2.p(new q_2[] {new q_2.a_2("amount", s_2.b(DecimalScalarType.Companion.getType())).b(), new q_2.a_2("currency", s_2.b(StringScalarType.Companion.getType())).b()});

    /**
     * status, duration and updatedAt are wrapped with s_2.b, while kwh, soc and approxSpend are
     * not. approxSpend nests an amount together with its currency.
     */
    private final static List eventSelections = v_2.p(new q_2[] {new q_2.a_2("status", s_2.b(SessionStatus.Companion.getType())).b(), new q_2.a_2("kwh", DecimalScalarType.Companion.getType()).b(), new q_2.a_2("duration", s_2.b(IntScalarType.Companion.getType())).b(), new q_2.a_2("updatedAt", s_2.b(DateTimeSchema.Companion.getType())).b(), new q_2.a_2("soc", DecimalScalarType.Companion.getType()).b(), new q_2.a_2("approxSpend", ApproximateSpendType.Companion.getType()).d(amountSelections).b()});

    /**
     * The key argument comes from SubscriptionFields rather than QueryFieldArguments and is paired
     * with the name "pk".
     */
    private final static List rootSelections = v_2.e(new q_2.a_2("iacEvent", IacEventDescriptor.Companion.getIacEvent()).a(v_2.e(new n_2.a_2(SubscriptionFields.Companion.getPrimaryKey()).b(new y_2("pk")).a())).d(eventSelections).b());

    public final List getSelections() {
        return rootSelections;
    }
}
