/*
 * Describes the selection for the signUp field. Six arguments are fed from operation variables,
 * and the field returns a token and a refresh token.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.CommonFields;
import app.graphql2.SignUpType;
import app.graphql2.StringScalarType;

import java.util.List;

public final class SignUpSelections {
    public static final SignUpSelections INSTANCE = new SignUpSelections();

    /**
     * token and refreshToken are both non-null strings, so any signUp object that comes back
     * carries the pair. The signUp field itself is nullable.
     */
    private static final List<CompiledField> tokenFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("token", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("refreshToken", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});
    /**
     * Each argument is bound to a variable whose name drops the numeric suffix of its CommonFields
     * getter. For example, getFirstName3 reads firstName and getVerificationToken2 reads
     * verificationToken, and the document must declare all six variables.
     */
    private static final List<CompiledField> signUpField = CollectionsKt.listOf(new CompiledField.Builder("signUp", SignUpType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(CommonFields.Companion.getCampaignCode3()).value(new CompiledVariable("campaignCode")).build(), new CompiledArgument.Builder(CommonFields.Companion.getCountryCode3()).value(new CompiledVariable("countryCode")).build(), new CompiledArgument.Builder(CommonFields.Companion.getFirstName3()).value(new CompiledVariable("firstName")).build(), new CompiledArgument.Builder(CommonFields.Companion.getLastName3()).value(new CompiledVariable("lastName")).build(), new CompiledArgument.Builder(CommonFields.Companion.getReferralCode3()).value(new CompiledVariable("referralCode")).build(), new CompiledArgument.Builder(CommonFields.Companion.getVerificationToken2()).value(new CompiledVariable("verificationToken")).build()})).selections(tokenFields).build());

    private SignUpSelections() {
    }

    /**
     * Returns the prebuilt signUp root list.
     */
    public final List<? extends CompiledSelection> getSignUpSelections() {
        return signUpField;
    }
}
