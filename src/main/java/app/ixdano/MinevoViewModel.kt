/*
 * Drives a screen that loads the user's first and last names and submits them as the order
 * details. onStart shows loading and resets the address form state. onConfirm fetches the profile
 * on the view model's scope and copies its names into minevoDetails; a missing profile becomes an
 * error state. fetchProfileData submits those names on the io dispatcher and turns server field
 * errors into one error text and other failures into an error view state. On success it stores
 * address details, resets to the initial state and then shows the order success screen.
 */
package app.ixdano

import app.analytics2.StringFormatter
import app.auth2.UserProfileLoader
import app.model.AddressDetails
import app.model.AddressField
import app.model.AddressComponent
import app.model.NameDetails
import app.model.UserProfile
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.user.AddressFormState
import app.util.DispatcherProvider
import domain.profile.MinevoUseCase
import app.graphql3.FieldErrorsException
import flows.launchIn
import flows.showLoadingWhile
import flows.withData
import flows.withException
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import navigation.AnimationType

/**
 * Holds the order-minevo screen state. The first and last names from the user profile become
 * the details submitted.
 */
class MinevoViewModel(
    private val electroResources: StringFormatter,
    private val electroAccountHandler: MinevoUseCase,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val addressRepository: AddressFormState,
    private val getUserProfileUseCase: UserProfileLoader,
    private val dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<MinevoViewModel.ViewState>(dispatcherProvider) {

    /**
     * screenState selects what the screen shows (Loading, Empty, error or Success). minevoDetails
     * holds the names that fetchProfileData submits.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val viewState: OrderMinevoPreviewViewState,
        val minevoDetails: NameDetails,
        val commonToolbarViewState: CommonToolbarViewState,
        val orderCardButtonState: CommonCallToActionViewState
    ) : BaseStateViewModel.ViewState

    /**
     * Starts as an empty AddressDetails and is what saveDetails hands to the address form state.
     */
    private var draftDetails = AddressDetails()

    /**
     * Ignores the receiver and rebuilds from createInitialState, so the names, toolbar and screen
     * state all return to their defaults.
     */
    private fun ViewState.resetState() = createInitialState()

    /*
     * The updateState blocks below call the ViewState changes without a receiver: each of these
     * applies its ViewState form to the current state.
     */
    private fun resetState(): ViewState = currentState.resetState()
    private fun withProfile(userProfile: UserProfile): ViewState = currentState.withProfile(userProfile)
    private fun resetScreenState(): ViewState = currentState.resetScreenState()
    private fun withError(exp: Exception): ViewState = currentState.withError(exp)
    private fun withErrorText(letter: String): ViewState = currentState.withErrorText(letter)
    private fun setSuccessScreen(): ViewState = currentState.setSuccessScreen()
    private fun withOrderCard(commonViewState: CommonViewState.Success): ViewState = currentState.withOrderCard(commonViewState)

    /** The order's field errors as the server's answer holds them: the address fields' errors, as text. */
    @JvmName("showFieldErrors")
    private fun showErrors(errors: Map<AddressComponent, Any?>) =
        showErrors(errors.filterKeys { it is AddressField }.map { (field, error) -> field as AddressField to error.toString() }.toMap<AddressField, String>())

    /**
     * Changes only screenState, so the names and toolbar already loaded stay as they are.
     */
    private fun showLoading() =
        updateState { currentState.copy(screenState = CommonViewState.Loading) }

    /**
     * Loading is set before anything else, so the screen shows progress until a later update
     * replaces it.
     */
    override fun onStart() {
        showLoading()
        refreshAddresses()
    }

    /**
     * Two separate updates: the first copies the profile names, the second puts screenState back
     * to Loading.
     */
    private fun updateProfile(userProfile: UserProfile) {
        updateState { withProfile(userProfile) }
        updateState { resetScreenState() }
    }

    /**
     * Only the names change, for example a profile with first name "Ana" and last name "Reis"
     * replaces just those two fields of minevoDetails.
     */
    private fun ViewState.withProfile(userProfile: UserProfile): ViewState = run {
        val brazilDetails = minevoDetails.mergeDetails(userProfile)
        copy(minevoDetails = brazilDetails)
    }

    private fun ViewState.resetScreenState() = copy(
        screenState = CommonViewState.Loading
    )

    private fun onProfileLoaded(userProfile: UserProfile) {
        updateProfile(userProfile)
    }

    private fun refreshAddresses() {
        addressRepository.reset()
    }

    private fun showError(exp: Exception) = updateState { withError(exp) }

    private fun ViewState.withError(exp: Exception) =
        copy(screenState = mobileErrorViewStateCreator.createErrorState(exp))

    /**
     * UNKNOWN entries are dropped and the rest are joined by newlines in map order, so messages
     * "a", "b" and an UNKNOWN "c" give "a\nb". An empty map still produces an error state with
     * empty text.
     */
    private fun showErrors(errors: Map<AddressField, String>): Unit =
        errors.filterKeys { it != AddressField.UNKNOWN }
            .values
            .joinToString("\n")
            .let { letter -> updateState { withErrorText(letter) } }

    /**
     * The title always comes from the ErrorTitle translation, and the joined field messages become
     * the body.
     */
    private fun ViewState.withErrorText(letter: String) =
        copy(screenState = mobileErrorViewStateCreator.createErrorStateWith(
            electroResources.format(TranslationKey.ErrorTitle),
            letter
        ))

    private fun showSuccess() = updateState {
        setSuccessScreen()
    }

    /**
     * Copies currentState rather than the receiver, setting screenState to Empty and leaving
     * everything else as it is.
     */
    private fun ViewState.setSuccessScreen() =
        currentState.copy(screenState = CommonViewState.Empty)

    private fun showOrderSuccessScreen() {
        val commonViewState = CommonViewState.Success(
            CommonSuccessViewState(
                animationType = AnimationType.ORDER_CARD_SUCCESS,
                title = electroResources.format(TranslationKey.OrderCardSuccessTitle),
                subtitle = electroResources.format(TranslationKey.OrderCardSuccessSubtitle),
                primaryButton = electroResources.format(TranslationKey.OrderCardLetsGoButtonTitle)
            )
        )
        updateState { withOrderCard(commonViewState) }
    }

    /**
     * The toolbar is hidden only here, so the success screen covers the screen without the title
     * bar.
     */
    private fun ViewState.withOrderCard(commonViewState: CommonViewState.Success): ViewState {
        return copy(
            screenState = commonViewState,
            commonToolbarViewState = currentState.commonToolbarViewState.copy(hidden = true)
        )
    }

    private fun NameDetails.mergeDetails(details: UserProfile) =
        copy(
            firstName = details.firstName,
            lastName = details.lastName
        )

    /**
     * The address details go to the form state first, then the whole view state goes back to its
     * initial form, with Loading and empty names.
     */
    private fun saveDetails() {
        val clear = NameDetails()
        addressRepository.updateAddressDetails(draftDetails)
        updateState {
            this.resetState()
        }
    }

    /**
     * Reads minevoDetails once at call time. If onConfirm has not yet loaded a profile, this is
     * the empty NameDetails. The submission runs on the io dispatcher and is collected on scope,
     * with showSuccess as the loading action.
     */
    fun fetchProfileData() {
        val details = currentState.minevoDetails
        electroAccountHandler.submitMinevoDetails(details)
            .flowOn(dispatcherProvider.io)
            .showLoadingWhile { showSuccess() }
            .withException { error ->
                when (error) {
                    is FieldErrorsException -> showErrors(error.fieldErrors)
                    else -> showError(error)
                }
            }
            .withData {
                // This must run before showOrderSuccessScreen, since the reset sets screenState to
                // Loading and would otherwise wipe out the success screen.
                saveDetails()
                showOrderSuccessScreen()
            }
            .launchIn(scope)
    }

    /**
     * Every text comes from the translations. The screen starts at Loading with empty names until
     * a profile is merged in.
     */
    override fun createInitialState(): ViewState = run {
        val previewState = OrderMinevoPreviewViewState(
            purposeText = electroResources.format(TranslationKey.OrderMinevoPurposeText),
            countryHeader = electroResources.format(TranslationKey.CommonAddressCountry),
            addressLineHeader = electroResources.format(TranslationKey.AddressFieldTitleAddress),
            addressAptHeader = electroResources.format(TranslationKey.AddressFieldTitleBuilding),
            addressCityHeader = electroResources.format(TranslationKey.AddressFieldTitleCity),
            addressRegionHeader = electroResources.format(TranslationKey.AddressFieldTitleSubnationalDivision),
            addressPostcodeHeader = electroResources.format(TranslationKey.AddressFieldTitlePostal),
        )
        val toolbar = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.OrderMinevoPreviewToolbar),
        )
        val btnState = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.OrderMinevoPreviewButton),
        )
        ViewState(
            screenState = CommonViewState.Loading,
            viewState = previewState,
            minevoDetails = NameDetails(),
            commonToolbarViewState = toolbar,
            orderCardButtonState = btnState
        )
    }

    /**
     * The screen is set to Empty before the fetch starts. A profile then updates the names and
     * returns screenState to Loading, while a null result shows an error built from a fixed
     * message.
     */
    override fun onConfirm() {
        super.onConfirm()
        showSuccess()
        scope.launch {
            val doProfile = getUserProfileUseCase.fetchUserProfile()
            doProfile?.let { profile ->
                onProfileLoaded(profile)
            } ?: showError(Exception("Failed to fetch user profile"))
        }
    }
}
