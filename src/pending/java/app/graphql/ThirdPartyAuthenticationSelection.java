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
      // Fields read from the "signup" result: the token plus the referral and campaign codes.
      List signupSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("token", new CompiledNotNullType(StringScalarType.Companion.getType()))).b(), (new CompiledField.Builder("referralCode", StringScalarType.Companion.getType())).b(), (new CompiledField.Builder("campaignCode", StringScalarType.Companion.getType())).b()});
      // Fields read from the "login" result. The selection below asks for both signup and login,
      // each with its own list.
      List loginSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("token", new CompiledNotNullType(StringScalarType.Companion.getType()))).b(), (new CompiledField.Builder("refreshToken", new CompiledNotNullType(StringScalarType.Companion.getType()))).b(), (new CompiledField.Builder("refreshExpiresIn", new CompiledNotNullType(IntScalarType.Companion.getType()))).b()});
      List authenticationSelections = CollectionsKt.listOf(new CompiledField[]{
         (new CompiledField.Builder("signup", ThirdPartySignup.Companion.getType())).d(signupSelections).b(),
         (new CompiledField.Builder("login", ThirdPartyLoginResponse.Companion.getType())).d(loginSelections).b()
      });
      // Four arguments. The numbered accessors getCampaignCode4 and getReferralCode4 pair with the
      // plain names "campaignCode" and "referralCode", so match each pair by its string, not by
      // the accessor name.
      selections = CollectionsKt.listOf(
         (
               new CompiledField.Builder("thirdPartyAuthentication", ThirdPartyAuthentication.Companion.getType())
            )
            .a(
               CollectionsKt.listOf(
                  new CompiledArgument[]{
                     (new CompiledArgument.Builder(CommonFields.Companion.getCampaignCode4())).b(new CompiledVariable("campaignCode")).a(),
                     (new CompiledArgument.Builder(CommonFields.Companion.getIdToken())).b(new CompiledVariable("idToken")).a(),
                     (new CompiledArgument.Builder(CommonFields.Companion.getProviderName())).b(new CompiledVariable("providerName")).a(),
                     (new CompiledArgument.Builder(CommonFields.Companion.getReferralCode4())).b(new CompiledVariable("referralCode")).a()
                  }
               )
            )
            .d(authenticationSelections)
            .b()
      );
   }

   private ThirdPartyAuthenticationSelection() {
   }

   /**
    * Returns the same list on every call, built once during class initialization.
    */
   public final List<CompiledSelection> getSelections() {
      return selections;
   }
}
