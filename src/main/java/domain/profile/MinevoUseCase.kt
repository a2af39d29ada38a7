/*
 * Serves the physical card screen in two ways: it observes the repository's card list narrowed to
 * sorted physical cards, and it submits name details together with the address form's current
 * value. A successful submission records an analytics event and updates the cached profile, while
 * a field-errors failure is written back into the address form.
 */
package domain.profile

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.auth2.UserProfileUpdater
import app.graphql3.FieldErrorsException
import app.model.NameDetails
import app.model.Card
import app.model.UserStateFlags
import app.user.AddressFormState
import app.user.RemoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.Result
import result.Results
import result.onFailure
import result.onSuccess

class MinevoUseCase(
    private val myElectrocardsRepository: RemoteRepository,
    private val addressRepository: AddressFormState,
    private val analyticsService: AnalyticsDispatcher,
    private val updateUserProfileCacheUseCase: UserProfileUpdater,
) {

    fun observeElectrocards(): Flow<Result<List<Card.PhysicalCard>>> {
        return myElectrocardsRepository.fetchAll()
            .map { result ->
                when {
                    // Non-physical cards are dropped before sorting with the physical card
                    // comparator, and a result that is neither success nor failure is re-emitted
                    // as loading.
                    result.isSuccess() -> Results.success(result.getOrThrow().filterIsInstance<Card.PhysicalCard>().sortedWith(Card.PhysicalCard.comparator))
                    result.isFailure() -> Results.failure(result.getException())
                    else -> Results.loading()
                }
            }
    }

    fun submitMinevoDetails(minevoDetails: NameDetails): Flow<Result<Any?>> {
        // The address is read from the form state once, when this method is called, not when the
        // returned flow is collected.
        return myElectrocardsRepository.submitMinevoDetails(
            minevoDetails = minevoDetails,
            addressDetails = addressRepository.currentValue
        ).onSuccess {
            // On success, the event is tracked and the cached profile is flagged as having an
            // minevo. A null cached profile stays null.
            analyticsService.trackEvent(AnalyticsEvent.MinevoOrdered)
            updateUserProfileCacheUseCase.updateProfile { profile ->
                profile?.copy(
                    userStateFlags = UserStateFlags.`copy$default`(profile.userStateFlags, false, false, true, false, false, false, 59, null)
                )
            }
        }.onFailure { e ->
            when (e) {
                is FieldErrorsException -> {
                    // Only FieldErrorsException is handled. Its known field errors replace the
                    // form's validation errors, every other address field is kept, and other
                    // failures leave the form untouched.
                    addressRepository.updateAddressDetails(
                        addressDetails = addressRepository.currentValue.copy(
                            validationErrors = e.knownFieldErrors
                        )
                    )
                }
            }
        }
    }
}
