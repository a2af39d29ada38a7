/*
 * Builds once, at class load, the field tree of a transaction: its ids, amount and currency, an
 * optional payment record, and a payment source whose fields depend on whether it is a receipt, a
 * credit or a subscription period. Two helpers shorten the leaf fields, while object fields that
 * need a sub-selection still use the builder directly. The static block fills the inner lists
 * first, then sourceFields from three of them, then the root list, which getSelections hands to
 * callers through INSTANCE.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.CoordinatesType;
import app.graphql2.CurrencyTypeSchema;
import app.graphql2.DateTimeSchema;
import app.graphql2.DecimalScalarType;
import app.graphql2.DisplayOperatorTypeDescriptor;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.PaymentRecordType;
import app.graphql2.PaymentSourceType;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionOfferType;

import java.util.List;

/**
 * Selections of paymentFragment on TransactionType, with the receiptPaymentTypeFragment it spreads
 * on its payment source and the credit and subscription-period parts.
 */
public final class TransactionTypeFragmentSelections {
   public static final TransactionTypeFragmentSelections INSTANCE = new TransactionTypeFragmentSelections();
   private static final List<CompiledSelection> selections;

   private TransactionTypeFragmentSelections() {
   }

   /**
    * Returns the root list the static block assigned, the same object on every call.
    */
   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }

   /**
    * Builds a field with no arguments and no sub-selection, so it fits leaf fields only, such as
    * coordinates, whose type is a custom scalar.
    */
   private static CompiledField field(String name, com.apollographql.apollo.api.CompiledType type) {
      return new CompiledField.Builder(name, type).build();
   }

   /**
    * Takes a named type, so it cannot wrap a list type; each call here wraps one scalar or object
    * type once.
    */
   private static CompiledNotNullType notNull(com.apollographql.apollo.api.CompiledNamedType type) {
      return new CompiledNotNullType(type);
   }

   static {
      // The operator and location objects of a receipt may be null as a whole, while writtenOff,
      // the period bounds, kwhUsed and includesDiscount are not null.
      List<CompiledSelection> receiptFields = CollectionsKt.listOf(new CompiledSelection[]{
         field("writtenOff", notNull(BooleanScalarType.Companion.getType())),
         field("periodStart", notNull(DateTimeSchema.Companion.getType())),
         field("periodEnd", notNull(DateTimeSchema.Companion.getType())),
         new CompiledField.Builder("operator", DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType()).selections(CollectionsKt.listOf(new CompiledSelection[]{
            field("pk", IntScalarType.Companion.getType()), field("logoDark", StringScalarType.Companion.getType())})).build(),
         field("kwhUsed", notNull(DecimalScalarType.Companion.getType())),
         field("includesDiscount", notNull(BooleanScalarType.Companion.getType())),
         new CompiledField.Builder("location", ChargingLocationMetadataType.Companion.getType()).selections(CollectionsKt.listOf(new CompiledSelection[]{
            field("address", StringScalarType.Companion.getType()), field("coordinates", notNull(CoordinatesType.Companion.getType())),
            field("chargingLocationPk", notNull(StringScalarType.Companion.getType())), field("__typename", notNull(StringScalarType.Companion.getType()))})).build()
      });
      // The credit's currency selects isoCode alone, unlike the transaction's own currency in the
      // root list, which also selects minorUnitConversion and decimalDigits.
      List<CompiledSelection> creditFields = CollectionsKt.listOf(new CompiledSelection[]{
         field("rewardValue", notNull(DecimalScalarType.Companion.getType())),
         new CompiledField.Builder("currency", notNull(CurrencyTypeSchema.Companion.getType())).selections(CollectionsKt.listOf(
            field("isoCode", notNull(StringScalarType.Companion.getType())))).build(),
         field("createdAt", notNull(DateTimeSchema.Companion.getType()))
      });
      // This operator is non-null and adds name and __typename, while the receipt's operator is
      // nullable and selects only pk and logoDark; the two share a name but are separate
      // selections, so a change to one does not reach the other.
      List<CompiledSelection> offerFields = CollectionsKt.listOf(new CompiledSelection[]{
         field("id", notNull(IdScalarType.Companion.getType())),
         field("grossFee", notNull(DecimalScalarType.Companion.getType())),
         field("netFee", notNull(DecimalScalarType.Companion.getType())),
         field("currencyCode", notNull(StringScalarType.Companion.getType())),
         new CompiledField.Builder("operator", notNull(DisplayOperatorTypeDescriptor.Companion.getDisplayOperatorType())).selections(CollectionsKt.listOf(new CompiledSelection[]{
            field("pk", IntScalarType.Companion.getType()), field("name", notNull(StringScalarType.Companion.getType())),
            field("logoDark", StringScalarType.Companion.getType()), field("__typename", notNull(StringScalarType.Companion.getType()))})).build(),
         field("shortOfferSummary", notNull(StringScalarType.Companion.getType()))
      });
      // Every field of a subscription period is non-null, including the nested subscriptionOffer
      // and all of its own fields but the operator's pk and logoDark.
      List<CompiledSelection> periodFields = CollectionsKt.listOf(new CompiledSelection[]{
         field("startAt", notNull(DateTimeSchema.Companion.getType())),
         field("endAt", notNull(DateTimeSchema.Companion.getType())),
         new CompiledField.Builder("subscriptionOffer", notNull(SubscriptionOfferType.Companion.getType())).selections(offerFields).build(),
         field("isLastPeriod", notNull(BooleanScalarType.Companion.getType())),
         field("url", notNull(StringScalarType.Companion.getType()))
      });
      // Each of the three fragments applies only when __typename matches its type, so a
      // CreditPaymentType source yields __typename, pk, rewardValue, currency and createdAt, and
      // no receipt or period fields.
      List<CompiledSelection> sourceFields = CollectionsKt.listOf(new CompiledSelection[]{
         field("__typename", notNull(StringScalarType.Companion.getType())),
         field("pk", IntScalarType.Companion.getType()),
         new CompiledFragment.Builder("ReceiptPaymentType", CollectionsKt.listOf("ReceiptPaymentType")).selections(receiptFields).build(),
         new CompiledFragment.Builder("CreditPaymentType", CollectionsKt.listOf("CreditPaymentType")).selections(creditFields).build(),
         new CompiledFragment.Builder("SubscriptionPeriodPaymentType", CollectionsKt.listOf("SubscriptionPeriodPaymentType")).selections(periodFields).build()
      });
      List<CompiledSelection> currencyFields = CollectionsKt.listOf(new CompiledSelection[]{
         field("isoCode", notNull(StringScalarType.Companion.getType())),
         field("minorUnitConversion", notNull(IntScalarType.Companion.getType())),
         field("decimalDigits", notNull(IntScalarType.Companion.getType()))
      });
      // currency and paymentSource are non-null, while paymentRecord may be null; within a present
      // record only status is non-null.
      selections = CollectionsKt.listOf(new CompiledSelection[]{
         field("id", notNull(IdScalarType.Companion.getType())),
         field("pk", notNull(IntScalarType.Companion.getType())),
         new CompiledField.Builder("currency", notNull(CurrencyTypeSchema.Companion.getType())).selections(currencyFields).build(),
         field("grossAmount", notNull(IntScalarType.Companion.getType())),
         new CompiledField.Builder("paymentSource", notNull(PaymentSourceType.Companion.getType())).selections(sourceFields).build(),
         new CompiledField.Builder("paymentRecord", PaymentRecordType.Companion.getType()).selections(CollectionsKt.listOf(new CompiledSelection[]{
            field("pk", IntScalarType.Companion.getType()), field("status", notNull(StringScalarType.Companion.getType())),
            field("latestFailureReason", StringScalarType.Companion.getType())})).build()
      });
   }
}
