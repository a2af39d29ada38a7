/*
 * Describes the compiled selection of the current-user query: a nullable me field of the user type
 * whose contents are __typename plus an inline fragment on UserType, with the fragment's fields
 * supplied by UserTypeFragmentSelections. Built once at class initialization.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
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
      // __typename is selected next to the fragment because a fragment's selections apply only
      // when the returned typename is among its possible types, here just UserType. Reading
      // UserTypeFragmentSelections.INSTANCE initializes that class first, so its list is ready
      // before it is embedded.
      userSelections = CollectionsKt.listOf(new CompiledSelection[]{
         (new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType()))).build(),
         (
               new CompiledFragment.Builder(
                  "UserType", CollectionsKt.listOf("UserType")
               )
            )
            .selections(UserTypeFragmentSelections.INSTANCE.getSelections())
            .build()
      });
      selections = CollectionsKt.listOf(
         (new CompiledField.Builder("me", UserTypeSchema.Companion.getType())).selections(userSelections).build()
      );
   }

   private MeQuery2() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
