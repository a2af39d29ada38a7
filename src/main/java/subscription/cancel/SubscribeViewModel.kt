/*
 * Drives a screen for subscribing to the one subscription named by the constructor id. Confirming
 * the screen loads that subscription's details into the state; this fills the toolbar title and
 * keeps the data that later steps read from currentState. Tapping the subscribe CTA picks one
 * confirmation alert (debt, free trial or billing period) and stores it. The alert action then
 * either routes to failed payments or calls subscribe, which disables the CTA and asks the flag
 * repository in a coroutine. A true answer shows a success screen; a false answer or missing
 * details show a generic error.
 */
package subscription.cancel

import app.analytics2.StringFormatter
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.discounts.Subscription
import app.model.isUnresolved
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonCallToActionViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.models.TsAndCsViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey.ContinueButtonTitle
import app.strings.TranslationKey.CommonButtonWordDone
import app.strings.TranslationKey.Dismiss
import app.strings.TranslationKey.RenneLioCtaResolveDebt
import app.strings.TranslationKey.SubscribeDebtAlertTitle
import app.strings.TranslationKey.SubscribeFreeTrialAlertTitle
import app.strings.TranslationKey.SubscribeFreeTrialDaysAlertText
import app.strings.TranslationKey.SubscribeFreeTrialMonthsAlertText
import app.strings.TranslationKey.SubscribePeriodDaysAlertText
import app.strings.TranslationKey.SubscribePeriodDaysAlertTitle
import app.strings.TranslationKey.SubscribePeriodMonthsAlertText
import app.strings.TranslationKey.SubscribePeriodMonthsAlertTitle
import app.strings.TranslationKey.SubscribeSuccessSubtitle
import app.strings.TranslationKey.SubscribeSuccessTitle
import app.strings.TranslationKey.SubscriptionServiceTermsText
import app.strings.TranslationKey.SubscriptionTermsText
import app.strings.TranslationKey.SubscriptionsSubscribeButtonText
import app.strings.TranslationKey.SubscriptionsSubscribeDebtAlertText
import app.subscription.FlagRepository
import subscriptions.SubscriptionDetailsMapper
import app.user.DebtStatusRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.launch
import navigation.AnimationType

/**
 * State changes go through updateState with the copy helpers below. Each helper takes the previous
 * ViewState and returns a changed copy, so one update changes only the fields its helper names.
 */
class SubscribeViewModel(
	private val subscriptionId: String,
	private val electroResources: StringFormatter,
	private val errorViewStateCreator: ErrorViewStateFactory,
	private val getSubscriptionUseCase: SubscriptionDetailsMapper,
	private val debtStatusRepository: DebtStatusRepository,
	private val subscribeRepository: FlagRepository,
	private val countrySpecificWebDestinationService: WebLinkResolver,
	private val dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<SubscribeViewModel.ViewState>(dispatcherProvider) {

	/**
	 * subscriptionData stays null until loadSubscription finds details. subscribe does nothing
	 * while it is null, and onSubscribeCtaClicked shows an error. subscribeAlertViewState is
	 * non-null only while an alert is pending.
	 */
	data class ViewState(
		val screenState: CommonViewState,
		val commonToolbarViewState: CommonToolbarViewState,
		val tsAndCsViewState: TsAndCsViewState,
		val termsUrl: String,
		val subscribeAlertViewState: CommonAlertViewState?,
		val subscribeCTA: CommonCallToActionViewState,
		val subscriptionData: SubscriptionData?
	) : BaseStateViewModel.ViewState

	/**
	 * The details are fetched by a direct call on the caller's thread, after the base confirm
	 * step, not inside scope.launch.
	 */
	override fun onConfirm() {
		super.onConfirm()

		loadSubscription()
	}

	/**
	 * The toolbar title starts empty and is set only once details load. The terms heading passes
	 * the formatted terms text and an empty string as arguments to the service-terms string;
	 * privacyPolicy stays empty. The terms URL is resolved once here.
	 */
	override fun createInitialState() = ViewState(
		screenState = CommonViewState.Empty,
		commonToolbarViewState = CommonToolbarViewState(title = ""),
		tsAndCsViewState = TsAndCsViewState(
			heading = electroResources.format(
				SubscriptionServiceTermsText,
				electroResources.format(SubscriptionTermsText), ""
			),
			termsOfUse = electroResources.format(
				SubscriptionTermsText
			),
			privacyPolicy = ""
		),
		termsUrl = countrySpecificWebDestinationService.buildUrl(
			destination = Destination.SubscriptionTerms()
		),
		subscribeCTA = CommonCallToActionViewState(
			buttonText = electroResources.format(SubscriptionsSubscribeButtonText)
		),
		subscriptionData = null,
		subscribeAlertViewState = null
	)

	private fun loadSubscription() {
		// A null result leads to the generic error state, because there is no exception to pass
		// on.
		val subscriptionData =
			getSubscriptionUseCase.getSubscriptionDetails(subscriptionId)

		if (subscriptionData != null) {
			updateState {
				withSubscriptionData(
					subscriptionData, it
				)
			}
		} else {
			showError(null)
		}
	}

	private fun withSubscriptionData(
		subscriptionData: SubscriptionData,
		it: ViewState
	) = it.copy(
		screenState = CommonViewState.Loading,
		commonToolbarViewState = currentState.commonToolbarViewState.copy(
			title = subscriptionData.title
		),
		subscriptionData = subscriptionData
	)

	private fun showSubscribeLoading() {
		updateState {
			withSubscribeCtaLoading(it)
		}
	}

	/**
	 * A null exception selects the generic error state. Every call in this class passes null.
	 */
	private fun showError(exception: Exception?) {
		updateState {
			withScreenState(
				exception?.let { errorViewStateCreator.createErrorState(it) }
					?: errorViewStateCreator.createGenericErrorState(),
				it
			)
		}
	}

	/**
	 * Marks the button disabled and loading while the flag request runs, so the view can block
	 * repeated taps; withSuccessScreen clears both flags again.
	 */
	private fun withSubscribeCtaLoading(it: ViewState) =
		it.copy(
			subscribeCTA = it.subscribeCTA.copy(
				enabled = false,
				loading = true
			)
		)

	private fun withScreenState(
		screenState: CommonViewState.Error,
		it: ViewState
	) = it.copy(
		screenState = screenState
	)

	private fun withSuccessScreen(
		successScreen: CommonViewState.Success,
		viewState: ViewState
	) = viewState.copy(
		screenState = successScreen,
		subscribeCTA = viewState.subscribeCTA.copy(
			enabled = true,
			loading = false
		),
	)

	private fun withoutAlert(
		viewState: ViewState
	) = viewState.copy(
		subscribeAlertViewState = null
	)

	private fun withAlert(
		subscribeAlertViewState: CommonAlertViewState,
		viewState: ViewState
	) = viewState.copy(
		subscribeAlertViewState = subscribeAlertViewState
	)

	/**
	 * Does nothing when no subscription is loaded. The CTA goes into loading before the coroutine
	 * starts, so the view shows the pending request at once. The boolean from fetchFlag then
	 * chooses between the success screen and a generic error.
	 */
	fun subscribe() {
		currentState.subscriptionData?.apply {
			val subscriptionId = recurringText

			showSubscribeLoading()
			scope.launch {
				val flagStatus = subscribeRepository.fetchFlag(subscriptionId)

				if (flagStatus) {
					val successScreen = CommonViewState.Success(
						CommonSuccessViewState(
							animationType = AnimationType.GENERIC_SUCCESS,
							title = electroResources.format(SubscribeSuccessTitle),
							subtitle = electroResources.format(SubscribeSuccessSubtitle),
							primaryButtonText = electroResources.format(CommonButtonWordDone)
						)
					)

					updateState {
						withSuccessScreen(
							successScreen = successScreen,
							viewState = it
						)
					}
				} else {
					showError(null)
				}
			}
		}
	}

	/**
	 * dismissAlert runs first, whichever alert was shown. The id set in onSubscribeCtaClicked is
	 * then resolved by enum name: the DEBT id routes to failed payments, and any other type goes
	 * on to the subscribe callback.
	 */
	fun onAlertAction(
		alertId: String?,
		dismissAlert: () -> Unit,
		navigateToFailedPayments: () -> Unit,
		subscribe: () -> Unit
	) {
		dismissAlert()

		when (SubscriptionAlertType.valueOf(alertId ?: "")) {
			SubscriptionAlertType.DEBT -> navigateToFailedPayments()
			else -> subscribe()
		}
	}

	/**
	 * Clears the pending alert; the next CTA tap stores a new one.
	 */
	fun dismissAlert() {
		updateState { withoutAlert(it) }
	}

	/**
	 * Chooses one alert in priority order. Unresolved debt wins, then a remainingUnits count above
	 * zero, and otherwise the billing-period alert. Debt status is read fresh on each tap.
	 * Example: no debt and remainingUnits = 0 gives the SUBSCRIPTION_PERIOD alert. The alert is
	 * only stored here; subscribing waits for onAlertAction.
	 */
	fun onSubscribeCtaClicked() {

		val subscriptionData = currentState.subscriptionData

		if (subscriptionData == null) {
			showError(null)
		} else {

			val alert = when {
				debtStatusRepository.getDebtStatus().isUnresolved() -> {

					CommonAlertViewState(
						title = electroResources.format(SubscribeDebtAlertTitle),
						text = electroResources.format(SubscriptionsSubscribeDebtAlertText),
						buttonText = electroResources.format(RenneLioCtaResolveDebt),
						cancelButtonText = electroResources.format(Dismiss),
						id = "DEBT"
					)
				}

				subscriptionData.remainingUnits > 0 -> {

					createFreeTrialAlert(subscriptionData)
				}

				else -> {

					createSubscriptionPeriodAlert(subscriptionData)
				}
			}

			updateState {
				withAlert(alert, it)
			}
		}
	}

	/**
	 * DAY selects the day strings, and every other unit falls into the month strings. The title
	 * gets the period length once; the text gets the continue label, then the length twice.
	 * Example: length 6 with a non-DAY unit formats the months title with "6" and the months text
	 * with the label, "6", "6".
	 */
	private fun createSubscriptionPeriodAlert(subscriptionData: SubscriptionData): CommonAlertViewState {
		val buttonText = electroResources.format(
			ContinueButtonTitle
		)
		val period =
			subscriptionData.period.length.toString()

		val (title: String, subtitle: String) = when (subscriptionData.period.unit) {
			Subscription.PeriodUnit.DAY -> {
				Pair(electroResources.format(
					SubscribePeriodDaysAlertTitle,
					period
				), electroResources.format(
					SubscribePeriodDaysAlertText,
					buttonText,
					period,
					period
				)
				)
			}
			else -> {
				Pair(electroResources.format(
					SubscribePeriodMonthsAlertTitle,
					period
				), electroResources.format(
					SubscribePeriodMonthsAlertText,
					buttonText,
					period,
					period
				)
				)
			}
		}

		return CommonAlertViewState(
			title = title,
			text = subtitle,
			buttonText = buttonText,
			cancelButtonText = electroResources.format(Dismiss),
			id = "SUBSCRIPTION_PERIOD"
		)
	}

	/**
	 * Uses remainingUnits as the count, not the period length, and the period unit only to choose
	 * day or month wording; the title is fixed. Example: remainingUnits = 3 with a DAY period
	 * formats the days text with the continue label, "3", "3".
	 */
	private fun createFreeTrialAlert(subscriptionData: SubscriptionData): CommonAlertViewState {
		val buttonText = electroResources.format(
			ContinueButtonTitle
		)

		val amountOfDays =
			subscriptionData.remainingUnits.toString()

		val subtitle = when (subscriptionData.period.unit) {
			Subscription.PeriodUnit.DAY -> {
				electroResources.format(
					SubscribeFreeTrialDaysAlertText,
					buttonText,
					amountOfDays,
					amountOfDays
				)
			}
			else -> {
				electroResources.format(
					SubscribeFreeTrialMonthsAlertText,
					buttonText,
					amountOfDays,
					amountOfDays
				)
			}
		}
		return CommonAlertViewState(
			title = electroResources.format(SubscribeFreeTrialAlertTitle),
			text = subtitle,
			buttonText = buttonText,
			cancelButtonText = electroResources.format(Dismiss),
			id = "FREE_TRIAL"
		)
	}

}
