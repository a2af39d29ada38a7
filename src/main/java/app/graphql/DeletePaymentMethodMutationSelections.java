/*
 * Describes the compiled selection of the cancelPaymentMethod mutation field: it takes one
 * argument fed from the paymentMethodId variable and reads back a single non-null boolean success.
 * Both lists are built once in the static initializer, the leaf first, and shared by every caller
 * of getSelections.
 */
package app.graphql;



import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.CancelPaymentMethodFields;
import app.graphql2.CommonFields;

import java.util.List;

/** Compiled selection set of the cancel-payment-method mutation. */
public final class DeletePaymentMethodMutationSelections {
   public static final DeletePaymentMethodMutationSelections INSTANCE;
   private static final List selections;
   private static final List successSelections;

   static {
      DeletePaymentMethodMutationSelections instance = new DeletePaymentMethodMutationSelections();
      INSTANCE = instance;
      // success is wrapped in CompiledNotNullType, so the schema declares a value whenever the
      // cancelPaymentMethod object itself is present.
      successSelections = CollectionsKt.listOf((new CompiledField.Builder("success", new CompiledNotNullType(BooleanScalarType.Companion.getType()))).build());
      // The field's type comes from CancelPaymentMethodFields rather than a getType call, and its
      // argument descriptor from CommonFields; the value is a CompiledVariable, so the id is
      // supplied per execution through the operation's variables.
      selections = CollectionsKt.listOf(
         (
               new CompiledField.Builder(
                     "cancelPaymentMethod", CancelPaymentMethodFields.Companion.getCancelPaymentMethodType()
                  )
            )
            .arguments(
               CollectionsKt.listOf(
                  (new CompiledArgument.Builder(CommonFields.Companion.getPaymentMethodId())).value(new CompiledVariable("paymentMethodId")).build()
               )
            )
            .selections(successSelections)
            .build()
      );
   }

   private DeletePaymentMethodMutationSelections() {
   }

   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }
}
