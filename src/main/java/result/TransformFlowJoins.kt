package result

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each response of source mapped by transform as it comes (the country list's form: no result wrapping). */
fun <D : Operation.Data, R> transformFlow(
    source: Flow<ApolloResponse<D>>,
    transform: (ApolloResponse<D>) -> R,
): Flow<R> = source.map { transform(it) }
