/*
 * Describes the krakenOauthCallback field. It passes five arguments, each taken from a same-named
 * variable, and reads back a single success flag. getSelections returns the root list built when
 * the class loads.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommonFields;
import app.graphql2.KrakenOAuthCallbackType;

import java.util.List;

public final class KrakenOauthCallbackMutation {
    private KrakenOauthCallbackMutation() {}

    public static final KrakenOauthCallbackMutation instance = new KrakenOauthCallbackMutation();

    /**
     * success is not wrapped in CompiledNotNullType, so it may be null. The list must stay
     * declared above rootSelections.
     */
    private final static List successSelections = CollectionsKt.listOf(new CompiledField.Builder("success", BooleanScalarType.Companion.getType()).build());

    /**
     * Each argument takes its value from a variable whose name matches the argument: campaignCode,
     * challenge, code, referralCode and verificationToken. A request therefore needs variables
     * under exactly those five names for the arguments to take values.
     */
    private final static List rootSelections = CollectionsKt.listOf(new CompiledField.Builder("krakenOauthCallback", KrakenOAuthCallbackType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder(CommonFields.Companion.getCampaignCode()).value(new CompiledVariable("campaignCode")).build(), new CompiledArgument.Builder(CommonFields.Companion.getChallenge()).value(new CompiledVariable("challenge")).build(), new CompiledArgument.Builder(CommonFields.Companion.getCode()).value(new CompiledVariable("code")).build(), new CompiledArgument.Builder(CommonFields.Companion.getReferralCode()).value(new CompiledVariable("referralCode")).build(), new CompiledArgument.Builder(CommonFields.Companion.getVerificationToken()).value(new CompiledVariable("verificationToken")).build()})).selections(successSelections).build());

    public final List<? extends CompiledSelection> getSelections() {
        return rootSelections;
    }
}
