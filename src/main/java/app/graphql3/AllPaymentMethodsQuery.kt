/*
 * Describes a GraphQL query with no variables that lists the active payment methods, each expanded
 * through the PaymentMethodDetails fragment. ActivePaymentMethodsAdapter decodes the response into
 * AllPaymentMethodsData, whose raw list may hold nulls. Callers read the null-free view through
 * activePaymentMethods. Equality is by class only, since the query carries no fields.
 */
package app.graphql3

import app.charging.graphql.PaymentMethod
import app.graphql.ActivePaymentMethodsSelection
import app.graphql.adapter.ActivePaymentMethodsAdapter
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class AllPaymentMethodsQuery : Query<AllPaymentMethodsQuery.AllPaymentMethodsData> {
    override fun id(): String = "c5a39b281917efe2dbbcc1e49878d872792573112df3ac9d0a50107635c6782d"

    override fun document(): String = document

    override fun adapter(): Adapter<AllPaymentMethodsData> =
        ActivePaymentMethodsAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryFieldArguments.queryType)
            .selections(ActivePaymentMethodsSelection.INSTANCE.selections)
            .build()

    data class ActivePaymentMethod(val __typename: String, val paymentMethodDetails: PaymentMethod)

    /**
     * The getter filters on every read, so each access builds a new list; a raw list of [a, null,
     * b] yields [a, b].
     */
    data class AllPaymentMethodsData(val rawActivePaymentMethods: List<ActivePaymentMethod?>?) :
        Query.Data {
        // Null passes through unchanged; only a non-null list is handed to filterNotNull.
        val activePaymentMethods: List<ActivePaymentMethod>? get() = rawActivePaymentMethods?.let { it.filterNotNull() }
    }

    override fun name(): String = "AllPaymentMethods"

    override fun equals(other: Any?): Boolean = other != null && other::class == AllPaymentMethodsQuery::class

    override fun hashCode(): Int = AllPaymentMethodsQuery::class.hashCode()

    companion object {
        // The fragment asks for identifier on every details object, plus type-specific fields
        // chosen by inline fragments on DirectDebitType, GenericPaymentMethodDetailsType and
        // PaymentCardType. A details object matching none of these types returns only __typename
        // and identifier.
        val document: String
            get() = "query AllPaymentMethods { activePaymentMethods { __typename ...PaymentMethodDetails } }  fragment PaymentMethodDetails on PaymentMethodType { pk provider paymentMethodType isPreferred isActivated paymentMethodDetails { __typename identifier ... on DirectDebitType { sortCode accountHolder } ... on GenericPaymentMethodDetailsType { stripePaymentMethodType } ... on PaymentCardType { paymentNetwork expiryYear expiryMonth } } }"
    }
}
