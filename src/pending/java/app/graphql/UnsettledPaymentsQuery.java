/*
 * Holds the selection for the unsettled-payments query, built once at class initialization. Its
 * unsettledPayments root is typed from TransactionTypeSchema, and its children are a __typename
 * entry and a TransactionType entry that nests the list from TransactionTypeFragmentSelections.
 */
package app.graphql;

import app.graphql.fields.TransactionTypeFragmentSelections;
import app.graphql2.StringScalarType;
import app.graphql2.TransactionTypeSchema;

import java.util.List;

/** Compiled selection set of the unsettled-payments query. */
public final class UnsettledPaymentsQuery {
   public static final UnsettledPaymentsQuery INSTANCE;
   private static final List selections;
   private static final List transactionSelections;

   static {
      UnsettledPaymentsQuery instance = new UnsettledPaymentsQuery();
      INSTANCE = instance;
      // Reading TransactionTypeFragmentSelections.INSTANCE initializes that class first, so its
      // list exists before it is nested here. The TransactionType name appears twice, once alone
      // and once inside a list.
      transactionSelections = qo.v_2.p(
         new i6.w_2[]{
            (new i6.q_2.a_2(
                  "__typename", i6.s_2.b(StringScalarType.Companion.getType())
               ))
               .b(),
            (new i6.r_2.a_2("TransactionType", qo.v_2.e("TransactionType")))
               .b(TransactionTypeFragmentSelections.INSTANCE.getSelections())
               .a()
         }
      );
      selections = qo.v_2.e(
         (
               new i6.q_2.a_2("unsettledPayments", i6.s_2.a(TransactionTypeSchema.Companion.getType()))
            )
            .d(transactionSelections)
            .b()
      );
   }

   private UnsettledPaymentsQuery() {
   }

   public final List getSelections() {
      return selections;
   }
}
