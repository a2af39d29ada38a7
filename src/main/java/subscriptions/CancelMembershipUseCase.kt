/*
 * Cancels a membership remotely and mirrors the result in the locally stored subscription list.
 * cancelMembership maps each emission of the remote call into a Result. On success it marks the
 * matching membership as pending cancellation with the returned end date, writes the edited list
 * back through the repository and emits the edited subscription. Failures pass through, and any
 * other state becomes loading.
 */
package subscriptions

import app.discounts.Subscription
import app.subscription.RouteRemoteRepository
import app.subscription.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import result.Result
import result.Results
import kotlinx.datetime.Instant

class CancelMembershipUseCase(
    private val subscriptionsRepository: SubscriptionRepository,
    private val cancelSubscriptionRepository: RouteRemoteRepository
) {
    /**
     * A null id never reaches the remote call; the returned flow emits one failure and completes.
     */
    fun cancelMembership(membershipId: Int?): Flow<Result<Subscription?>> {
        return when (membershipId) {
            null -> flowOf(Results.failure(IllegalArgumentException("Missing subscription membership id")))
            else -> {
                cancelSubscriptionRepository.fetchRoute(membershipId)
                    .map { result ->
                        when {
                            result.isSuccess() -> {
                                // The success value is the new end date as text, which
                                // Instant.parse reads as an ISO-8601 instant and throws on
                                // otherwise.
                                val activeTo = result.getOrThrow()

                                val subscriptions = subscriptionsRepository
                                    .getSubscriptions().orEmpty()

                                val subscription = subscriptions
                                    .find { subscription ->
                                        subscription.membershipId == membershipId
                                    }

                                // Null only when no stored subscription has this membership id; a
                                // matching subscription without a membership is still copied with
                                // no changes, saved and returned.
                                val updated = subscription?.copy(
                                    membership = subscription.membership?.copy(
                                        pendingCancellation = true,
                                        activeTo = Instant.parse(activeTo)
                                    )
                                )

                                // The stored list is only rewritten when the membership was found
                                if (updated != null) {
                                    // Every entry sharing the id is replaced by the same updated
                                    // copy, and list order is kept.
                                    val newList =
                                        subscriptions.map { subscription ->
                                            when {
                                                subscription.membershipId == membershipId -> {
                                                    updated
                                                }

                                                else -> {
                                                    subscription
                                                }
                                            }
                                        }

                                    subscriptionsRepository.saveSubscriptions(newList)
                                }

                                // Emits success with null when nothing matched, so a success here
                                // does not mean a subscription was found.
                                Results.success(updated)
                            }

                            result.isFailure() -> Results.failure(result.getException())

                            else -> Results.loading()
                        }
                    }
            }
        }
    }
}
