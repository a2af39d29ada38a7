/*
 * Each collection of the flow runs the countries query once. It emits loading first, then one
 * success or failure result.
 */
package user.country

import app.graphql3.CountriesQuery
import app.model.Country
import app.model.PickerViewState
import app.plunge.data.toPricings
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.Result
import result.Results

/**
 * The countries a user can sign up in, sorted by name, as a picker with nothing selected.
 */
class CountryListSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * flowOn moves the query and the emissions onto the IO dispatcher, while the collector stays
     * on its own.
     */
    fun observeCountries(): Flow<Result<PickerViewState<Country>>> = flow {
        emit(Results.loading())
        // execute() suspends until the response arrives, and a new collection sends a new query.
        val response = juicyApolloClient.apolloClient.query(CountriesQuery()).execute()
        val data = response.data
        if (data == null) {
            // With no data, the response's exception is passed on, or an IllegalStateException
            // when there is none.
            emit(Results.failure(response.exception ?: IllegalStateException("No countries")))
        } else {
            // Filtering comes before sorting, so only sign-up countries from the toPricings list
            // remain, ordered by name.
            val countries = toPricings(data).filter { it.isSignupSupported }.sortedBy { it.name }
            emit(Results.success(PickerViewState(selected = null, items = countries)))
        }
    }.flowOn(dispatcherProvider.io)
}
