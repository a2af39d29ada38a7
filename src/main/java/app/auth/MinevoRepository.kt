/*
 * Runs the GraphQL card operations: assigning a card, the cancel mutation, listing all cards, and
 * ordering a card to an address. Every call keeps responses out of the normalized cache. The
 * flow-returning methods run on the IO dispatcher and emit Results of values mapped by
 * transformFlow. Card nodes become Card.PhysicalCard. MappedDetailsFlow wraps the order flow so
 * that server field errors keyed by raw names come out keyed by AddressField.
 */
package app.auth

import co.touchlab.kermit.Logger
import app.api.firstTransformedNonNull
import app.graphql2.EjnTokenStatus
import app.graphql2.ErrorCode
import app.graphql3.AllMyJuiceCardsQuery
import app.graphql3.AssignJuiceCardMutation
import app.graphql3.CancelAcmeCardMutation
import app.graphql3.FieldErrorException
import app.graphql3.FieldErrorsException
import app.graphql3.OrderJuiceCardMutation
import app.model.NameDetails
import app.model.AddressDetails
import app.model.AddressComponent
import app.model.AddressField
import app.model.Card
import app.model.Card.PhysicalCard.CardState.ACTIVE
import app.model.Card.PhysicalCard.CardState.CANCELLED
import app.model.Card.PhysicalCard.CardState.PENDING
import app.model.CompanyType
import app.model.toCardDesign
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import result.Result
import result.Results
import result.transformFlow

class MinevoRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Executes the assign mutation once and settles the outcome from its errors first and its data
     * second.
     */
    suspend fun assignCard(cardId: String): AssignResult {
        val call = juicyApolloClient.apolloClient.mutation(AssignJuiceCardMutation(cardId)).doNotStore(true)
        val response = call.execute()

        return resolveAssignResult(response)
    }

    /**
     * An EJN_CARD_ALREADY_ASSIGNED error takes precedence over the data, and other error codes map
     * to null. Otherwise Success needs assignEjnCard.success to be exactly true; missing data or a
     * null flag gives Failure.
     */
    private fun resolveAssignResult(response: ApolloResponse<AssignJuiceCardMutation.Data>) =
        response.errors
            .firstTransformedNonNull { errorCode ->
                when (errorCode) {
                    ErrorCode.EJN_CARD_ALREADY_ASSIGNED -> AssignResult.AlreadyAssigned
                    else -> null
                }
            }
            ?: if (response.data?.assignEjnCard?.success == true) {
                AssignResult.Success
            } else {
                AssignResult.Failure
            }

    /**
     * Runs CancelAcmeCardMutation with the given page as its argument and emits whether the
     * response reports success.
     */
    fun observeCardsForPage(page: Int): Flow<Result<Boolean>> {
        val mutation = CancelAcmeCardMutation(page)
        return juicyApolloClient.apolloClient.mutation(mutation).doNotStore(true).toFlow()
            .transformFlow { isAssignFlagTrue(it.data!!) }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * A null cancel payload or null success flag reads as false.
     */
    private fun isAssignFlagTrue(data: CancelAcmeCardMutation.Data) =
        data.getCancelAcmeCard()?.getSuccess() == true

    /**
     * NetworkOnly together with doNotStore makes each collection ask the server and leaves the
     * cache untouched.
     */
    fun observeAllCards(): Flow<Result<List<Card>>> {
        return juicyApolloClient.apolloClient.query(AllMyJuiceCardsQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .doNotStore(true)
            .toFlow()
            .transformFlow { mapCards(it.data!!) }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Maps each edge to a PhysicalCard in the same order. A missing design becomes
     * CompanyType.UNKNOWN and a missing name an empty string, while a null edge, node or pk
     * throws.
     */
    private fun mapCards(data: AllMyJuiceCardsQuery.Data): List<Card> {
        return data.ejnCards!!.edges.map {
            val node = it!!.node!!
            val design =
                node.design?.toCardDesign() ?: CompanyType.UNKNOWN
            val name = node.nameOnCard ?: ""
            val cardNumber = node.number
            val id = node.pk!!
            // The GraphQL id is used only for logging in mapCardStatus; the pk becomes
            // referenceId.
            val cardId = node.id
            val status = mapCardStatus(node.status, cardId)

            return@map Card.PhysicalCard(
                cardDesign = design,
                nameOnCard = name,
                referenceNumber = cardNumber,
                cardState = status,
                referenceId = id
            )
        }
    }

    /**
     * UNASSIGNED and Apollo's UNKNOWN__ fallback for unrecognised values both become PENDING, each
     * with a verbose log naming the card id.
     */
    private fun mapCardStatus(status: EjnTokenStatus, id: String): Card.PhysicalCard.CardState {
        return when (status) {
            EjnTokenStatus.UNASSIGNED -> {
                Logger.v { "An ejn card of id $id has an unassigned state" }
                PENDING
            }
            EjnTokenStatus.PENDING -> PENDING
            EjnTokenStatus.ACTIVE -> ACTIVE
            EjnTokenStatus.CANCELLED -> CANCELLED
            EjnTokenStatus.UNKNOWN__ -> {
                Logger.v { "An ejn card of id $id has an unknown state" }
                PENDING
            }
        }
    }

    fun updateCardAddress(
        minevoDetails: NameDetails,
        addressDetails: AddressDetails
    ): Flow<Result<Any?>> {
        val combinedAddress = if (addressDetails.number == null) {
            addressDetails.line1
        } else {
            "${addressDetails.number}, ${addressDetails.line1}"
        }
        // line2 is always sent as present, even when null, whereas line3 and the country code are
        // omitted when null.
        val mutation = OrderJuiceCardMutation(
            combinedAddress,
            Optional.Present(addressDetails.line2),
            Optional.presentIfNotNull(addressDetails.line3),
            postcode = addressDetails.postcode,
            countryCode = Optional.presentIfNotNull(addressDetails.country?.alpha3Code),
            firstName = minevoDetails.firstName,
            lastName = minevoDetails.lastName
        )
        val call = juicyApolloClient.apolloClient.mutation(mutation).doNotStore(true).toFlow()
            .transformFlow { isUnassignFlagTrue(it.data!!) }
        return MappedDetailsFlow(call)
            .flowOn(dispatcherProvider.io)
    }


    private fun isUnassignFlagTrue(data: OrderJuiceCardMutation.Data) =
        data.orderEjnCard?.success == true


    /**
     * Passes each upstream Result through DetailsMappingCollector before it reaches the caller's
     * collector; nothing runs until the flow is collected.
     */
    class MappedDetailsFlow(private val upstream: Flow<Result<*>>) : Flow<Result<Any?>> {
        override suspend fun collect(collector: FlowCollector<Result<Any?>>) {
            upstream.collect(DetailsMappingCollector(collector))
        }

        class DetailsMappingCollector(
            private val downstream: FlowCollector<Result<Any?>>
        ) : FlowCollector<Result<Any?>> {
            /**
             * Successes are re-wrapped unchanged, failures have FieldErrorException converted, and
             * any other state is emitted as loading.
             */
            override suspend fun emit(value: Result<Any?>) {
                val resultToEmit = if (value.isSuccess()) {
                    Results.success(value.getOrThrow())
                } else if (value.isFailure()) {
                    val exception = value.getException()
                    val newException =
                        if (exception is FieldErrorException) {
                            val fieldErrors = exception.fieldErrors
                            val newFieldErrors = mutableMapOf<AddressComponent, Any?>()
                            fieldErrors.entries.forEach {
                                val field =
                                    when (it.key) {
                                        "address1" -> AddressField.ADDRESS_LINE_1
                                        "address2" -> AddressField.ADDRESS_LINE_2
                                        "address3" -> AddressField.ADDRESS_LINE_3
                                        "postcode" -> AddressField.POSTCODE
                                        else -> {
                                            // All unmapped keys share UNKNOWN, so when several are
                                            // present, the value written last replaces the earlier
                                            // ones.
                                            Logger.e { "Field of ${it.key} does not have a mapping" }
                                            AddressField.UNKNOWN
                                        }
                                    }
                                newFieldErrors[field] = it.value
                            }
                            FieldErrorsException(newFieldErrors)
                        } else {
                            exception
                        }
                    Results.failure(newException)
                } else {
                    Results.loading()
                }
                downstream.emit(resultToEmit)
            }
        }
    }
}
