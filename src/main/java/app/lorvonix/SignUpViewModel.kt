/*
 * Drives a sign-up explainer screen: the initial state fills the toolbar, body text and both
 * button labels from translation keys and resolves the find-out-more URL. startSignUp fetches a
 * short-lived token and user profile id. While that request runs, it sets the sign-up button's
 * loading flag, and on success it passes the built sign-up URL to the caller's callback. A failure
 * clears the flag and puts an error view state into screenState. Every change goes through
 * updateState with copy-based ViewState helpers.
 */
package app.lorvonix

import app.analytics2.StringFormatter
import app.auth2.FetchUserProfileUseCase
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.flowOn
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn

class SignUpViewModel(
    private val electroResources: StringFormatter,
    private val generateShortLivedTokenAndUserProfileIdUseCase: FetchUserProfileUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val mobilErrorViewStateCreator: ErrorViewStateFactory,
    private val countrySpecificWebDestinationService: WebLinkResolver
) : BaseStateViewModel<ViewState>(dispatcherProvider) {

    /**
     * Needs no user data, so moreInfoURL can be resolved up front, unlike the sign-up URL, which
     * needs the fetched token.
     */
    override fun createInitialState(): ViewState = ViewState(
        screenState = CommonViewState.Loading,
        toolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.LanveZoExplainerTitle)
        ),
        text = electroResources.format(TranslationKey.LanveZoExplainerText),
        findOutMoreCtaViewState = CommonButtonViewState(
            text = electroResources.format(TranslationKey.LanveZoExplainerFindOutMoreCta)
        ),
        signUpCtaViewState = CommonButtonViewState(
            text = electroResources.format(TranslationKey.LanveZoExplainerCta)
        ),
        moreInfoURL = countrySpecificWebDestinationService.buildUrl(
            Destination.LanveZoMore()
        )
    )

    fun startSignUp(openWebSignUp: (url: String) -> Unit) {

        generateShortLivedTokenAndUserProfileIdUseCase
            .fetchUserProfile()
            .flowOn(dispatcherProvider.io)
            .onLoading { updateLoading(true) }
            .onFailure { updateLoading(false); updateWithError(it) }
            .onSuccess { updateLoading(false)
                // The success value is a pair: first is the short-lived token, second is the user
                // profile id, both placed in the sign-up destination.
                val urlNavDestination = Destination.LanveZoSignUp(
                    shortLivedToken = it.first,
                    userProfileId = it.second
                )
                openWebSignUp(countrySpecificWebDestinationService.buildUrl(urlNavDestination))
            }
            .stateIn(scope)
    }

    private fun updateLoading(loading: Boolean) = updateState { it.withLoading(loading) }

    private fun updateWithError(e: Exception) = updateState { it.withError(e) }

    private fun ViewState.withError(e: Exception): ViewState = copy(
        screenState = mobilErrorViewStateCreator.createErrorState(e),
    )

    /**
     * Only the sign-up button's isLoading changes; screenState is left alone, so loading shows on
     * the button rather than replacing the whole screen.
     */
    private fun ViewState.withLoading(
        loading: Boolean,

        ): ViewState = copy(
        signUpCtaViewState = signUpCtaViewState.copy(
            isLoading = loading,
        ),
    )

    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val text: String,
        val findOutMoreCtaViewState: CommonButtonViewState,
        val signUpCtaViewState: CommonButtonViewState,
        val moreInfoURL: String,
    ) : BaseStateViewModel.ViewState
}
