/*
 * Holds the refer-a-friend screen state and fills it from a single fetch. createInitialState
 * supplies placeholders: formatted zero amounts, an empty share URL with a translated message, and
 * no QR code. onConfirm launches a coroutine in scope that fetches the info, then passes a
 * non-null result to setInfo or turns a null result into an error state via setError. Both helpers
 * go through updateState and copy the previous state, so fields they leave alone carry over
 * unchanged. trackShareClick only dispatches an analytics event.
 */
package app.referafriend

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics2.StringFormatter
import app.juicy.datasource.DataSourceAdapter
import app.models.BaseStateViewModel
import app.models.CommonShareLinkViewState
import app.models.CommonViewState
import app.money.Money
import app.money.MoneyFormatter
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch
import referafriend2.ReferAFriendInfo

/**
 * A class that drives the UI logic for retrieving and sharing a refer-a-friend link.
 */
class ReferAFriendViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getReferAFriendInfoUseCase: DataSourceAdapter,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val moneyFormatter: MoneyFormatter,
    private val electroResources: StringFormatter,
    private val analyticsService: AnalyticsDispatcher
) : BaseStateViewModel<ReferAFriendViewModel.ViewState>(dispatcherProvider) {

    /**
     * Before any fetch, the earned text and the bullet text both show the formatted Money.zero, so
     * the screen can render placeholders without null checks.
     */
    override fun createInitialState(): ViewState = ViewState(
        screenState = CommonViewState.Empty,
        earnedAmountText = moneyFormatter.format(Money.zero),
        bulletText1 = electroResources.format(
            TranslationKey.ReferAFriendBulletText1WithParameters,
            moneyFormatter.format(Money.zero)
        ),
        commonShareLinkViewState = CommonShareLinkViewState(
            url = "",
            message = electroResources.format(TranslationKey.ReferAFriendSharedReferralLinkText)
        ),
        qrCodeString = null
    )

    public override fun onConfirm() {
        super.onConfirm()
        scope.launch {
            val info = getReferAFriendInfoUseCase.fetch()

            if (info != null) {
                setInfo(info)
            } else {
                // A null result is wrapped in an exception so it goes through the same error
                // factory that builds the screen state for other failures.
                setError(Exception("Refer a friend info is null"))
            }
        }
    }

    /**
     * Tracks a click on the refer-a-friend link.
     */
    fun trackShareClick() {
        analyticsService.trackEvent(AnalyticsEvent.ReferAFriendLinkClicked)
    }

    /**
     * Only screenState is replaced, so the amounts, link and QR code from earlier states stay as
     * they were.
     */
    private fun setError(error: Exception) {
        updateState { previousState ->
            previousState.copy(screenState = mobileErrorViewStateCreator.createErrorState(error))
        }
    }

    private fun setInfo(info: ReferAFriendInfo) {
        // The bullet text embeds amountToSplit, while earnedAmountText shows amountEarned. Only
        // the share link's url is replaced, which keeps the translated message set in
        // createInitialState.
        updateState { previousState ->
            previousState.copy(
                screenState = CommonViewState.Loading,
                earnedAmountText = moneyFormatter.format(info.amountEarned),
                bulletText1 = electroResources.format(
                    TranslationKey.ReferAFriendBulletText1WithParameters,
                    moneyFormatter.format(info.amountToSplit)
                ),
                commonShareLinkViewState = previousState.commonShareLinkViewState.copy(url = info.url),
                qrCodeString = info.qrCode
            )
        }
    }

    /**
     * A class representing the view state.
     *
     * @property screenState The screen view state.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val earnedAmountText: String,
        val bulletText1: String,
        val commonShareLinkViewState: CommonShareLinkViewState,
        val qrCodeString: String?
    ) : BaseStateViewModel.ViewState
}
