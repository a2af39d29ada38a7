package app.repository

import app.graphql3.DeleteUserVehicleMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.Result
import result.transformFlow

/** Removes one of the user's vehicles (by its pk); the result tells whether the backend did. */
class FavouriteRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun observeFavourite(id: Int): Flow<Result<Boolean>> =
        juicyApolloClient.apolloClient.mutation(DeleteUserVehicleMutation(pk = id))
            .toFlow()
            .transformFlow { it.data?.deleteUserVehicle?.success == true }
            .flowOn(dispatcherProvider.io)
}
