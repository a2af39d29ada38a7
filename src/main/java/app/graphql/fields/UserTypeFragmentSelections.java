/*
 * Holds the field tree that reads a user's current balance: one non-null currentBalance object
 * with a non-null decimal amount and a non-null currency string.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.CurrentBalanceSchema;
import app.graphql2.DecimalScalarType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selections of the CurrentBalanceFragment on UserType: currentBalance { amount currency }.
 */
public final class UserTypeFragmentSelections {
   public static final UserTypeFragmentSelections INSTANCE = new UserTypeFragmentSelections();
   /**
    * Static initializers run in textual order, so this list must stay above selections; moved
    * below it, it would still be null when selections is built.
    */
   private static final List<CompiledSelection> currentBalanceFields = CollectionsKt.listOf(new CompiledSelection[]{
      new CompiledField.Builder("amount", new CompiledNotNullType(DecimalScalarType.Companion.getType())).build(),
      new CompiledField.Builder("currency", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
   });
   private static final List<CompiledSelection> selections = CollectionsKt.listOf(
      new CompiledField.Builder("currentBalance", new CompiledNotNullType(CurrentBalanceSchema.Companion.getType())).selections(currentBalanceFields).build()
   );

   private UserTypeFragmentSelections() {
   }

   /**
    * Returns the one-element list rooted at currentBalance.
    */
   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
