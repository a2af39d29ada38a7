/*
 * Backs a screen for editing a person's first and last name, keeping everything in one ViewState
 * that is changed only through updateState. The initial state shows a loading screen, a titled
 * toolbar and a disabled button. onConfirm starts a flow that fills in the stored names.
 * setFirstName and setLastName check each edit, setting error text and whether the button is
 * enabled. saveNames sends the names, then shows either a success screen followed by a profile
 * refresh, or an error screen.
 */
package personalinfo

import app.auth2.UserProfileLoader
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonErrorViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.NameValidator
import app.profile.PersonalInfo
import app.analytics2.ElectroResources
import app.routing.source.RouteRepositoryWrapper
import app.strings.TranslationKey
import app.updatename.UpdateNameDetailsRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import navigation.AnimationType
import personalinfo.PersonalNameViewModel.ViewState
import result.onFailure
import result.onSuccess

class PersonalNameViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getPersonalInfoUseCase: RouteRepositoryWrapper,
    private val updateNameDetailsUseCase: UpdateNameDetailsRepository,
    private val getUserProfileUseCase: UserProfileLoader,
    private val validatePersonNameCharactersUseCase: NameValidator,
    private val electroResources: ElectroResources
) : BaseStateViewModel<ViewState>(
    dispatcherProvider = dispatcherProvider
) {
    /**
     * Empty error text means no error is shown for that field; screenState defaults to Loading
     * until a save finishes or loading fails.
     */
    data class ViewState(
        val screenState: CommonViewState = CommonViewState.Loading,
        val commonToolbarViewState: CommonToolbarViewState,
        val firstName: String = "",
        val lastName: String = "",
        val firstNameErrorText: String = "",
        val lastNameErrorText: String = "",
        val buttonViewState: CommonCallToActionViewState,
    ) : BaseStateViewModel.ViewState

    /**
     * Only the names are replaced, so the button keeps its current enabled flag (false at start)
     * until a setter runs.
     */
    private fun handlePersonalInfo(personalInfo: PersonalInfo) {
        updateState {
            it.copy(
                firstName = personalInfo.firstName,
                lastName = personalInfo.lastName,
            )
        }
    }

    /**
     * Clears loading on the button and sets enabled back to true, undoing the state set when
     * saveNames began.
     */
    private fun showSuccess() = updateState {
        it.copy(
            screenState = CommonViewState.Success(
                commonSuccessViewState = CommonSuccessViewState(
                    animationType = AnimationType.GENERIC_SUCCESS,
                    title = electroResources.format(TranslationKey.RalviLiaSuccessTitle),
                    subtitle = electroResources.format(TranslationKey.RalviLiaSuccessSubtitle),
                    primaryButtonText = electroResources.format(TranslationKey.CommonButtonWordDone)
                )
            ),
            buttonViewState = it.buttonViewState.copy(
                enabled = true,
                loading = false
            )
        )
    }

    /**
     * Despite its name, this sets the Error screen state; it is used both when a save fails and
     * when the personal-info flow fails.
     */
    private fun showLoading() {
        updateState {
            it.copy(
                screenState = CommonViewState.Error(
                    commonErrorViewState = CommonErrorViewState(
                        title = electroResources.format(TranslationKey.ErrorTitle),
                        subtitle = electroResources.format(TranslationKey.ErrorSubtitle)
                    )
                ),
                buttonViewState = it.buttonViewState.copy(
                    enabled = true,
                    loading = false
                )
            )
        }
    }

    /**
     * The typed text is stored even when invalid, so the field keeps what the user entered. The
     * button needs both names to pass; for example, a valid first name with an invalid stored last
     * name still gives enabled = false.
     */
    fun setFirstName(firstName: String) {
        if (validatePersonNameCharactersUseCase.isValidName(firstName)) {
            updateState {
                it.copy(
                    firstName = firstName,
                    firstNameErrorText = "",
                    buttonViewState = it.buttonViewState.copy(
                        enabled = isNameValid(firstName, it.lastName)
                    )
                )
            }
        } else {
            // The error message is formatted with specialCharacters as its argument.
            updateState {
                it.copy(
                    firstName = firstName,
                    firstNameErrorText = electroResources.format(
                        TranslationKey.RalviLiaInvalidName,
                        specialCharacters
                    ),
                    buttonViewState = it.buttonViewState.copy(
                        enabled = false
                    )
                )
            }
        }
    }

    /**
     * Mirrors setFirstName, checking the new last name together with the stored first name.
     */
    fun setLastName(lastName: String) {
        if (validatePersonNameCharactersUseCase.isValidName(lastName)) {
            updateState {
                it.copy(
                    lastName = lastName,
                    lastNameErrorText = "",
                    buttonViewState = it.buttonViewState.copy(
                        enabled = isNameValid(it.firstName, lastName)
                    )
                )
            }
        } else {
            updateState {
                it.copy(
                    lastName = lastName,
                    lastNameErrorText = electroResources.format(
                        TranslationKey.RalviLiaInvalidName,
                        specialCharacters
                    ),
                    buttonViewState = it.buttonViewState.copy(
                        enabled = false
                    )
                )
            }
        }
    }

    /**
     * The button is disabled and marked loading before the launch, so it cannot be pressed again
     * while the save is running.
     */
    fun saveNames() {
        updateState {
            it.copy(
                buttonViewState = it.buttonViewState.copy(
                    enabled = false,
                    loading = true
                )
            )
        }

        // The names are read from currentState when the coroutine runs, so edits made before that
        // point are included.
        scope.launch {
            val wasSuccessful = updateNameDetailsUseCase.updateName(
                firstName = currentState.firstName,
                lastName = currentState.lastName
            )
            if (wasSuccessful) {
                showSuccess()
                // The profile is fetched again only after a successful update.
                getUserProfileUseCase.fetchUserProfile(true)
            } else {
                showLoading()
            }
        }
    }

    /**
     * Used only as the format argument of the invalid-name message.
     */
    private val specialCharacters = "!@#\$%&*"

    /**
     * The base behaviour runs first. Each call starts another collection in scope.
     */
    override fun onConfirm() {
        super.onConfirm()
        observePersonalInfo()
    }

    private fun observePersonalInfo() {
        // flowOn moves only the upstream work to the io dispatcher; the onSuccess and onFailure
        // handlers run in scope's context, and collection stops when scope is cancelled.
        getPersonalInfoUseCase.getRoutes()
            .flowOn(dispatcherProvider.io)
            .onSuccess { handlePersonalInfo(it) }
            .onFailure { showLoading() }
            .launchIn(scope)
    }

    /**
     * True only when both names pass the validator.
     */
    private fun isNameValid(firstName: String, lastName: String) =
        validatePersonNameCharactersUseCase.isValidName(firstName) &&
            validatePersonNameCharactersUseCase.isValidName(lastName)

    /**
     * The button starts disabled and is enabled only after the first valid edit through a setter.
     */
    override fun createInitialState(): ViewState = ViewState(
        commonToolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.RalviLiaTitle),
        ),
        buttonViewState = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.RalviLiaButtonText),
            enabled = false,
        ),
    )
}
