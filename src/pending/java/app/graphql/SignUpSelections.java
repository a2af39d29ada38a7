package app.graphql;

import app.graphql2.CommonFields;
import app.graphql2.SignUpType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selection for the signUp mutation. It sends six sign-up arguments and reads back token and
 * refreshToken.
 */
public final class SignUpSelections {
    public static final SignUpSelections INSTANCE = new SignUpSelections();

    private static final List<i6.q_2> tokenFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("token", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("refreshToken", i6.s_2.b(StringScalarType.Companion.getType())).b()});
    /**
     * Each CommonFields argument is paired with the string of the same base name, for example
     * getCampaignCode3 with "campaignCode". tokenFields is nested here, so it must be declared
     * above.
     */
    private static final List<i6.q_2> signUpField = qo.v_2.e(new i6.q_2.a_2("signUp", SignUpType.Companion.getType()).a(qo.v_2.p(new i6.n_2[]{new i6.n_2.a_2(CommonFields.Companion.getCampaignCode3()).b(new i6.y_2("campaignCode")).a(), new i6.n_2.a_2(CommonFields.Companion.getCountryCode3()).b(new i6.y_2("countryCode")).a(), new i6.n_2.a_2(CommonFields.Companion.getFirstName3()).b(new i6.y_2("firstName")).a(), new i6.n_2.a_2(CommonFields.Companion.getLastName3()).b(new i6.y_2("lastName")).a(), new i6.n_2.a_2(CommonFields.Companion.getReferralCode3()).b(new i6.y_2("referralCode")).a(), new i6.n_2.a_2(CommonFields.Companion.getVerificationToken2()).b(new i6.y_2("verificationToken")).a()})).d(tokenFields).b());

    private SignUpSelections() {
    }

    public final List getSignUpSelections() {
        return signUpField;
    }
}
