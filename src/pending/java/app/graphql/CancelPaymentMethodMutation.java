/*
 * Holds the selection for the cancelPaymentMethod mutation, built once at class initialization.
 * Its root entry, named cancelPaymentMethod and typed by CancelPaymentMethodFields, carries a
 * paymentMethodId entry from CommonFields and, beneath it, one success entry of the boolean scalar
 * type.
 */
package app.graphql;

import app.graphql2.BooleanScalarType;
import app.graphql2.CancelPaymentMethodFields;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set of the cancel-payment-method mutation. */
public final class CancelPaymentMethodMutation {
   public static final CancelPaymentMethodMutation INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      CancelPaymentMethodMutation instance = new CancelPaymentMethodMutation();
      INSTANCE = instance;
      // Assigned before selections because the root expression reads it, and a blank final cannot
      // be read by simple name before assignment.
      successSelections = qo.v_2.e((new i6.q_2.a_2("success", i6.s_2.b(BooleanScalarType.Companion.getType()))).b());
      selections = qo.v_2.e(
         (
               new i6.q_2.a_2(
                     "cancelPaymentMethod", CancelPaymentMethodFields.Companion.getCancelPaymentMethodType()
                  )
            )
            .a(
               qo.v_2.e(
                  (new i6.n_2.a_2(CommonFields.Companion.getPaymentMethodId())).b(new i6.y_2("paymentMethodId")).a()
               )
            )
            .d(successSelections)
            .b()
      );
   }

   private CancelPaymentMethodMutation() {
   }

   public final List getSelections() {
      return selections;
   }
}
