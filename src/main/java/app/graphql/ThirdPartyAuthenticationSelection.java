/*
 * Describes the compiled selection of the thirdPartyAuthentication mutation: four arguments fed
 * from operation variables, and a result holding two nullable objects, signup and login, each with
 * its own three fields. The static initializer builds the signup and login leaf lists, then the
 * list holding both objects, then the root, so every builder receives a finished child list.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.IntScalarType;
import app.graphql2.CommonFields;
import app.graphql2.StringScalarType;
import app.graphql2.ThirdPartyAuthentication;
import app.graphql2.ThirdPartyLoginResponse;
import app.graphql2.ThirdPartySignup;

import java.util.List;

/** Compiled selection set of the third-party authentication mutation. */
public final class ThirdPartyAuthenticationSelection {
   public static final ThirdPartyAuthenticationSelection INSTANCE;
   private static final List selections;

   static {
      ThirdPartyAuthenticationSelection instance = new ThirdPartyAuthenticationSelection();
      INSTANCE = instance;
      // Signup fields: token is non-null, while referralCode and campaignCode are nullable
      // strings.
      List signupSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("token", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("referralCode", StringScalarType.Companion.getType())).build(), (new CompiledField.Builder("campaignCode", StringScalarType.Companion.getType())).build()});
      // Login fields, all non-null: token and refreshToken are strings and refreshExpiresIn is an
      // Int. Both objects select a field named token; they sit under different parents, so the
      // names do not clash.
      List loginSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("token", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("refreshToken", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(), (new CompiledField.Builder("refreshExpiresIn", new CompiledNotNullType(IntScalarType.Companion.getType()))).build()});
      // Neither signup nor login is wrapped non-null, so a response may carry either, both or
      // neither of them.
      List authenticationSelections = CollectionsKt.listOf(new CompiledField[]{
         (new CompiledField.Builder("signup", ThirdPartySignup.Companion.getType())).selections(signupSelections).build(),
         (new CompiledField.Builder("login", ThirdPartyLoginResponse.Companion.getType())).selections(loginSelections).build()
      });
      // Arguments in the order campaignCode, idToken, providerName and referralCode. Descriptors
      // come from CommonFields getters such as getCampaignCode4 and getReferralCode4, and each
      // value is a CompiledVariable named after the argument.
      selections = CollectionsKt.listOf(
         (
               new CompiledField.Builder("thirdPartyAuthentication", ThirdPartyAuthentication.Companion.getType())
            )
            .arguments(
               CollectionsKt.listOf(
                  new CompiledArgument[]{
                     (new CompiledArgument.Builder(CommonFields.Companion.getCampaignCode4())).value(new CompiledVariable("campaignCode")).build(),
                     (new CompiledArgument.Builder(CommonFields.Companion.getIdToken())).value(new CompiledVariable("idToken")).build(),
                     (new CompiledArgument.Builder(CommonFields.Companion.getProviderName())).value(new CompiledVariable("providerName")).build(),
                     (new CompiledArgument.Builder(CommonFields.Companion.getReferralCode4())).value(new CompiledVariable("referralCode")).build()
                  }
               )
            )
            .selections(authenticationSelections)
            .build()
      );
   }

   private ThirdPartyAuthenticationSelection() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
