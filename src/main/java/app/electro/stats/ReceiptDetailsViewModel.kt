/*
 * Keeps the shown receipt id in a state flow and, once onConfirm has run, reloads the receipt
 * details each time that id emits, mapping the fetch's loading, failure and success phases onto
 * the screen state. Each reload cancels the previous load job, so an earlier id's results cannot
 * keep updating state after the id changes. The current details also feed a PDF download request,
 * whose headers carry the stored user token and API key and whose file name is built from the
 * receipt dates and a translated title. Calling setReceiptId before onConfirm only changes which
 * id the first load uses.
 */
package app.electro.stats

import app.analytics.IntercomTracker
import app.analytics2.AppContext
import app.analytics2.StringFormatter
import app.charging5.SessionViewStateMapper
import app.welvivia.WelviViaDetailsViewState
import app.welvivia.SubscriptionHistoryDetailsState
import app.welvivia.SubscriptionHistoryDetailsViewState
import app.config.ApiEndpoints
import app.models.BaseStateViewModel
import app.models.CommonViewState
import app.payment.WelviViaPDFRequest as WelviViaPdfRequest
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.user.UserTokenRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.onFailure
import result.onLoading
import result.onSuccess

internal class ReceiptDetailsViewModel(
    private val initialReceiptId: Int,
    private val errorViewStateCreator: ErrorViewStateFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val userTokenRepository: UserTokenRepository,
    private val appConfigFetcher: AppContext,
    private val intercomTracker: IntercomTracker,
    private val fetchReceiptDetailsUseCase: SessionViewStateMapper,
    private val electroResources: StringFormatter,
    private val environment: ApiEndpoints,
) : BaseStateViewModel<ReceiptDetailsViewModel.ViewState>(dispatcherProvider) {

    /**
     * StateFlow hands its current value to a new collector, so the collection started in onConfirm
     * loads the initial id at once; setting an equal value emits nothing.
     */
    private val receiptId = MutableStateFlow(initialReceiptId)

    private var loadJob: Job? = null

    override fun onConfirm() {
        super.onConfirm()

        // Every emitted id starts a fresh load, and this collection runs for as long as scope
        // lives.
        receiptId.onEach {
            loadReceiptDetails()
        }.launchIn(scope)
    }

    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Empty,
            details = null,
            isRunningPreLaunchReport = appConfigFetcher.isDebug(),
            fileName = ""
        )
    }

    private fun loadReceiptDetails() {
        // Cancelling first means only the newest pageFlow collection can update state; with no
        // earlier job the call is skipped.
        loadJob?.cancel()
        // The id is read once, when the load starts, and flowOn moves the fetch upstream of it
        // onto the io dispatcher.
        loadJob = fetchReceiptDetailsUseCase
            .pageFlow(receiptId.value)
            .flowOn(dispatcherProvider.io)
            .onLoading {
                updateState {
                    it.copy(screenState = CommonViewState.Empty)
                }
            }
            .onFailure { exception ->
                updateErrorState(exception)
            }.onSuccess { details ->
                if (details != null) {
                    updateState {
                        it.copy(screenState = CommonViewState.Loading, details = details)
                    }
                } else {
                    // A successful result without details is shown as the generic error, the same
                    // as a failure that carries no exception.
                    updateErrorState(null)
                }
            }.launchIn(scope)
    }

    /**
     * A null exception selects the factory's generic error state; otherwise the exception decides
     * the state. Only screenState is replaced, so details from an earlier success stay in the
     * state.
     */
    private fun updateErrorState(exception: Exception?) {
        val errorState = if (exception == null) {
            errorViewStateCreator.createGenericErrorState()
        } else {
            errorViewStateCreator.createErrorState(exception)
        }
        updateState { it.copy(screenState = errorState) }
    }

    /**
     * WelviViaDetailsViewState supplies start and end dates, while
     * SubscriptionHistoryDetailsViewState has no start and uses its receipt date as the end.
     * Example: start "1/2", end "3/4" and title T become "1/2 3/4 - T", then "1-2 3-4 - T".
     */
    private fun buildFileName(details: SubscriptionHistoryDetailsState): String {
        val startDate: String?
        val endDate: String?
        val titleResId: TranslationKey

        when (details) {
            is WelviViaDetailsViewState -> {
                startDate = details.detailsViewState.startDate
                endDate = details.detailsViewState.endDate
                titleResId = TranslationKey.SoldabexChargingReceiptTitle
            }

            is SubscriptionHistoryDetailsViewState -> {
                startDate = null
                endDate = details.detailsViewState.receiptDate
                titleResId = TranslationKey.SoldabexSubscriptionReceiptTitle
            }
        }

        // filterNotNull drops the missing start date, and replace turns every slash into a dash,
        // including any slash in the translated title.
        return listOf(
            startDate,
            endDate,
            "-",
            electroResources.format(titleResId)
        )
            .filterNotNull()
            .joinToString(" ")
            .replace("/", "-")
    }

    fun setReceiptId(id: Int) {
        // The check mirrors StateFlow's own equality skip, so only a new id emits and triggers a
        // reload.
        if (id != receiptId.value) {
            receiptId.value = id
        }
    }

    fun trackSessionHelpClicked() {
        intercomTracker.logEvent2(
            "get_session_help",
            mapOf("receipt_id" to receiptId.value.toString())
        )
    }

    fun buildDownloadRequest(url: String): WelviViaPdfRequest {
        val details = currentState.details
        // Precondition: a token must be stored, because !! throws NullPointerException when
        // getToken returns null.
        val userToken = userTokenRepository.getToken()!!
        val headers = mapOf(
            "Authorization" to "JWT ${userToken.token}",
            "Api-Key" to environment.apiKey,
            "Accept-Language" to appConfigFetcher.getUserId(),
        )
        // When no details have loaded yet, the file name falls back to the translated unknown
        // label.
        val fileName = details?.let { buildFileName(it) }
            ?: electroResources.format(TranslationKey.CommonUnknown)

        return WelviViaPdfRequest(
            url = url,
            headers = headers,
            fileName = fileName,
        )
    }


    /**
     * Immutable snapshot that updateState replaces through copy; isRunningPreLaunchReport is fixed
     * at creation from the debug flag.
     */
    internal data class ViewState(
        val screenState: CommonViewState,
        val details: SubscriptionHistoryDetailsState?,
        val isRunningPreLaunchReport: Boolean,
        val fileName: String
    ) : BaseStateViewModel.ViewState
}
