/*
 * Sends the chosen avatar and map style as a customisation-update mutation that bypasses the
 * normalized cache, and exposes the outcome as a flow that runs on the IO dispatcher.
 */
package app.authorization

import app.graphql2.AvatarOptions
import app.graphql3.UpdateCustomisationOptionsMutation
import app.model.MapStyle
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.doNotStore
import result.transformFlow
import result.Result

class AuthorizationRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    fun authorize(
        avatar: AvatarOptions?,
        mapStyle: MapStyle?,
    ): Flow<Result<Boolean>> {
        return juicyApolloClient.getApolloClient()
            .mutation(
                UpdateCustomisationOptionsMutation(
                    avatar = Optional.presentIfNotNull(avatar?.name),
                    mapStyle = Optional.presentIfNotNull(mapStyle?.name),
                )
            )
            .doNotStore(true)
            .toFlow()
            .transformFlow {
                isSuccessful(it.data!!)
            }.flowOn(dispatcherProvider.io)
    }

    /**
     * True only when success is exactly true; a null payload or a null flag counts as false.
     */
    private fun isSuccessful(data: UpdateCustomisationOptionsMutation.Data) =
        data.updateCustomisationOptions?.success == true
}
