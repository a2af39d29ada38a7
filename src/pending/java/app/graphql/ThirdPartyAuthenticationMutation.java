/*
 * Holds the selection tree for the thirdPartyAuthentication mutation, built once in the static
 * initializer. Its root has campaignCode, idToken, providerName and referralCode entries from
 * CommonFields, and beneath it sit a signup object and a login object, each with three entries of
 * its own. Leaf lists come first, then the list holding both objects, then the root.
 */
package app.graphql;

import app.graphql2.IntScalarType;
import app.graphql2.CommonFields;
import app.graphql2.StringScalarType;
import app.graphql2.ThirdPartyAuthentication;
import app.graphql2.ThirdPartyLoginResponse;
import app.graphql2.ThirdPartySignup;

import java.util.List;

/** Compiled selection set of the third-party authentication mutation. */
public final class ThirdPartyAuthenticationMutation {
   public static final ThirdPartyAuthenticationMutation INSTANCE;
   private static final List selections;

   static {
      ThirdPartyAuthenticationMutation instance = new ThirdPartyAuthenticationMutation();
      INSTANCE = instance;
      // Signup entries: token, referralCode and campaignCode, all of the string scalar type.
      List signupSelections = qo.v_2.p(new i6.q_2[]{(new i6.q_2.a_2("token", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("referralCode", StringScalarType.Companion.getType())).b(), (new i6.q_2.a_2("campaignCode", StringScalarType.Companion.getType())).b()});
      // Login entries: token and refreshToken of the string scalar type, and refreshExpiresIn of
      // the Int scalar type. token appears under both objects without clashing, since their
      // parents differ.
      List loginSelections = qo.v_2.p(new i6.q_2[]{(new i6.q_2.a_2("token", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("refreshToken", i6.s_2.b(StringScalarType.Companion.getType()))).b(), (new i6.q_2.a_2("refreshExpiresIn", i6.s_2.b(IntScalarType.Companion.getType()))).b()});
      List authenticationSelections = qo.v_2.p(new i6.q_2[]{
         (new i6.q_2.a_2("signup", ThirdPartySignup.Companion.getType())).d(signupSelections).b(),
         (new i6.q_2.a_2("login", ThirdPartyLoginResponse.Companion.getType())).d(loginSelections).b()
      });
      // Root entries pair CommonFields getters such as getCampaignCode4 and getReferralCode4 with
      // strings named after each argument.
      selections = qo.v_2.e(
         (
               new i6.q_2.a_2("thirdPartyAuthentication", ThirdPartyAuthentication.Companion.getType())
            )
            .a(
               qo.v_2.p(
                  new i6.n_2[]{
                     (new i6.n_2.a_2(CommonFields.Companion.getCampaignCode4())).b(new i6.y_2("campaignCode")).a(),
                     (new i6.n_2.a_2(CommonFields.Companion.getIdToken())).b(new i6.y_2("idToken")).a(),
                     (new i6.n_2.a_2(CommonFields.Companion.getProviderName())).b(new i6.y_2("providerName")).a(),
                     (new i6.n_2.a_2(CommonFields.Companion.getReferralCode4())).b(new i6.y_2("referralCode")).a()
                  }
               )
            )
            .d(authenticationSelections)
            .b()
      );
   }

   private ThirdPartyAuthenticationMutation() {
   }

   public final List getSelections() {
      return selections;
   }
}
