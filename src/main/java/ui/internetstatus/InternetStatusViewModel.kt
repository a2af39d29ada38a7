/*
 * Drives a connectivity banner from a stream of online and offline events. After onConfirm, each
 * offline event shows a disconnected banner. An online event shows a reconnected banner only when
 * the stored state was offline, and that banner hides itself after a short delay. The hideJob
 * field is shared between the two branches, so going offline again cancels a pending hide. The
 * initial state assumes the device is online with the banner hidden, so a first ONLINE event shows
 * nothing.
 */
package ui.internetstatus

import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.soldabex.consent.NetworkStatusSource
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.InternetState
import kotlin.time.Duration.Companion.seconds

class InternetStatusViewModel(
    private val internetStatusRepository: NetworkStatusSource,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<InternetStatusViewModel.ViewState>(dispatcherProvider) {

    /**
     * Holds the pending auto-hide of the reconnected banner, or null before any reconnect.
     */
    private var hideJob: Job? = null

    override fun createInitialState(): ViewState {
        return ViewState(
            show = false,
            title = "",
            internetState = InternetState.ONLINE
        )
    }

    override fun onConfirm() {
        super.onConfirm()
        internetStatusRepository.onlineStatusFlow()
            .onEach { internetState ->
                when (internetState) {
                    InternetState.ONLINE -> {
                        // Only a change from offline shows the reconnected banner, which hides itself after a delay
                        if (currentState.internetState == InternetState.OFFLINE) {
                            updateState {
                                it.copy(
                                    show = true,
                                    title = electroResources.format(TranslationKey.InternetAlertReconnected),
                                    internetState = internetState
                                )
                            }

                            // For example, after a reconnect the banner shows the reconnected
                            // title, and two seconds later refresh hides it. The title and the
                            // ONLINE state are kept.
                            hideJob = scope.launch {
                                delay(RETRY_DELAY)
                                refresh()
                            }
                        }
                    }

                    InternetState.OFFLINE -> {
                        // The cancel stops a pending hide from taking down the disconnected banner
                        // that is about to be shown.
                        hideJob?.cancel()
                        updateState {
                            it.copy(
                                show = true,
                                title = electroResources.format(TranslationKey.InternetAlertDisconnectedTitle),
                                internetState = internetState
                            )
                        }
                    }
                }
            }
            .launchIn(scope)
    }

    fun refresh() {
        // Only show is cleared, so a later ONLINE event does not re-show the banner unless an
        // offline event came first. This does not cancel hideJob.
        updateState { it.copy(show = false) }
    }

    data class ViewState(
        val show: Boolean,
        val title: String,
        val internetState: InternetState
    ) : BaseStateViewModel.ViewState

    companion object {
        /**
         * This is the delay before the reconnected banner is hidden.
         */
        private val RETRY_DELAY = 2.seconds
    }
}
