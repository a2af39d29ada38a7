/*
 * Describes the payment query: one root field, payment, chosen by a pk variable, whose result
 * carries amounts, a currency, an optional payment record and a paymentSource that can be one of
 * two types. paymentSource selects __typename and two fragments. A ReceiptPaymentType reads the
 * receipt tree: amounts, receipt currency, billing components, operator, location, energy and
 * price data. A SubscriptionPeriodPaymentType reads the period start, the offer and a url. The
 * static lists are declared from leaves to root because each parent nests lists that must already
 * be built, and getSelections returns only the root.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.CurrencyFields;
import app.graphql2.BillingComponentTypeOperation;
import app.graphql2.BooleanScalarType;
import app.graphql2.ChargingBillingComponentComponentTypeChoices;
import app.graphql2.CoordinatesType;
import app.graphql2.CurrencyTypeSchema;
import app.graphql2.DateTimeSchema;
import app.graphql2.DecimalScalarType;
import app.graphql2.DisplayOperatorTypeDescriptor;
import app.graphql2.EjnLocationTypeOperation;
import app.graphql2.IdScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.OperatorTypeFields;
import app.graphql2.PaymentRecordType;
import app.graphql2.PaymentSourceType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;
import app.graphql2.SubscriptionMembershipTypeFields;
import app.graphql2.SubscriptionOfferType;
import app.graphql2.TransactionTypeSchema;

import java.util.List;

/**
 * Encapsulates all GraphQL selections required to fetch detailed information about a specific payment.
 * Includes nested fragment definitions for payment records, receipts, amounts, and operator metadata.
 */
public final class PaymentSelections {

    /**
     * Shared instance created when the class loads; its constructor reads none of the lists, so
     * its early position does not affect them. Two currency shapes appear in the tree. The
     * payment's own currency selects isoCode, minorUnitConversion and decimalDigits directly.
     * receiptCurrency and each billing component's currency instead select __typename plus a
     * CurrencyType fragment that reuses CurrencyFields. receiptCurrencyFields and
     * currencyTypeFields hold identical selections in separate lists, so editing one does not
     * change the other.
     */
    public static final PaymentSelections INSTANCE = new PaymentSelections();

    /**
     * Selection set for basic currency fields.
     */
    private static final List currencyFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("isoCode", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("minorUnitConversion", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
        new CompiledField.Builder("decimalDigits", new CompiledNotNullType((IntScalarType.Companion).getType())).build()
    });

    /**
     * Fragment reference for receipt currency info.
     */
    private static final List receiptCurrencyFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledFragment.Builder("CurrencyType", CollectionsKt.listOf("CurrencyType"))
            .selections(CurrencyFields.INSTANCE.getSelections())
            .build()
    });

    /**
     * Fragment structure for currency type metadata.
     */
    private static final List currencyTypeFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledFragment.Builder("CurrencyType", CollectionsKt.listOf("CurrencyType"))
            .selections(CurrencyFields.INSTANCE.getSelections())
            .build()
    });

    /**
     * Billing component details for the payment.
     */
    private static final List billingComponentFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("componentType", new CompiledNotNullType((ChargingBillingComponentComponentTypeChoices.Companion).getType())).build(),
        new CompiledField.Builder("grossAmount", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
        new CompiledField.Builder("taxAmount", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
        new CompiledField.Builder("currency", new CompiledNotNullType((CurrencyTypeSchema.Companion).getType()))
            .selections(currencyTypeFields)
            .build()
    });

    /**
     * Operator metadata fields for branding and identification.
     */
    private static final List operatorFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("pk", (IntScalarType.Companion).getType()).build(),
        new CompiledField.Builder("logoDark", (StringScalarType.Companion).getType()).build(),
        new CompiledField.Builder("name", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * Detailed charging location information related to the session.
     */
    private static final List locationFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("address", (StringScalarType.Companion).getType()).build(),
        new CompiledField.Builder("city", (StringScalarType.Companion).getType()).build(),
        new CompiledField.Builder("coordinates", new CompiledNotNullType((CoordinatesType.Companion).getType())).build(),
        new CompiledField.Builder("name", (StringScalarType.Companion).getType()).build(),
        new CompiledField.Builder("postalCode", (StringScalarType.Companion).getType()).build(),
        new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * Receipt details which include payment breakdown and location.
     */
    private static final List receiptFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("grossAmount", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
        new CompiledField.Builder("receiptCurrency", new CompiledNotNullType((CurrencyTypeSchema.Companion).getType()))
            .selections(receiptCurrencyFields)
            .build(),
        new CompiledField.Builder("billingComponents", new CompiledListType((BillingComponentTypeOperation.Companion).getOperationType()))
            .selections(billingComponentFields)
            .build(),
        new CompiledField.Builder("writtenOff", new CompiledNotNullType((BooleanScalarType.Companion).getType())).build(),
        new CompiledField.Builder("periodStart", new CompiledNotNullType((DateTimeSchema.Companion).getType())).build(),
        new CompiledField.Builder("periodEnd", new CompiledNotNullType((DateTimeSchema.Companion).getType())).build(),
        new CompiledField.Builder("operator", new CompiledNotNullType((OperatorTypeFields.Companion).getOperatorType()))
            .selections(operatorFields)
            .build(),
        new CompiledField.Builder("kwhUsed", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
        new CompiledField.Builder("includesDiscount", new CompiledNotNullType((BooleanScalarType.Companion).getType())).build(),
        new CompiledField.Builder("location", new CompiledNotNullType((EjnLocationTypeOperation.Companion).getOperationType()))
            .selections(locationFields)
            .build(),
        new CompiledField.Builder("pricePerKwh", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
        new CompiledField.Builder("tokenUid", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("url", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * Inner-level operator brand fields for nested references.
     */
    private static final List operatorInlineFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("pk", (IntScalarType.Companion).getType()).build(),
        new CompiledField.Builder("logoDark", (StringScalarType.Companion).getType()).build(),
        new CompiledField.Builder("name", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * Subscription membership details associated with a subscription offer.
     */
    private static final List subscriptionMembershipFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("pk", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
        new CompiledField.Builder("currentPeriodEnd", (DateTimeSchema.Companion).getType()).build()
    });

    /**
     * Fields specific to a subscription offer.
     */
    private static final List subscriptionOfferFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("id", new CompiledNotNullType((IdScalarType.Companion).getType())).build(),
        new CompiledField.Builder("pk", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
        new CompiledField.Builder("currencyCode", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("netFee", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
        new CompiledField.Builder("grossFee", new CompiledNotNullType((DecimalScalarType.Companion).getType())).build(),
        new CompiledField.Builder("taxRate", (DecimalScalarType.Companion).getType()).build(),
        new CompiledField.Builder("operator", new CompiledNotNullType((DisplayOperatorTypeDescriptor.Companion).getDisplayOperatorType()))
            .selections(operatorInlineFields)
            .build(),
        new CompiledField.Builder("shortOfferSummary", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("subscriptionMembership", (SubscriptionMembershipTypeFields.Companion).getSubscriptionMembershipType())
            .selections(subscriptionMembershipFields)
            .build()
    });

    /**
     * Subscription period field grouping.
     */
    private static final List subscriptionPeriodFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("startAt", new CompiledNotNullType((DateTimeSchema.Companion).getType())).build(),
        new CompiledField.Builder("subscriptionOffer", new CompiledNotNullType((SubscriptionOfferType.Companion).getType()))
            .selections(subscriptionOfferFields)
            .build(),
        new CompiledField.Builder("url", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * Union of payment source types: receipt or subscription.
     */
    private static final List paymentSourceFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledFragment.Builder("ReceiptPaymentType", CollectionsKt.listOf("ReceiptPaymentType"))
            .selections(receiptFields)
            .build(),
        new CompiledFragment.Builder("SubscriptionPeriodPaymentType", CollectionsKt.listOf("SubscriptionPeriodPaymentType"))
            .selections(subscriptionPeriodFields)
            .build()
    });

    /**
     * Fields describing the internal record for the payment.
     */
    private static final List paymentRecordFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("pk", (IntScalarType.Companion).getType()).build(),
        new CompiledField.Builder("status", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("latestFailureReason", (StringScalarType.Companion).getType()).build()
    });

    /**
     * Core fields describing the payment itself.
     */
    private static final List paymentFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("pk", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
        new CompiledField.Builder("currency", new CompiledNotNullType((CurrencyTypeSchema.Companion).getType()))
            .selections(currencyFields)
            .build(),
        new CompiledField.Builder("grossAmount", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
        new CompiledField.Builder("taxAmount", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
        new CompiledField.Builder("paymentSource", new CompiledNotNullType((PaymentSourceType.Companion).getType()))
            .selections(paymentSourceFields)
            .build(),
        new CompiledField.Builder("paymentRecord", (PaymentRecordType.Companion).getType())
            .selections(paymentRecordFields)
            .build()
    });

    /**
     * GraphQL root field for fetching a specific payment by its `pk`.
     */
    private static final List paymentRootFields = CollectionsKt.listOf(
        new CompiledField.Builder("payment", (TransactionTypeSchema.Companion).getType())
            .arguments(CollectionsKt.listOf(
                new CompiledArgument.Builder((QueryFieldArguments.Companion).getPk())
                    .value(new CompiledVariable("pk"))
                    .build()
            ))
            .selections(paymentFields)
            .build()
    );

    /**
     * Private, so INSTANCE is the only object; all selections are static, so there is nothing to
     * initialise per instance.
     */
    private PaymentSelections() {
        // Prevent instantiation
    }

    /**
     * Returns the complete selection tree for retrieving a single payment detail.
     *
     * @return GraphQL field selections
     */
    public final List<? extends CompiledSelection> getSelections() {
        // Returns the same root list on every call; the request must define a pk variable, which
        // the payment field's argument reads by that name. The payment's grossAmount and taxAmount
        // are requested as integers. The receipt and billing component amounts, kwhUsed,
        // pricePerKwh and the subscription fees are decimals. The receipt's operator selects pk,
        // logoDark and name, while the subscription offer's operator also selects __typename.
        // Nullable fields include paymentRecord with its pk and latestFailureReason,
        // billingComponents, the location's address, city, name and postalCode, taxRate, and
        // subscriptionMembership with currentPeriodEnd.
        return paymentRootFields;
    }
}
