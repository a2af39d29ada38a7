/*
 * Holds, as one list built once at class load, the GraphQL field tree that a payment-method query
 * selects: the method's own scalar fields, then a paymentMethodDetails object whose fields depend
 * on its concrete type. The static block builds the details list first and hands it to the
 * paymentMethodDetails field, so a nested list must exist before the field that embeds it is
 * built. Callers reach the list through INSTANCE and its getter.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.PaymentMethodDetailsType;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selections of the PaymentMethodDetails fragment on PaymentMethodType, with the per-type fields of
 * paymentMethodDetails (direct debit, generic, payment card).
 */
public final class PaymentMethodFields {
   /**
    * INSTANCE is created before the static block runs; the constructor reads no static state, so
    * the still-unassigned list does no harm at that point.
    */
   public static final PaymentMethodFields INSTANCE = new PaymentMethodFields();
   private static final List<CompiledSelection> paymentMethodFields;

   private PaymentMethodFields() {
   }

   /**
    * Returns the list the static block built, the same object on every call.
    */
   public final List<? extends CompiledSelection> getPaymentMethodFields() {
      return paymentMethodFields;
   }

   static {
      // __typename and identifier apply to every details object, while each fragment's fields
      // apply only when the object's type matches the name in its possible-types list: a
      // PaymentCardType yields paymentNetwork, expiryYear and expiryMonth, but no sortCode.
      // __typename is non-null here, so the concrete type needed for that match comes with each
      // details object.
      List<CompiledSelection> detailsFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
         new CompiledField.Builder("identifier", StringScalarType.Companion.getType()).build(),
         new CompiledFragment.Builder("DirectDebitType", CollectionsKt.listOf("DirectDebitType")).selections(CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("sortCode", StringScalarType.Companion.getType()).build(),
            new CompiledField.Builder("accountHolder", StringScalarType.Companion.getType()).build()
         })).build(),
         new CompiledFragment.Builder("GenericPaymentMethodDetailsType", CollectionsKt.listOf("GenericPaymentMethodDetailsType")).selections(CollectionsKt.listOf(
            new CompiledField.Builder("stripePaymentMethodType", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
         )).build(),
         new CompiledFragment.Builder("PaymentCardType", CollectionsKt.listOf("PaymentCardType")).selections(CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("paymentNetwork", StringScalarType.Companion.getType()).build(),
            new CompiledField.Builder("expiryYear", IntScalarType.Companion.getType()).build(),
            new CompiledField.Builder("expiryMonth", IntScalarType.Companion.getType()).build()
         })).build()
      });
      // Of the method's own fields only pk is non-null; the other fields, and paymentMethodDetails
      // as a whole, may come back null.
      paymentMethodFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("provider", StringScalarType.Companion.getType()).build(),
         new CompiledField.Builder("paymentMethodType", StringScalarType.Companion.getType()).build(),
         new CompiledField.Builder("isPreferred", BooleanScalarType.Companion.getType()).build(),
         new CompiledField.Builder("isActivated", BooleanScalarType.Companion.getType()).build(),
         new CompiledField.Builder("paymentMethodDetails", PaymentMethodDetailsType.Companion.getType()).selections(detailsFields).build()
      });
   }
}
