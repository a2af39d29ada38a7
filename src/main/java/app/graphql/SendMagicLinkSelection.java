/*
 * Defines the compiled sendMagicLink field with three arguments fed from the variables
 * campaignCode, email and referralCode, and a non-null Boolean success as the only result. The
 * static block runs after successSelections is set, builds the argument list, and stores the root
 * field list that getSelections returns.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.SendMagicLinkDescriptor;

import java.util.List;

/** Compiled selection set for the {@code sendMagicLink} field. */
public final class SendMagicLinkSelection {
    public static final SendMagicLinkSelection INSTANCE = new SendMagicLinkSelection();
    private static final List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build());
    private static final List selections;

    static {
        CommonFields.Companion mutationArguments;
        // mutationArguments is captured in the campaign code argument and reused for the email and
        // referral code arguments. Those two use the getEmail3 and getReferralCode2 definitions.
        selections = CollectionsKt.listOf(new CompiledField.Builder("sendMagicLink", SendMagicLinkDescriptor.Companion.getSendMagicLink())
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder((mutationArguments = CommonFields.Companion).getCampaignCode2()).value(new CompiledVariable("campaignCode")).build(),
                new CompiledArgument.Builder(mutationArguments.getEmail3()).value(new CompiledVariable("email")).build(),
                new CompiledArgument.Builder(mutationArguments.getReferralCode2()).value(new CompiledVariable("referralCode")).build()})).selections(successSelections).build());
    }

    private SendMagicLinkSelection() {
    }

    /**
     * Returns the shared root list, not a copy.
     */
    public final List<? extends CompiledSelection> getSelections() {
        return selections;
    }
}
