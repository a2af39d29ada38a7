/*
 * Shows the lists of subscribed and available subscriptions. On confirm the screen state is reset
 * and a coroutine calls saveSubscription. A null result sets an error state built from a fixed
 * exception message. Any other result is not read further and only triggers building the view
 * data. The two lists come from the list mapper, queried once per status, and are wrapped with
 * translated headers and no-subscriptions texts into SubscriptionsData.
 */
package subscription.cancel

import app.analytics2.StringFormatter
import app.discounts.Subscription
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey.HomeNavigationItemReceipts
import app.strings.TranslationKey.ProfileChargingSubscriptionsOptionKey
import app.strings.TranslationKey.SubscriptionsActiveListHeader
import app.strings.TranslationKey.SubscriptionsAvailableListHeader
import app.strings.TranslationKey.SubscriptionsListSubtitle
import app.strings.TranslationKey.SubscriptionsNoActive
import app.strings.TranslationKey.SubscriptionsNoAvailable
import subscriptions.SubscriptionListMapper
import subscriptions.SubscriptionSaver
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

class SubscriptionsViewModel(
	private val electroResources: StringFormatter,
	private val errorViewStateCreator: ErrorViewStateFactory,
	private val getSubscriptionsUseCase: SubscriptionSaver,
	private val getSubscriptionsViewStateByStatusUseCase: SubscriptionListMapper,
	dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<SubscriptionsViewModel.ViewState>(dispatcherProvider) {

	/**
	 * subscriptionsData stays null until the first successful load; the toolbar title is fixed
	 * when the state is created.
	 */
	data class ViewState(
		val screenState: CommonViewState,
		val toolbarViewState: CommonToolbarViewState,
		val subscriptionsData: SubscriptionsData?
	) : BaseStateViewModel.ViewState

	override fun onConfirm() {
		super.onConfirm()

		updateState {
			withLoading(it)
		}

		scope.launch {
			val subscriptions = getSubscriptionsUseCase.saveSubscription()

			if (subscriptions == null) {
				showError(Exception("Failed to load subscriptions"))
			} else {
				updateViewState()
			}
		}
	}

	override fun createInitialState() = ViewState(
		screenState = CommonViewState.Empty,
		toolbarViewState = CommonToolbarViewState(title = electroResources.format(ProfileChargingSubscriptionsOptionKey)),
		subscriptionsData = null
	)

	/**
	 * Queries the mapper twice: SUBSCRIBED for the active section and AVAILABLE for the available
	 * section, so each section holds items of one status. The subtitle puts the receipts
	 * navigation label inside SubscriptionsListSubtitle.
	 */
	private fun updateViewState() {

		val currentSubscriptionsViewState =
			getSubscriptionsViewStateByStatusUseCase.getSubscriptionsByStatus(
				status = Subscription.SubscriptionStatus.SUBSCRIBED
			)

		val availableSubscriptionsViewState =
			getSubscriptionsViewStateByStatusUseCase.getSubscriptionsByStatus(
				status = Subscription.SubscriptionStatus.AVAILABLE
			)

		val subscriptionsData =
			SubscriptionsData(
				subtitle = electroResources.format(
					SubscriptionsListSubtitle,
					electroResources.format(HomeNavigationItemReceipts)
				),
				activeSubscriptions = SubscriptionsViewState(
					header = electroResources.format(SubscriptionsActiveListHeader),
					subscriptions = currentSubscriptionsViewState,
					noSubscriptionsText = electroResources.format(
						SubscriptionsNoActive
					)
				),
				availableSubscriptions = SubscriptionsViewState(
					header = electroResources.format(SubscriptionsAvailableListHeader),
					subscriptions = availableSubscriptionsViewState,
					noSubscriptionsText = electroResources.format(
						SubscriptionsNoAvailable
					)
				)
			)

		updateState {
			withSubscriptionsData(subscriptionsData, it)
		}
	}

	private fun withSubscriptionsData(
		subscriptionsData: SubscriptionsData,
		it: ViewState
	) = it.copy(
		screenState = CommonViewState.Loading,
		subscriptionsData = subscriptionsData
	)

	private fun showError(exception: Exception) {
		updateState {
			withError(exception, it)
		}
	}

	/**
	 * Always uses the exception-specific factory, since showError here takes a non-null exception.
	 */
	private fun withError(exception: Exception, it: ViewState) =
		it.copy(
			screenState = errorViewStateCreator.createErrorState(exception)
		)

	private fun withLoading(it: ViewState) =
		it.copy(screenState = CommonViewState.Empty)

}
