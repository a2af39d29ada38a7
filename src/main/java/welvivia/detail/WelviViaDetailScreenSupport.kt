/*
 * Shows a receipt detail screen whose content depends on the kind of details the view model holds.
 * It loads the receipt for the given id, lets the user download its PDF, and for the detail
 * variant opens an Intercom message composer. A helper builds the deep link route that opens the
 * receipt list for a given receipt id.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package welvivia.detail

import app.analytics2.Destination
import app.analytics2.FileDownloader
import app.welvivia.WelviViaDetailsViewState
import app.welvivia.SubscriptionHistoryDetailsViewState
import app.navigation.Navigator
import app.navigation.canGoBack
import app.navigation.popBackStack
import app.models.CommonToolbarViewState as ToolbarConfig
import app.payment.WelviViaPDFRequest as WelviViaPdfRequest
import app.electro.stats.ReceiptDetailsViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle as ViewModelLifecycleEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import io.intercom.android.sdk.Intercom
import org.koin.compose.koinInject

@Composable
internal fun WelviViaDetailContent(
    viewModel: ReceiptDetailsViewModel,
    receiptId: Int,
    navigator: Navigator
) {
    ViewModelLifecycleEffect(viewModel)
    val fileDownloader: FileDownloader = koinInject()
    // Until the state flow first emits, the screen renders from the view model's initial state.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    val onBackClicked = { popBackStackIfPossible(navigator) }
    // remember keeps the download flag across recompositions; it starts at false each time this
    // content enters the composition.
    val isDownloading = remember { mutableStateOf(false) }

    // Keyed on receiptId, so the effect runs again and passes the new id to the view model
    // whenever the argument changes.
    LaunchedEffect(receiptId) { viewModel.setReceiptId(receiptId) }

    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = if (navigator.canGoBack() && state.details is WelviViaDetailsViewState
        ) ToolbarConfig("") else null,
        onToolbarLeadingClick = onBackClicked,

        content = {
            state.details?.let { details ->
                when (details) {
                    is SubscriptionHistoryDetailsViewState -> {
                        SubscriptionReceiptDetailsView(
                            viewState = details,
                            showHeader = isDownloading.value,
                            onBackPressed = onBackClicked,
                            onDownloadPDFClicked = { pdfURL ->
                                downloadReceiptWithLoading(
                                    isDownloading,
                                    fileDownloader,
                                    viewModel.buildDownloadRequest(pdfURL)
                                )
                            },
                            showLogo = navigator.canGoBack()
                        )
                    }

                    is WelviViaDetailsViewState -> {
                        WelviViaDetailsView(
                            welviViaDetailsViewState = details,
                            isDownloadEnabled = !isDownloading.value,
                            onDownloadPDFClicked = { pdfURL ->
                                downloadReceiptWithLoading(
                                    isDownloading,
                                    fileDownloader,
                                    viewModel.buildDownloadRequest(pdfURL)
                                )
                            },
                            onSessionHelpClicked = {
                                if (!state.isRunningPreLaunchReport) {
                                    Intercom.client().displayMessageComposer()
                                    viewModel.trackSessionHelpClicked()
                                }
                            },

                            )
                    }
                }
            }

        }
    )
}

/**
 * Both download buttons use this helper, so their requests come from the same view model builder.
 */
private fun downloadReceiptWithLoading(
    isDownloading: MutableState<Boolean>,
    fileDownloader: FileDownloader,
    request: WelviViaPdfRequest
) {
    // The flag is true only while downloadFile runs and goes back to false as soon as it returns.
    isDownloading.value = true
    fileDownloader.downloadFile(request.url, request.headers, request.fileName)
    isDownloading.value = false
}

/**
 * Back presses are ignored when there is no earlier destination, so the navigator is never popped
 * on an empty stack.
 */
private fun popBackStackIfPossible(navigator: Navigator) {
    if (navigator.canGoBack()) {
        navigator.popBackStack()
    }
}

/**
 * For receiptId 42 this builds "<WelviViaList route>?receiptId=42".
 */
internal fun addReceiptDeepLink(navController: NavController, receiptId: Int) = with(navController) {
    val deepLink = "${Destination.WelviViaList.route}?receiptId=$receiptId"
    // The route is given to navigate as a plain string, query parameter included.
    navigate(deepLink)
}
