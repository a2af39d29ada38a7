package app.graphql;

import fragments.CurrencyFields;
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
     * Created before the selection lists below. Static fields initialize in textual order, so
     * every list is still null while the empty constructor runs, and it must never read one. A
     * static initializer cannot name a later field by simple name, because that forward reference
     * does not compile. Keep each nested selection above the field that embeds it.
     * receiptCurrencyFields and currencyTypeFields read CurrencyFields.INSTANCE, so initializing
     * this class also initializes CurrencyFields.
     */
    public static final PaymentSelections INSTANCE = new PaymentSelections();

    /**
     * Selection set for basic currency fields.
     */
    private static final List currencyFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("isoCode", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("minorUnitConversion", i6.s_2.b((IntScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("decimalDigits", i6.s_2.b((IntScalarType.Companion).getType())).b()
    });

    /**
     * Fragment reference for receipt currency info.
     */
    private static final List receiptCurrencyFields = qo.v_2.p(new i6.w_2[]{
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.r_2.a_2("CurrencyType", qo.v_2.e("CurrencyType"))
            .b(CurrencyFields.INSTANCE.getSelections())
            .a()
    });

    /**
     * Fragment structure for currency type metadata.
     */
    private static final List currencyTypeFields = qo.v_2.p(new i6.w_2[]{
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.r_2.a_2("CurrencyType", qo.v_2.e("CurrencyType"))
            .b(CurrencyFields.INSTANCE.getSelections())
            .a()
    });

    /**
     * Billing component details for the payment.
     */
    private static final List billingComponentFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("componentType", i6.s_2.b((ChargingBillingComponentComponentTypeChoices.Companion).getType())).b(),
        new i6.q_2.a_2("grossAmount", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("taxAmount", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("currency", i6.s_2.b((CurrencyTypeSchema.Companion).getType()))
            .d(currencyTypeFields)
            .b()
    });

    /**
     * Operator metadata fields for branding and identification.
     */
    private static final List operatorFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("pk", (IntScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("logoDark", (StringScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("name", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * Detailed charging location information related to the session.
     */
    private static final List locationFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("address", (StringScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("city", (StringScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("coordinates", i6.s_2.b((CoordinatesType.Companion).getType())).b(),
        new i6.q_2.a_2("name", (StringScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("postalCode", (StringScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("chargingLocationPk", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * Receipt details which include payment breakdown and location.
     */
    private static final List receiptFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("grossAmount", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("receiptCurrency", i6.s_2.b((CurrencyTypeSchema.Companion).getType()))
            .d(receiptCurrencyFields)
            .b(),
        new i6.q_2.a_2("billingComponents", i6.s_2.a((BillingComponentTypeOperation.Companion).getOperationType()))
            .d(billingComponentFields)
            .b(),
        new i6.q_2.a_2("writtenOff", i6.s_2.b((BooleanScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("periodStart", i6.s_2.b((DateTimeSchema.Companion).getType())).b(),
        new i6.q_2.a_2("periodEnd", i6.s_2.b((DateTimeSchema.Companion).getType())).b(),
        new i6.q_2.a_2("operator", i6.s_2.b((OperatorTypeFields.Companion).getOperatorType()))
            .d(operatorFields)
            .b(),
        new i6.q_2.a_2("kwhUsed", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("includesDiscount", i6.s_2.b((BooleanScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("location", i6.s_2.b((EjnLocationTypeOperation.Companion).getOperationType()))
            .d(locationFields)
            .b(),
        new i6.q_2.a_2("pricePerKwh", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("tokenUid", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("url", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * Inner-level operator brand fields for nested references.
     */
    private static final List operatorInlineFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("pk", (IntScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("logoDark", (StringScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("name", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * Subscription membership details associated with a subscription offer.
     */
    private static final List subscriptionMembershipFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("pk", i6.s_2.b((IntScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("currentPeriodEnd", (DateTimeSchema.Companion).getType()).b()
    });

    /**
     * Fields specific to a subscription offer.
     */
    private static final List subscriptionOfferFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("id", i6.s_2.b((IdScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("pk", i6.s_2.b((IntScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("currencyCode", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("netFee", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("grossFee", i6.s_2.b((DecimalScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("taxRate", (DecimalScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("operator", i6.s_2.b((DisplayOperatorTypeDescriptor.Companion).getDisplayOperatorType()))
            .d(operatorInlineFields)
            .b(),
        new i6.q_2.a_2("shortOfferSummary", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("subscriptionMembership", (SubscriptionMembershipTypeFields.Companion).getSubscriptionMembershipType())
            .d(subscriptionMembershipFields)
            .b()
    });

    /**
     * Subscription period field grouping.
     */
    private static final List subscriptionPeriodFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("startAt", i6.s_2.b((DateTimeSchema.Companion).getType())).b(),
        new i6.q_2.a_2("subscriptionOffer", i6.s_2.b((SubscriptionOfferType.Companion).getType()))
            .d(subscriptionOfferFields)
            .b(),
        new i6.q_2.a_2("url", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * Union of payment source types: receipt or subscription.
     */
    private static final List paymentSourceFields = qo.v_2.p(new i6.w_2[]{
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.r_2.a_2("ReceiptPaymentType", qo.v_2.e("ReceiptPaymentType"))
            .b(receiptFields)
            .a(),
        new i6.r_2.a_2("SubscriptionPeriodPaymentType", qo.v_2.e("SubscriptionPeriodPaymentType"))
            .b(subscriptionPeriodFields)
            .a()
    });

    /**
     * Fields describing the internal record for the payment.
     */
    private static final List paymentRecordFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("pk", (IntScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("status", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("latestFailureReason", (StringScalarType.Companion).getType()).b()
    });

    /**
     * Core fields describing the payment itself.
     */
    private static final List paymentFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("pk", i6.s_2.b((IntScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("currency", i6.s_2.b((CurrencyTypeSchema.Companion).getType()))
            .d(currencyFields)
            .b(),
        new i6.q_2.a_2("grossAmount", i6.s_2.b((IntScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("taxAmount", i6.s_2.b((IntScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("paymentSource", i6.s_2.b((PaymentSourceType.Companion).getType()))
            .d(paymentSourceFields)
            .b(),
        new i6.q_2.a_2("paymentRecord", (PaymentRecordType.Companion).getType())
            .d(paymentRecordFields)
            .b()
    });

    /**
     * GraphQL root field for fetching a specific payment by its `pk`.
     */
    private static final List paymentRootFields = qo.v_2.e(
        new i6.q_2.a_2("payment", (TransactionTypeSchema.Companion).getType())
            .a(qo.v_2.e(
                new i6.n_2.a_2((QueryFieldArguments.Companion).getPk())
                    .b(new i6.y_2("pk"))
                    .a()
            ))
            .d(paymentFields)
            .b()
    );

    /**
     * Empty and private, so INSTANCE is the only object; all selection state is static.
     */
    private PaymentSelections() {
        // Prevent instantiation
    }

    /**
     * Returns the complete selection tree for retrieving a single payment detail.
     *
     * @return GraphQL field selections
     */
    public final List getSelections() {
        // Returns the same tree on every call. payment is looked up by the pk argument. It selects
        // its own pk, currency (isoCode, minorUnitConversion, decimalDigits), grossAmount,
        // taxAmount, paymentSource and paymentRecord. The payment-level amounts use the Int
        // scalar, while receipt and billing-component amounts use Decimal. paymentSource selects
        // __typename so the result can be matched to one of two type-conditioned blocks.
        // ReceiptPaymentType brings receipt amounts, billing components, period, operator, kWh
        // figures, location, tokenUid and url. SubscriptionPeriodPaymentType brings startAt, the
        // subscription offer with its operator and membership, and url. A source of any other type
        // yields __typename alone.
        return paymentRootFields;
    }
}
