/*
 * Builds a query with two root fields. me reads referralInfo, whose code, url, qrCode, totalAmount
 * and currency are all non-null. userReferralTotal takes a completed argument from the operation
 * variable of that name and reads a decimal value and a currency. referralInfoFields is nested
 * under referralFields, which in turn is nested under me, so the lists are declared in that order.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.DecimalScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.ReferralTotalTypeSchema;
import app.graphql2.ReferralTypeSchema;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import java.util.List;

/**
 * GraphQL selection fields for querying referral details including:
 * - referral code and QR info
 * - total referral value
 * - structured access to user's referral data
 */
public final class ReferralSelections {

    /**
     * Created before the lists; its constructor uses none of them.
     */
    public static final ReferralSelections INSTANCE = new ReferralSelections();

    // Fields for referral information
    private static final List referralInfoFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("code", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("url", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("qrCode", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
            new CompiledField.Builder("totalAmount", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
            new CompiledField.Builder("currency", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * Holds only the referralInfo field, which is the whole selection under me. The field is
     * nullable, so a user can come back without referral info.
     */
    private static final List referralFields = CollectionsKt.listOf(
            new CompiledField.Builder("referralInfo", (ReferralTypeSchema.Companion).getType())
                    .selections(referralInfoFields)
                    .build()
    );

    // Fields for total referral value
    private static final List totalFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("value", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
            new CompiledField.Builder("currency", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    // Root-level fields: user + referral total
    private static final List rootFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("me", (UserTypeSchema.Companion).getType())
                    .selections(referralFields)
                    .build(),
            new CompiledField.Builder("userReferralTotal", (ReferralTotalTypeSchema.Companion).getType())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument.Builder((QueryFieldArguments.Companion).getCompleted())
                                    .value(new CompiledVariable("completed"))
                                    .build()
                    ))
                    .selections(totalFields)
                    .build()
    });

    private ReferralSelections() {
        // Prevent instantiation
    }

    /**
     * Returns the same root list on each call. A request must define the completed variable for
     * userReferralTotal. totalAmount inside referralInfo is requested as an integer, whereas the
     * total's value is a decimal.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return rootFields;
    }
}
