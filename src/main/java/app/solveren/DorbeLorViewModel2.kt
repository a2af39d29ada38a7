/*
 * Drives a settings screen that lists DorbeLor features and lets the user switch each one on or
 * off. onConfirm starts two collectors in scope: one loads the feature list from cache and
 * network, and one watches a stored flag that decides whether onboarding is shown.
 * onFeatureChanged sends the toggle, then reloads the list from the network once the toggle
 * succeeds. Every state change goes through updateState with a with* helper, and each helper
 * returns a copy of the given ViewState.
 */
package app.solveren

import app.data.repo.SettingStore
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.repository.cache.CacheStrategyRepository
import app.repository.cache.MapStyleIsToggledCache
import app.analytics2.ElectroResources
import app.strings.TranslationKey
import app.util.DispatcherProvider
import experiments.DorbeLorItem
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.Results
import result.onSuccess
import result.onFailure
import result.onLoading

class DorbeLorViewModel2(
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val dorbeLorHandler: CacheStrategyRepository,
    private val dorbeLorFeatureManager: DorbeLorInteractor,
    private val dorbeLorKeyValueService: SettingStore,
    private val electroResources: ElectroResources,
    private val dorbeLorMapStyleIsToggledCache: MapStyleIsToggledCache,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<DorbeLorViewModel2.ViewState>(dispatcherProvider) {

    /**
     * Immutable screen snapshot, so it is only replaced through copy inside updateState.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val informationMessage: String,
        val featureViewStates: List<DorbeLorFeatureItemViewState>,
        val shouldShowOnboarding: Boolean,
    ) : BaseStateViewModel.ViewState

    /**
     * Each call launches new collectors in scope alongside any that are already running.
     */
    override fun onConfirm() {
        super.onConfirm()

        showLoadingScreen()

        // A failure replaces screenState with an error, and each success replaces the whole
        // feature list.
        dorbeLorHandler
            .observeCacheAndNetwork()
            .onFailure { showError(exception = it) }
            .onSuccess { updateFeatures(features = it) }
            .launchIn(scope = scope)

        // Only a stored true hides onboarding, so null or false both give shouldShowOnboarding =
        // true.
        dorbeLorKeyValueService
            .observeValue()
            .onEach { updateState { state -> state.copy(shouldShowOnboarding = it != true) } }
            .launchIn(scope = scope)
    }

    /**
     * Reads the stored flag synchronously, so the first state already matches the store before
     * observeValue emits.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Empty,
            toolbarViewState =
                CommonToolbarViewState(
                    title = electroResources.format(TranslationKey.ProfileDorbeLorOptionKey),
                ),
            informationMessage = electroResources.format(TranslationKey.DorbeLorInformationMessage),
            featureViewStates = emptyList(),
            shouldShowOnboarding = dorbeLorKeyValueService.getValue().not(),
        )
    }

    fun onFeatureChanged(featureViewState: DorbeLorFeatureItemViewState) {
        // Requests the opposite of the current state: an enabled item sends enabled = false.
        val shouldToggleOn = featureViewState.isEnabled.not()
        dorbeLorHandler
            .flowById(id = featureViewState.feature.id, enabled = shouldToggleOn)
            // After a successful toggle the feature list is loaded again
            .flatMapLatest { result ->
                if (result.isSuccess()) {
                    // A successful toggle switches to a network-only reload, so the list shown
                    // afterwards does not come from the cache.
                    dorbeLorHandler.observeNetworkOnly()
                } else if (result.isFailure()) {
                    // Re-wraps the toggle's exception so the onFailure below shows the error
                    // screen.
                    flowOf(Results.failure(exception = result.getException()))
                } else {
                    // Any other result counts as loading, which marks the tapped item as busy.
                    flowOf(Results.loading())
                }
            }
            .onLoading { updateFeature(feature = featureViewState) }
            .onFailure { showError(exception = it) }
            .onSuccess {
                // Runs for each success of the reloaded list, so the side effects below can run
                // more than once.
                updateFeatures(features = it)
                if (shouldToggleOn) {
                    // The interactor is told only about features being switched on.
                    dorbeLorFeatureManager.onFeatureSelected(feature = featureViewState.feature)
                }
                if (featureViewState.feature == DorbeLorInteractor.DorbeLorFeature.MAP_STYLE) {
                    // Records the new map style state, whether it was switched on or off.
                    dorbeLorMapStyleIsToggledCache.set(shouldToggleOn)
                }
            }
            .launchIn(scope = scope)
    }

    private fun showLoadingScreen() =
        updateState {
            withLoadingScreen(state = it)
        }

    private fun withLoadingScreen(state: ViewState): ViewState =
        state.copy(screenState = CommonViewState.Empty)

    private fun updateFeatures(features: List<DorbeLorItem>) =
        updateState {
            withFeatureStates(features = features, state = it)
        }

    /**
     * Builds item states through the interactor and sets screenState to Loading.
     */
    private fun withFeatureStates(
        features: List<DorbeLorItem>,
        state: ViewState,
    ): ViewState =
        state.copy(
            screenState = CommonViewState.Loading,
            featureViewStates = dorbeLorFeatureManager.toViewStates(items = features),
        )

    private fun updateFeature(feature: DorbeLorFeatureItemViewState) =
        updateState {
            withFeatureStates(feature = feature, state = it)
        }

    private fun withFeatureStates(
        feature: DorbeLorFeatureItemViewState,
        state: ViewState,
    ): ViewState {
        // Maps currentState rather than state, and matches items by equality: if no item equals
        // the given one, the list stays unchanged.
        val newFeatureStates =
            currentState
                .featureViewStates
                .map {
                    if (it == feature) {
                        it.copy(isLoading = true)
                    } else {
                        it
                    }
                }
        return state.copy(featureViewStates = newFeatureStates)
    }

    private fun showError(exception: Exception) =
        updateState {
            withError(exception = exception, state = it)
        }

    /**
     * Only screenState is replaced, so the feature list stays behind the error.
     */
    private fun withError(exception: Exception, state: ViewState): ViewState {
        return state.copy(
            screenState = mobileErrorViewStateCreator.createErrorState(exception = exception),
        )
    }
}
