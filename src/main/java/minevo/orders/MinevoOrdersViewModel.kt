/*
 * Shows a list of card order rows under a toolbar with a trailing icon. After the initial load, it
 * calls the repository's fetch and then fills the list from the mapper. onConfirm fills the list
 * again from the mapper only.
 */
package minevo.orders

import app.analytics2.StringFormatter
import app.minevo.presentation.RfidCardOrderMapper
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import data.avatars.AvatarRepository
import kotlinx.coroutines.launch

class MinevoOrdersViewModel(
    private val electroResources: StringFormatter,
    private val getRfidCardOrdersRepository: AvatarRepository,
    private val getMinevoOrdersViewStatesUseCase: RfidCardOrderMapper,
    dispatcherProvider: DispatcherProvider,
) :
    BaseStateViewModel<MinevoOrdersViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val minevoOrders: List<MinevoOrderViewState>,
    ) : BaseStateViewModel.ViewState

    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Empty,
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.MinevoOrdersToolbarTitle),
                showTrailingIcon = true),
            minevoOrders = listOf(),
        )
    }

    /**
     * These steps run one after another in a single coroutine, so the repository fetch is called
     * before loadOrders asks the mapper for items.
     */
    override fun markInitialLoadDone() {
        super.markInitialLoadDone()
        scope.launch {
            showLoading()
            getRfidCardOrdersRepository.fetchAvatars()
            loadOrders()
        }
    }

    /**
     * Only reads the mapper again; the repository fetch is not repeated here.
     */
    override fun onConfirm() {
        super.onConfirm()
        loadOrders()
    }

    private fun loadOrders() {
        // The mapper is called inside the updateState lambda, so the items are read at the moment
        // the state is replaced.
        updateState {
            val orderItems =
                getMinevoOrdersViewStatesUseCase.getOrderItems()
            it.copy(
                screenState = CommonViewState.Loading,
                minevoOrders = orderItems,
            )
        }
    }

    private fun showLoading() {
        updateState {
            val state = currentState as ViewState
            state.copy(
                screenState = CommonViewState.Empty
            )
        }
    }

}
