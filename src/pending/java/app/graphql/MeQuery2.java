package app.graphql;

import app.graphql.fields.UserTypeFragmentSelections;
import app.graphql2.StringScalarType;
import app.graphql2.UserTypeSchema;

import java.util.List;

/** Compiled selection set of the current-user query. */
public final class MeQuery2 {
   public static final MeQuery2 INSTANCE;
   private static final List selections;
   private static final List userSelections;

   static {
      MeQuery2 instance = new MeQuery2();
      INSTANCE = instance;
      // Reads __typename plus the UserTypeFragmentSelections fields under the "UserType"
      // condition. That list is read once, when this class initializes.
      userSelections = qo.v_2.p(new i6.w_2[]{
         (new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType()))).b(),
         (
               new i6.r_2.a_2(
                  "UserType", qo.v_2.e("UserType")
               )
            )
            .b(UserTypeFragmentSelections.INSTANCE.getSelections())
            .a()
      });
      // Needs userSelections assigned first. It is a static field, so reading it earlier would
      // give null rather than a compile error.
      selections = qo.v_2.e(
         (new i6.q_2.a_2("me", UserTypeSchema.Companion.getType())).d(userSelections).b()
      );
   }

   private MeQuery2() {
   }

   public final List getSelections() {
      return selections;
   }
}
