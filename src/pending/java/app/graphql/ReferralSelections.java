package app.graphql;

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
     * Created before the lists below, which are still null while the constructor runs.
     */
    public static final ReferralSelections INSTANCE = new ReferralSelections();

    // Fields for referral information
    private static final List referralInfoFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("code", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("url", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("qrCode", i6.s_2.b((StringScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("totalAmount", i6.s_2.b((IntScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("currency", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * Wraps referralInfo so it can sit under me. Its totalAmount uses the Int scalar, while the
     * root total's value uses Decimal.
     */
    private static final List referralFields = qo.v_2.e(
            new i6.q_2.a_2("referralInfo", (ReferralTypeSchema.Companion).getType())
                    .d(referralInfoFields)
                    .b()
    );

    // Fields for total referral value
    private static final List totalFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("value", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
            new i6.q_2.a_2("currency", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    // Root-level fields: user + referral total
    private static final List rootFields = qo.v_2.p(new i6.q_2[]{
            new i6.q_2.a_2("me", (UserTypeSchema.Companion).getType())
                    .d(referralFields)
                    .b(),
            new i6.q_2.a_2("userReferralTotal", (ReferralTotalTypeSchema.Companion).getType())
                    .a(qo.v_2.e(
                            new i6.n_2.a_2((QueryFieldArguments.Companion).getCompleted())
                                    .b(new i6.y_2("completed"))
                                    .a()
                    ))
                    .d(totalFields)
                    .b()
    });

    private ReferralSelections() {
        // Prevent instantiation
    }

    public final List getSelections() {
        // Returns the same list each call. One request reads two root fields: me, for referral
        // info, and userReferralTotal, filtered by the completed argument.
        return rootFields;
    }
}
