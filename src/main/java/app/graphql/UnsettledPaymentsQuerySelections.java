/*
 * Describes the compiled selection of the unsettled-payments query: a top-level unsettledPayments
 * list whose items carry __typename and an inline fragment on TransactionType, with the fragment's
 * fields taken from TransactionTypeFragmentSelections. The leaf list is built before the root in
 * the static initializer.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.TransactionTypeFragmentSelections;
import app.graphql2.StringScalarType;
import app.graphql2.TransactionTypeSchema;

import java.util.List;

/** Compiled selection set of the unsettled-payments query. */
public final class UnsettledPaymentsQuerySelections {
   public static final UnsettledPaymentsQuerySelections INSTANCE;
   private static final List selections;
   private static final List transactionSelections;

   static {
      UnsettledPaymentsQuerySelections instance = new UnsettledPaymentsQuerySelections();
      INSTANCE = instance;
      // The fragment applies only when an item's __typename is TransactionType, which is why
      // __typename is selected too. Reading TransactionTypeFragmentSelections.INSTANCE initializes
      // that class before its list is embedded.
      transactionSelections = CollectionsKt.listOf(
         new CompiledSelection[]{
            (new CompiledField.Builder(
                  "__typename", new CompiledNotNullType(StringScalarType.Companion.getType())
               ))
               .build(),
            (new CompiledFragment.Builder("TransactionType", CollectionsKt.listOf("TransactionType")))
               .selections(TransactionTypeFragmentSelections.INSTANCE.getSelections())
               .build()
         }
      );
      // Neither the list nor its items are wrapped non-null, so the field itself and any single
      // entry may be null.
      selections = CollectionsKt.listOf(
         (
               new CompiledField.Builder("unsettledPayments", new CompiledListType(TransactionTypeSchema.Companion.getType()))
            )
            .selections(transactionSelections)
            .build()
      );
   }

   private UnsettledPaymentsQuerySelections() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
